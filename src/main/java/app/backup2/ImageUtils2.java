/*
 * Stateless static helpers for images. They build ColorMatrix values for brightness, contrast,
 * saturation and preset filters; rotate, flip, merge and EXIF-orient bitmaps; decode and check
 * image files; and apply tints and rotation-aware shadows to views. They also list background
 * images and colors, write JPEGs to the external cache, load images with Glide and build a share
 * chooser intent from content URIs. The two $default methods read a bitmask that swaps some
 * arguments for fixed values.
 */
package app.backup2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsadex.weldevikUP.analytics.shareapp_selector.ShareAppSelectorReceiver;
import com.elsadex.instaxup.R;

import app.color.BackgroundItem;
import app.color.ColorOption;
import app.film.ColorFilter;
import app.logging.Logger2;
import app.shadow.ViewRotator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ImageUtils2 {

    /**
     * Applies saturation, then brightness, then contrast, because each postConcat adds its matrix
     * after the ones already there; 50 on every input gives saturation 1.0, no brightness change
     * and contrast scale 1.0 with offset 0.
     */
    public static ColorMatrix createAdjustedColorMatrix(int brightness, int contrast, int saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        ColorMatrix brightnessMatrix;
        if (brightness < 50) {
            // below the midpoint the channels are shifted down
            float shift = 203.2f / 100 * brightness - 101.6f;
            brightnessMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, shift, 0.0f, 1.0f, 0.0f, 0.0f, shift, 0.0f, 0.0f, 1.0f, 0.0f, shift, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        } else if (50 < brightness) {
            // above the midpoint the channels are scaled exponentially
            float pow = (float) Math.pow(2.0d, (254.0f / 100 * brightness - 127.0f) / 101.6f);
            brightnessMatrix = new ColorMatrix(new float[]{pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        } else {
            // Exactly 50 leaves brightness unchanged.
            brightnessMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        }
        float contrastScale;
        // From 50 up the scale is 0.01·c + 0.5, so 1.0 at 50 and 1.5 at 100; below 50 it is 0.75 +
        // 0.005·c, so 0 gives 0.75 and 49 gives 0.995.
        if (50 <= contrast) {
            contrastScale = 2.0f / 100 * 0.5f * contrast + 0.5f;
        } else {
            contrastScale = 0.5f / 100 * contrast + 0.75f;
        }
        // This offset keeps mid-grey fixed, since 127.5·s + (0.5 − 0.5·s)·255 = 127.5 for any s; a
        // scale of 1.5 gives −63.75.
        float contrastOffset = (-0.5f * contrastScale + 0.5f) * 255.0f;
        ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{contrastScale, 0.0f, 0.0f, 0.0f, contrastOffset, 0.0f, contrastScale, 0.0f, 0.0f, contrastOffset, 0.0f, 0.0f, contrastScale, 0.0f, contrastOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // Saturation is scaled by 0.02, so 50 keeps colors as they are, 0 is greyscale and 100
        // doubles saturation.
        colorMatrix.setSaturation(saturation * 0.02f);
        colorMatrix.postConcat(brightnessMatrix);
        colorMatrix.postConcat(colorMatrix2);
        return colorMatrix;
    }

    /**
     * Matches by ordinal, not name: 1 gives a fully desaturated matrix, 2 a fixed channel-mixing
     * matrix and every other ordinal null, so reordering ColorFilter constants changes the result
     * and callers must handle null.
     */
    public static ColorMatrix createFilterColorMatrix(ColorFilter filter) {
        int ordinal = filter.ordinal();
        if (ordinal == 1) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            return colorMatrix;
        }
        if (ordinal == 2) {
            ColorMatrix colorMatrix2 = new ColorMatrix();
            colorMatrix2.set(new float[]{0.38f, 0.7f, 0.15f, 0.0f, 0.0f, 0.27f, 0.59f, 0.1f, 0.0f, 0.0f, 0.2f, 0.44f, 0.08f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            return colorMatrix2;
        }
        return null;
    }

    /**
     * Masks to the low 24 bits, dropping alpha, and prints six uppercase hex digits: 0xFF336699
     * gives #336699 and 0x0A gives #00000A.
     */
    public static String toHexColor(int color) {
        String s = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xffffff)}, 1));
        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
        return s;
    }

    /**
     * Each call returns a new mutable list of 12 items. Each item pairs an item_bg drawable with a
     * bg drawable, not in matching number order, plus a key from bg_00 to bg_11 that matches its
     * list position.
     */
    public static ArrayList getBackgroundImages() {
        return CollectionsKt.arrayListOf(new BackgroundItem[]{new BackgroundItem(R.drawable.item_bg_000, R.drawable.bg003, "bg_00"), new BackgroundItem(R.drawable.item_bg_001, R.drawable.bg009, "bg_01"), new BackgroundItem(R.drawable.item_bg_002, R.drawable.bg002, "bg_02"), new BackgroundItem(R.drawable.item_bg_003, R.drawable.bg010, "bg_03"), new BackgroundItem(R.drawable.item_bg_004, R.drawable.bg005, "bg_04"), new BackgroundItem(R.drawable.item_bg_005, R.drawable.bg001, "bg_05"), new BackgroundItem(R.drawable.item_bg_006, R.drawable.bg006, "bg_06"), new BackgroundItem(R.drawable.item_bg_007, R.drawable.bg008, "bg_07"), new BackgroundItem(R.drawable.item_bg_008, R.drawable.bg011, "bg_08"), new BackgroundItem(R.drawable.item_bg_009, R.drawable.bg007, "bg_09"), new BackgroundItem(R.drawable.item_bg_010, R.drawable.bg004, "bg_10"), new BackgroundItem(R.drawable.item_bg_011, R.drawable.bg012, "bg_11")});
    }

    /**
     * Filtered rotation: at 90 or 270 degrees the result has width and height swapped, and other
     * angles enlarge the bounds to hold the rotated image.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bitmap, 0, \u2026map.height, matrix, true)");
        return createBitmap;
    }

    /**
     * Scales by −1 about the centre so the image stays in place; horizontal negates x, otherwise y
     * is negated.
     */
    public static Bitmap flipBitmap(boolean horizontal, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (horizontal) {
            matrix.postScale(-1.0f, 1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        } else {
            matrix.postScale(1.0f, -1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bitmap, 0, \u2026map.height, matrix, true)");
        return createBitmap;
    }

    /**
     * Each call returns a new list of 10 color options; only the first, gradient, passes true and
     * 16 where all others pass false and 24.
     */
    public static ArrayList getBackgroundColors() {
        return CollectionsKt.arrayListOf(new ColorOption[]{new ColorOption(R.drawable.item_bg_color_001, R.color.bg_color_01, "gradient", true, 16), new ColorOption(R.drawable.item_bg_color_002, R.color.bg_color_02, "white", false, 24), new ColorOption(R.drawable.item_bg_color_003, R.color.bg_color_03, "black", false, 24), new ColorOption(R.drawable.item_bg_color_004, R.color.bg_color_04, "pink", false, 24), new ColorOption(R.drawable.item_bg_color_005, R.color.bg_color_05, "red", false, 24), new ColorOption(R.drawable.item_bg_color_007, R.color.bg_color_06, "orange", false, 24), new ColorOption(R.drawable.item_bg_color_008, R.color.bg_color_08, "yellow", false, 24), new ColorOption(R.drawable.item_bg_color_009, R.color.bg_color_13, "green", false, 24), new ColorOption(R.drawable.item_bg_color_010, R.color.bg_color_10, "cyan", false, 24), new ColorOption(R.drawable.item_bg_color_011, R.color.bg_color_11, "blue", false, 24)});
    }

    public static void setRotatedShadow$default(ImageView imageView, float rotation, float offsetX, float offsetY, float shadowSize, int colorRes, int mask) {
        // Bit 0x10 of mask replaces colorRes with shadow_lite; shadowSpread is always 0 on this
        // path.
        setRotatedShadow(imageView, rotation, offsetX, offsetY, shadowSize, (mask & 0x10) != 0 ? R.color.shadow_lite : colorRes, 0.0f);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; a file that can't
     * be decoded leaves the out sizes non-positive and gives false.
     */
    public static boolean isValidBitmap(Uri contentUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(contentUri.getPath(), options);
            int height = options.outHeight;
            int width = options.outWidth;
            if (width > 0 && height > 0) {
                return true;
            }
        } catch (Exception e) {
            // Exceptions are logged under 2115 and not rethrown, so they also end in false.
            Logger2.log(2115, "isValidBitmap : Bitmap decodeFile exception [" + e.getMessage() + "]");
        }
        return false;
    }

    /**
     * The result takes the base bitmap's size and config, but the base's own pixels are not drawn.
     * Each bitmap is stretched to that size and drawn over the color fill in order, later ones on
     * top; with no bitmaps the result is a solid color.
     */
    public static Bitmap mergeBitmaps(Bitmap baseBitmapForConfig, int color, Bitmap... bitmaps) {
        Intrinsics.checkNotNullParameter(baseBitmapForConfig, "baseBitmapForConfig");
        Bitmap createBitmap = Bitmap.createBitmap(baseBitmapForConfig.getWidth(), baseBitmapForConfig.getHeight(), baseBitmapForConfig.getConfig());
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026orConfig.config\n        )");
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(color);
        for (Bitmap bitmap : bitmaps) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, baseBitmapForConfig.getWidth(), baseBitmapForConfig.getHeight(), true);
            Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(\n    \u2026       true\n            )");
            canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
        }
        return createBitmap;
    }

    /**
     * Each rotation sets its own offset signs: 0 gives (|x|, |y|), −90 negates x as given and
     * keeps |y|, −180 negates both, −270 keeps |x| and negates y. Offsets (4, 6) at −90 become
     * (−4, 6); other rotations, positive angles included, pass the offsets unchanged.
     */
    public static void setRotatedShadow(View view, float rotation, float offsetX, float offsetY, float shadowSize, int colorRes, float shadowSpread) {
        // flip the shadow offsets so they follow the view's rotation
        if (rotation == 0.0f) {
            offsetX = Math.abs(offsetX);
            offsetY = Math.abs(offsetY);
        } else if (rotation == -90.0f) {
            offsetX = -1 * offsetX;
            offsetY = Math.abs(offsetY);
        } else if (rotation == -180.0f) {
            float sign = -1;
            offsetX *= sign;
            offsetY *= sign;
        } else if (rotation == -270.0f) {
            offsetX = Math.abs(offsetX);
            offsetY = -1 * offsetY;
        }
        ViewRotator.applyShadow(view, shadowSize, colorRes, 100.0f, shadowSpread, offsetX, offsetY, 48);
    }

    /**
     * Decodes the file, then builds a matrix from the EXIF Orientation tag (missing means 0,
     * identity). 2 mirrors, 3 turns 180°, 4 flips vertically, 5 and 7 flip horizontally or
     * vertically before a −90° turn, 6 turns 90° and 8 turns 270°. Gives null when decoding fails
     * or the EXIF read throws IOException.
     */
    public static Bitmap getRotatedBitmap(File imageFile) {
        Matrix matrix;
        try {
            String absolutePath = imageFile.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
            switch (new androidx.exifinterface.media.ExifInterface(absolutePath).getAttributeInt("Orientation", 0)) {
                case 2:
                    matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix = new Matrix();
                    matrix.postRotate(180.0f);
                    break;
                case 4:
                    matrix = new Matrix();
                    matrix.preScale(1.0f, -1.0f);
                    break;
                case 5:
                    matrix = new Matrix();
                    matrix.postRotate(-90.0f);
                    matrix.preScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    break;
                case 7:
                    matrix = new Matrix();
                    matrix.postRotate(-90.0f);
                    matrix.preScale(1.0f, -1.0f);
                    break;
                case 8:
                    matrix = new Matrix();
                    matrix.postRotate(270.0f);
                    break;
                default:
                    matrix = new Matrix();
                    break;
            }
            if (bitmap != null) {
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles EXIF orientation like getRotatedBitmap, but through flipBitmap and rotateBitmap.
     * Each transforming branch throws if decoding yields null, while the untransformed branch
     * returns that null; a missing file gives null.
     */
    public static Bitmap loadBitmapWithOrientation(String path) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            // A missing tag counts as 1, which ends in a plain decode; the file is decoded only
            // inside the chosen branch, so each path decodes it once.
            int orientation = new androidx.exifinterface.media.ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation == 2) {
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = flipBitmap(true, decoded);
            } else if (orientation == 3) {
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = rotateBitmap(decoded, 180.0f);
            } else if (orientation == 4) {
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = flipBitmap(false, decoded);
            } else if (orientation == 5) {
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = rotateBitmap(flipBitmap(true, decoded), -90.0f);
            } else if (orientation == 6) {
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = rotateBitmap(decoded, 90.0f);
            } else if (orientation != 7) {
                if (orientation != 8) {
                    bitmap = BitmapFactory.decodeFile(path);
                } else {
                    Bitmap decoded = BitmapFactory.decodeFile(path);
                    Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                    bitmap = rotateBitmap(decoded, 270.0f);
                }
            } else {
                // Orientation 7 mirrors horizontally and then rotates −270, which is the same as
                // +90 after the mirror.
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(path)");
                bitmap = rotateBitmap(flipBitmap(true, decoded), -270.0f);
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            // Any other read failure of the EXIF data is not swallowed.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Decodes the image file at path as it is stored; null when it is missing or can't be decoded.
     */
    public static Bitmap decodeBitmap(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return BitmapFactory.decodeFile(path);
    }

    /**
     * decodeBitmap under the name the scanner's mask step uses.
     */
    public static Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }

    /**
     * loadBitmapWithOrientation under the name the crop, splash and correction screens use.
     */
    public static Bitmap loadOrientedBitmap(String path) {
        return loadBitmapWithOrientation(path);
    }

    /**
     * Resolves colorRes against the view's context and tints with MULTIPLY, so white areas take
     * the color and black stays black.
     */
    public static void applyColorFilter(ImageView imageView, int colorRes) {
        Context context = imageView.getContext();
        imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context, colorRes), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Builds a share chooser from a list of file Uris; context must be an Activity.
     */
    public static Intent createShareIntent(Context context, ArrayList fileUriList) {
        Intrinsics.checkNotNullParameter(context, "context");
        // multiple counts the input list, not the converted URIs, so two inputs of which one has
        // no path still count as multiple.
        boolean multiple = fileUriList.size() > 1;
        ArrayList<Uri> contentUris = new ArrayList<>();
        Iterator it = fileUriList.iterator();
        while (it.hasNext()) {
            String path = ((Uri) it.next()).getPath();
            // File paths become content URIs through FileProvider with the app's authority;
            // entries whose path is null are left out.
            Uri contentUri = path != null ? FileProvider.getUriForFile(context, "com.elsadex.instaxup.provider", new File(path)) : null;
            if (contentUri != null) {
                contentUris.add(contentUri);
            }
        }
        Intent selectorIntent = new Intent(context, ShareAppSelectorReceiver.class);
        // This cast throws ClassCastException when context is not an Activity.
        Activity activity = (Activity) context;
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // unwrap context wrappers until the calling activity is found
        Activity callingActivity = null;
        Context currentContext = activity;
        // The start is already an Activity, and an Activity is a ContextWrapper, so the loop ends
        // on its first pass with callingActivity equal to activity.
        while (true) {
            if (!(currentContext instanceof ContextWrapper)) {
                break;
            }
            if (currentContext instanceof Activity) {
                callingActivity = (Activity) currentContext;
                break;
            }
            currentContext = ((ContextWrapper) currentContext).getBaseContext();
        }
        if (callingActivity != null) {
            ComponentName componentName = callingActivity.getComponentName();
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        sendIntent.setType("image/jpeg");
        sendIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        Uri uri;
        ArrayList<Uri> streams;
        // streams holds the first content URI only for a single-item share; with several items, or
        // none converted, it stays null.
        if (!multiple && (uri = (Uri) CollectionsKt.firstOrNull(contentUris)) != null) {
            streams = new ArrayList<>();
            streams.add(uri);
        } else {
            streams = null;
        }
        // streams never holds more than one URI, so the else branch is the one taken: it either
        // attaches that URI and passes it to a1.b0_2.a, or removes STREAM, clip data and the
        // read-grant flag.
        if (streams != null && streams.size() > 1) {
            sendIntent.setAction("android.intent.action.SEND_MULTIPLE");
            sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
            a1.b0_2.a(sendIntent, streams);
        } else {
            sendIntent.setAction("android.intent.action.SEND");
            if (streams != null && !streams.isEmpty()) {
                sendIntent.putExtra("android.intent.extra.STREAM", streams.get(0));
                a1.b0_2.a(sendIntent, streams);
            } else {
                sendIntent.removeExtra("android.intent.extra.STREAM");
                sendIntent.setClipData(null);
                sendIntent.setFlags(sendIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // Sets the action again from multiple, overriding the branches above: two files end as
        // SEND_MULTIPLE with the list added below, one file as SEND with its URI, and none as SEND
        // with no stream.
        sendIntent.setAction(multiple ? "android.intent.action.SEND_MULTIPLE" : "android.intent.action.SEND");
        // The empty branch above clears this flag, so it is added after that block, or the receiving app can't read the content URIs.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (multiple) {
            // With several items the STREAM extra is the whole converted list, set after the
            // earlier branch removed any previous value.
            sendIntent.putExtra("android.intent.extra.STREAM", contentUris);
        }
        // The chooser reports the user's choice by broadcasting to ShareAppSelectorReceiver
        // through this IntentSender; FLAG_MUTABLE lets the system add the chosen component to that
        // broadcast.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, selectorIntent, PendingIntent.FLAG_MUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(\n          \u2026LAG_MUTABLE\n            )");
        Intent createChooser = Intent.createChooser(sendIntent, null, broadcast.getIntentSender());
        Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(sendIntent\u2026ndingIntent.intentSender)");
        return createChooser;
    }

    /**
     * Replaces any file of the same name in the external cache with a JPEG at quality 99; errors
     * are printed, not thrown, so callers get no sign that the write failed.
     */
    public static void saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        File file = new File(context.getExternalCacheDir(), fileName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, stream);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bit 8 of mask drops function0 to null and bit 16 turns on skipMemoryCache; with mask 0 the
     * given callback is used and the memory cache is allowed.
     */
    public static void loadImageInto$default(Context context, String str, ImageView imageView, Function0 function0, int mask) {
        Function0 callback = (mask & 8) != 0 ? null : function0;
        boolean skipMemoryCache = (mask & 16) != 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri parse = Uri.parse(str);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(parse.getPath()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(skipMemoryCache)).listener(new ImageLoadCallback(callback)).into(imageView);
    }
}
