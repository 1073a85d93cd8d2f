/*
 * Reads the device's shared image and video tables through MediaStore cursors and groups the rows
 * into lists of MediaItem2, either by bucket display name or by the day each item was taken. It
 * also copies a picked content uri into app storage and loads thumbnails with Glide.
 * loadImagesByBucket and loadImagesByDate each run one local handler over an image cursor and, on
 * request, a video cursor, and both passes fill one shared map. The by-date map is then put into
 * newest-day order by sortKeysByDate, using the DateFormat that built its keys. The single shared
 * instance comes from getInstance, which reads the Lazy built from GalleryHelperProvider.
 */
package app.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.io.CloseableKt;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KProperty;

import jp.co.elsadex.imagepickerlibrary.v3.ImagePickerV3Activity;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import kotlin.collections.CollectionsKt;

import app.media.MediaItem2;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.Unit;



public final class GalleryHelper {
    public static final LazyHolder companion = new LazyHolder();
    /**
     * Created by Kotlin's lazy in its default synchronized mode, so GalleryHelperProvider runs at
     * most once and every getInstance call returns the same InstanceHolder.instance.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(GalleryHelperProvider.INSTANCE);

    public GalleryHelper() {
        new ArrayList();
    }

    /** The shared GalleryHelper (see LazyHolder). */
    public static GalleryHelper getInstance() {
        return LazyHolder.getInstance();
    }

    /** Copies uri into the ".Temp" folder as "imgtoedit.png" and returns the copy's file uri, or null. */
    public final Uri copyToTempFile(ImagePickerV3Activity activity, Uri uri) {
        // Passing mask 4 makes the static overload replace the null name with "imgtoedit.png"
        // before its not-null check runs.
        return copyToTempFile(this, activity, uri, null, 4);
    }

    /** Copies uri into the ".Temp" folder as fileName and returns the copy's file uri, or null. */
    public final Uri copyToTempFile(ImagePickerV3Activity activity, Uri uri, String fileName) {
        // Mask 0 keeps fileName as given, so a null here fails the not-null check in the static
        // overload.
        return copyToTempFile(this, activity, uri, fileName, 0);
    }

    /** The colour of the loading spinner of a picker's colour theme: 2 the classic design, else the fun one. */
    private static int spinnerColor(int colorTheme) {
        // Any value other than 2, including 0 or a negative number, selects the second colour.
        return colorTheme == 2 ? 0xFF546E7A : 0xFFFF7043;
    }

    /**
     * Does the copy for both instance overloads. Only bit 4 of defaultsMask is read, and when it
     * is set fileName is replaced by the default name. The copy goes into the ".Temp" folder of
     * the app-specific external files directory.
     */
    public static Uri copyToTempFile(GalleryHelper galleryHelper, ImagePickerV3Activity activity, Uri uri, String fileName, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            fileName = "imgtoedit.png";
        }
        galleryHelper.getClass();
        // This check sits before the try, so a missing name is raised to the caller instead of
        // ending in a null return.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File file = new File(activity.getExternalFilesDir(".Temp"), fileName);
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    // Passing false truncates any earlier file, so a second copy under one name
                    // replaces the first instead of being appended to it.
                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                    try {
                        // Copies in 10240-byte chunks until read returns -1. Each write passes
                        // read as the length, so a short last chunk of, say, 500 bytes writes only
                        // those 500 bytes and not leftover buffer contents.
                        byte[] buffer = new byte[10240];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                    } finally {
                        // Closing in finally flushes the buffered output and releases the file
                        // even when reading fails part way.
                        outputStream.close();
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    // On failure the input stream is closed with the error attached and the error
                    // is rethrown; the outer catch then turns an Exception into a null result.
                    CloseableKt.closeFinally(inputStream, error);
                    throw error;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            // This line is also reached when the resolver yields no stream; in that case nothing
            // is copied, but the file's uri is still returned.
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Splits millis into whole hours, the minutes left after those hours, and the seconds left
     * after the minutes. For example, 3723000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s,
     * so "01:02:03". Hours are not wrapped at 24, and %02d only pads, so 360000000 ms prints as
     * "100:00:00".
     */
    public String formatDuration(long millis) {
        return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))}, 3));
    }

    /**
     * Prefers the pattern stored in the system "date_format" setting. When that setting is null or
     * empty, it falls back to the context's medium date format. loadImagesByDate uses the result
     * both to format its day keys and, through sortKeysByDate, to parse them back.
     */
    public DateFormat getDateFormat(Context context) {
        DateFormat mediumDateFormat;
        String string = Settings.System.getString(context.getContentResolver(), "date_format");
        if (TextUtils.isEmpty(string)) {
            mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        } else {
            // A malformed pattern in the setting makes SimpleDateFormat throw
            // IllegalArgumentException, which is not caught here.
            mediumDateFormat = new SimpleDateFormat(string);
        }
        Intrinsics.checkNotNullExpressionValue(mediumDateFormat, "dateFormat");
        return mediumDateFormat;
    }

    /**
     * Groups every row of the external video table by bucket display name. Within a list, items
     * keep the cursor's newest-first datetaken order; the HashMap gives no order among buckets. A
     * null cursor gives an empty map.
     */
    public HashMap<String, ArrayList<MediaItem2>> loadVideos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap hashMap = new HashMap();
        String[] projection = {"_data", "mime_type", "bucket_display_name", "datetaken", "_id", "_data", "duration"};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor query = context.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        if (query != null) {
            int dataColumn = query.getColumnIndexOrThrow("_data");
            int durationColumn = query.getColumnIndexOrThrow("duration");
            int idColumn = query.getColumnIndexOrThrow("_id");
            int pathColumn = query.getColumnIndexOrThrow("_data");
            int mimeColumn = query.getColumnIndexOrThrow("mime_type");
            int bucketColumn = query.getColumnIndexOrThrow("bucket_display_name");
            while (query.moveToNext()) {
                // Each row has its own try, so a row whose path or mime is null fails the not-null
                // checks below, is logged and is skipped, while later rows still load.
                try {
                    String path = query.getString(pathColumn);
                    String mime = query.getString(mimeColumn);
                    String bucket = query.getString(bucketColumn);
                    if (bucket == null) {
                        // Rows that have no bucket name are grouped under the key "0".
                        bucket = "0";
                    }
                    Object companion = MediaItem2.Companion;
                    Intrinsics.checkNotNullExpressionValue(path, "absolutePath");
                    Intrinsics.checkNotNullExpressionValue(mime, "mime");
                    MediaItem2 mediaItem = new MediaItem2(path, mime);
                    mediaItem.id = query.getString(idColumn);
                    // The item's uri is the table uri with the row id appended, giving one content
                    // uri per item.
                    mediaItem.uri = Uri.withAppendedPath(uri, mediaItem.id);
                    // A row that is not a video is still added to its bucket, only without a
                    // duration and with a warning logged.
                    if (mediaItem.isVideo()) {
                        query.getString(dataColumn);
                        mediaItem.duration = formatDuration(query.getLong(durationColumn));
                    } else {
                        Log.w("ImagePicker", "File not supported " + mime);
                    }
                    // The first item of a bucket creates a one-element list, and later items are
                    // appended to it in cursor order.
                    if (hashMap.containsKey(bucket)) {
                        ArrayList arrayList = (ArrayList) hashMap.get(bucket);
                        if (arrayList != null) {
                            arrayList.add(mediaItem);
                        }
                    } else {
                        hashMap.put(bucket, CollectionsKt.arrayListOf(new MediaItem2[]{mediaItem}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            query.close();
        }
        return hashMap;
    }

    /**
     * Returns a new LinkedHashMap with the same entries, keys ordered by the date each one parses
     * to. For keys A (earlier day) and B (later day), compare(A, B) sees B after A and returns 1,
     * so A goes after B and the newest day leads. Equal days also return -1, so the comparator
     * never reports two keys as equal. The input map is left unchanged.
     */
    public LinkedHashMap<String, ArrayList<MediaItem2>> sortKeysByDate(LinkedHashMap<String, ArrayList<MediaItem2>> linkedHashMap, DateFormat dateFormat) {
        // Newest date first; keys that cannot be parsed compare as smaller.
        List sortedKeys = CollectionsKt.sortedWith(linkedHashMap.keySet(), new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                String firstKey = (String) first;
                String secondKey = (String) second;
                try {
                    if (dateFormat.parse(secondKey).after(dateFormat.parse(firstKey))) {
                        return 1;
                    }
                    return -1;
                } catch (Exception unused) {
                    return -1;
                }
            }
        });
        // The map is rebuilt in sorted key order because a LinkedHashMap keeps insertion order.
        // Every key comes from the map's own key set, so the null branch is reached only for a key
        // mapped to null.
        LinkedHashMap sortedMap = new LinkedHashMap();
        for (String key : (List<String>) sortedKeys) {
            Object value = linkedHashMap.get(key);
            if (value != null) {
                sortedMap.put(key, value);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return sortedMap;
    }

    /**
     * Groups images, and videos when includeVideos is true, by bucket display name into one
     * HashMap. Images are read first, so within a bucket its images, newest first, come before its
     * videos, newest first. The list as a whole is therefore not sorted by date.
     */
    public final HashMap<String, ArrayList<MediaItem2>> loadImagesByBucket(Context context, boolean includeVideos) {
        Intrinsics.checkNotNullParameter(context, "context");
        final HashMap<String, ArrayList<MediaItem2>> hashMap = new HashMap<>();
        // This local handler closes over hashMap, so the image pass and the video pass fill the
        // same map.
        final class ImagesByBucketCursorHandler extends Lambda implements Function3 {
            public ImagesByBucketCursorHandler() {
                super(3);
            }

            @Override
            public final Object invoke(Object uri, Object cursor, Object isVideoCursor) {
                processCursor((Uri) uri, (Cursor) cursor, (Boolean) isVideoCursor);
                return Unit.INSTANCE;
            }

            /**
             * Reads every remaining row of cursor. The column lookups sit outside the per-row try,
             * so a cursor that lacks one of these columns throws out of the method instead of
             * skipping rows.
             */
            public final void processCursor(Uri uri, Cursor cursor, boolean isVideoCursor) {
                HashMap map = hashMap;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int pathColumn = cursor.getColumnIndexOrThrow("_data");
                int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
                int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                int durationColumn;
                int orientationColumn;
                int videoDataColumn;
                // The video cursor has no orientation column and the image cursor has no duration
                // column, so only the matching set is looked up and the other indices stay at 0.
                if (isVideoCursor) {
                    videoDataColumn = cursor.getColumnIndexOrThrow("_data");
                    durationColumn = cursor.getColumnIndexOrThrow("duration");
                    orientationColumn = 0;
                } else {
                    orientationColumn = cursor.getColumnIndexOrThrow("orientation");
                    videoDataColumn = 0;
                    durationColumn = 0;
                }
                while (cursor.moveToNext()) {
                    try {
                        String path = cursor.getString(pathColumn);
                        String mime = cursor.getString(mimeColumn);
                        String bucket = cursor.getString(bucketColumn);
                        if (bucket == null) {
                            bucket = "0";
                        }
                        Object companion = MediaItem2.Companion;
                        Intrinsics.checkNotNullExpressionValue(path, "absolutePath");
                        Intrinsics.checkNotNullExpressionValue(mime, "mime");
                        MediaItem2 mediaItem = new MediaItem2(path, mime);
                        mediaItem.id = cursor.getString(idColumn);
                        mediaItem.uri = Uri.withAppendedPath(uri, mediaItem.id);
                        boolean isImage = mediaItem.isImage();
                        boolean isVideo = mediaItem.isVideo();
                        if (isVideo) {
                            cursor.getString(videoDataColumn);
                            mediaItem.duration = formatDuration(cursor.getLong(durationColumn));
                        }
                        if (isImage) {
                            try {
                                cursor.getInt(orientationColumn);
                            } catch (Exception unused) {
                            }
                        }
                        // Only items that are images or videos enter the map; anything else is
                        // logged and dropped.
                        if (isVideo || isImage) {
                            if (map.containsKey(bucket)) {
                                ArrayList arrayList = (ArrayList) map.get(bucket);
                                if (arrayList != null) {
                                    arrayList.add(mediaItem);
                                }
                            } else {
                                map.put(bucket, CollectionsKt.arrayListOf(new MediaItem2[]{mediaItem}));
                            }
                        } else {
                            Log.w("ImagePicker", "File not supported " + mediaItem.mimeType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ImagesByBucketCursorHandler imagesByBucketCursorHandler = new ImagesByBucketCursorHandler();
        // Sorting the cursor by datetaken descending gives each pass's items their newest-first
        // order inside a bucket list.
        String[] projection = {"_data", "mime_type", "bucket_display_name", "datetaken", "_id", "orientation"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = context.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        if (query != null) {
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            imagesByBucketCursorHandler.processCursor(uri, query, false);
            // Each cursor is closed right after its pass, because processCursor does not close it.
            query.close();
        }
        if (includeVideos) {
            String[] videoProjection = {"_data", "mime_type", "bucket_display_name", "datetaken", "_id", "_data", "duration"};
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Cursor videoQuery = context.getContentResolver().query(videoUri, videoProjection, null, null, "datetaken DESC");
            if (videoQuery != null) {
                Intrinsics.checkNotNullExpressionValue(videoUri, "uriVideo");
                imagesByBucketCursorHandler.processCursor(videoUri, videoQuery, true);
                videoQuery.close();
            }
        }
        return hashMap;
    }

    /**
     * Groups items by the formatted day on which they were taken, then returns the map with the
     * newest day first. Every key is dateFormat's text for local midnight of the item's date, so
     * all items from one calendar day share a key. Images and videos of the same day share one
     * list, with images first.
     */
    public final LinkedHashMap<String, ArrayList<MediaItem2>> loadImagesByDate(Context context, boolean includeVideos) {
        final LinkedHashMap<String, ArrayList<MediaItem2>> linkedHashMap = new LinkedHashMap<>();
        // The same DateFormat object builds the keys here and parses them back in sortKeysByDate.
        final DateFormat dateFormat = getDateFormat(context);
        final class ImagesByDateCursorHandler extends Lambda implements Function3 {
            public ImagesByDateCursorHandler() {
                super(3);
            }

            @Override
            public final Object invoke(Object uri, Object cursor, Object isVideoCursor) {
                processCursor((Uri) uri, (Cursor) cursor, (Boolean) isVideoCursor);
                return Unit.INSTANCE;
            }

            public final void processCursor(Uri uri, Cursor cursor, boolean isVideoCursor) {
                LinkedHashMap map = linkedHashMap;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int pathColumn = cursor.getColumnIndexOrThrow("_data");
                int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
                int dateTakenColumn = cursor.getColumnIndexOrThrow("datetaken");
                int dateAddedColumn = cursor.getColumnIndexOrThrow("date_added");
                cursor.getColumnIndexOrThrow("date_modified");
                int durationColumn;
                int orientationColumn;
                int videoDataColumn;
                if (isVideoCursor) {
                    videoDataColumn = cursor.getColumnIndexOrThrow("_data");
                    durationColumn = cursor.getColumnIndexOrThrow("duration");
                    orientationColumn = 0;
                } else {
                    orientationColumn = cursor.getColumnIndexOrThrow("orientation");
                    videoDataColumn = 0;
                    durationColumn = 0;
                }
                while (cursor.moveToNext()) {
                    try {
                        String path = cursor.getString(pathColumn);
                        String mime = cursor.getString(mimeColumn);
                        Object companion = MediaItem2.Companion;
                        Intrinsics.checkNotNullExpressionValue(path, "absolutePath");
                        Intrinsics.checkNotNullExpressionValue(mime, "mime");
                        MediaItem2 mediaItem = new MediaItem2(path, mime);
                        mediaItem.id = cursor.getString(idColumn);
                        mediaItem.uri = Uri.withAppendedPath(uri, mediaItem.id);
                        cursor.getLong(dateTakenColumn);
                        long date = cursor.getLong(dateTakenColumn);
                        // When datetaken is 0, the row falls back to date_added. Only a value of
                        // exactly 10 digits is scaled, so a 13-digit millisecond value is kept as
                        // it is.
                        if (date == 0L) {
                            cursor.getLong(dateAddedColumn);
                            date = cursor.getLong(dateAddedColumn);
                            // date_added given in seconds is turned into milliseconds
                            if (String.valueOf(date).length() == 10) {
                                date *= (long) 1000;
                            }
                        }
                        // Clearing hour, minute, second and millisecond in the default time zone
                        // makes every time on one local day format to the same key, whatever the
                        // pattern shows. For example, items at 08:15 and 21:40 on one day both
                        // land on that day's midnight and share a key.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(date);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        String dateKey = dateFormat.format(calendar.getTime());
                        boolean isImage = mediaItem.isImage();
                        boolean isVideo = mediaItem.isVideo();
                        if (isVideo) {
                            cursor.getString(videoDataColumn);
                            mediaItem.duration = formatDuration(cursor.getLong(durationColumn));
                        }
                        if (isImage) {
                            try {
                                cursor.getInt(orientationColumn);
                            } catch (Exception unused) {
                            }
                        }
                        // Items that are neither image nor video are logged and skipped by
                        // continue, so they never create a key.
                        if (!isVideo && !isImage) {
                            Log.w("ImagePicker", "File not supported " + mediaItem.mimeType);
                            continue;
                        }
                        // A day's first item creates its list, and later items of that day are
                        // appended in cursor order.
                        if (map.containsKey(dateKey)) {
                            ArrayList arrayList = (ArrayList) map.get(dateKey);
                            if (arrayList != null) {
                                arrayList.add(mediaItem);
                            }
                            continue;
                        }
                        map.put(dateKey, CollectionsKt.arrayListOf(new MediaItem2[]{mediaItem}));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ImagesByDateCursorHandler imagesByDateCursorHandler = new ImagesByDateCursorHandler();
        String[] projection = {"_data", "mime_type", "bucket_display_name", "datetaken", "date_added", "date_modified", "_id", "orientation"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = context.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        if (query != null) {
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            imagesByDateCursorHandler.processCursor(uri, query, false);
            query.close();
        }
        if (includeVideos) {
            String[] videoProjection = {"_data", "mime_type", "bucket_display_name", "datetaken", "date_added", "date_modified", "_id", "_data", "duration"};
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Cursor videoQuery = context.getContentResolver().query(videoUri, videoProjection, null, null, "datetaken DESC");
            if (videoQuery != null) {
                Intrinsics.checkNotNullExpressionValue(videoUri, "uriVideo");
                imagesByDateCursorHandler.processCursor(videoUri, videoQuery, true);
                videoQuery.close();
            }
        }
        if (linkedHashMap.isEmpty()) {
            return linkedHashMap;
        }
        // The sort is needed because the video pass adds its new days after all image days, so
        // insertion order alone would not put the newest day first.
        return sortKeysByDate(linkedHashMap, dateFormat);
    }

    /**
     * Loads uri through Glide into imageView, showing a spinning progress drawable until a result
     * or a failure arrives. mediaId goes to ThumbnailListener, which on failure clears the view
     * and, when mediaId is not null, falls back to a MediaStore thumbnail for that id.
     */
    public final void loadThumbnail(Context context, Uri uri, ImageView imageView, String mediaId, int colorTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "path");
        app.dispatch.LayoutMode.ordinal(colorTheme);
        // The spinner gets stroke width 5, centre radius 30 and the colour from spinnerColor.
        // start() is what makes the placeholder animate instead of being drawn still.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.invalidateSelf();
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.invalidateSelf();
        int[] colors = new int[1];
        int color = colors[0] = spinnerColor(colorTheme);
        progressDrawable.setColorSchemeColors(colors);
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        BaseRequestOptions requestOptions = Glide.with(context).asDrawable().load(uri);
        // The timeout option is in milliseconds, so this allows 10 seconds; the listener sees the
        // success or failure of this request.
        RequestBuilder requestBuilder = ((RequestBuilder) requestOptions.set(HttpGlideUrlLoader.TIMEOUT, 10000))
                .listener(new ThumbnailListener(this, context, imageView, mediaId));
        BaseRequestOptions<RequestOptions> placeholderOptions = new RequestOptions();
        placeholderOptions.placeholder(progressDrawable);
        requestBuilder.apply(placeholderOptions).into(imageView);
    }

    /** The pickers' name for loadPhoto: a photo's or video's thumbnail into imageView. */
    public final void loadThumbnail(Context context, MediaItem2 photo, ImageView imageView, int colorTheme) {
        loadPhoto(context, photo, imageView, colorTheme);
    }

    /**
     * Chooses how to load photo. An item with a uri, video or not, goes through the uri overload
     * together with its id. A video without a uri throws. A non-video without a uri is loaded from
     * its path string with PhotoListener, which clears the view on failure but has no thumbnail
     * fallback.
     */
    public final void loadPhoto(Context context, MediaItem2 photo, ImageView imageView, int colorTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(photo, "photo");
        app.dispatch.LayoutMode.ordinal(colorTheme);
        if (photo.isVideo()) {
            Uri uri = photo.uri;
            if (uri != null) {
                loadThumbnail(context, uri, imageView, photo.id, colorTheme);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Uri photoUri = photo.uri;
            if (photoUri != null) {
                loadThumbnail(context, photoUri, imageView, photo.id, colorTheme);
                return;
            }
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5.0f);
            progressDrawable.invalidateSelf();
            progressDrawable.setCenterRadius(30.0f);
            progressDrawable.invalidateSelf();
            int[] colors = new int[1];
            int color = colors[0] = spinnerColor(colorTheme);
            progressDrawable.setColorSchemeColors(colors);
            progressDrawable.invalidateSelf();
            progressDrawable.start();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(photo.path)
                    .listener(new PhotoListener(this, imageView));
            BaseRequestOptions<RequestOptions> placeholderOptions = new RequestOptions();
            placeholderOptions.placeholder(progressDrawable);
            requestBuilder.apply(placeholderOptions).into(imageView);
        }
    }

    /**
     * Holds the single eager instance, which the JVM creates on first access to this class;
     * GalleryHelperProvider's invoke triggers that access.
     */
    public static final class InstanceHolder {
        public static final GalleryHelper instance = new GalleryHelper();
    }

    /**
     * Backs getInstance: delegates keeps a property reference named "instance", and getInstance
     * returns lazyInstance's value.
     */
    public static final class LazyHolder {
        public static final KProperty[] delegates;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyHolder.class), "instance", "getInstance()Lapp/imagepicker/GalleryHelper;");
            Reflection.property1(reference);
            properties[0] = reference;
            delegates = properties;
        }

        public static GalleryHelper getInstance() {
            Lazy lazy = GalleryHelper.lazyInstance;
            KProperty kProperty = delegates[0];
            // Each call returns the same object, which is created on the first call.
            return (GalleryHelper) lazy.getValue();
        }
    }
}
