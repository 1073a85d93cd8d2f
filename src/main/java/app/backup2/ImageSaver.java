/*
 * Copies an image file into the shared Pictures collection through MediaStore and reports the
 * outcome as a boolean. saveImage builds the names and checks whether a matching entry already
 * exists. It then calls saveToPictures, which writes EXIF data into JPEG sources, inserts a
 * MediaStore row, streams the file's bytes into it and requests a media scan. Failures are logged
 * and turned into a null path, which saveImage reports as false.
 */
package app.backup2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import app.dispatch.LayoutMode;

import com.elsadex.instaxup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class ImageSaver {
	public final Context context;
	public final int imageMimeType;
	public final String fileName;
	public final String filePath;

	public ImageSaver(Context context, String filePath, String fileName, int imageMimeType) {
		this.context = context;
		this.filePath = filePath;
		this.fileName = fileName;
		this.imageMimeType = imageMimeType;
	}

	public static void writeExifMetadata(Context context, String path) throws IOException {
		String format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).format(new Date());
		ExifInterface exif = new ExifInterface(path);
		exif.setAttribute("Artist", "Northwind Imaging");
		exif.setAttribute("ImageDescription", context.getString(R.string.app_name));
		exif.setAttribute("Copyright", "Copyright " + Calendar.getInstance().get(1) + " (C) Northwind Imaging");
		exif.setAttribute("DateTimeOriginal", format);
		exif.setAttribute("DateTime", format);
		exif.setAttribute("DateTimeDigitized", format);
		exif.saveAttributes();
	}

	/**
	 * On success, returns the source file's absolute path, not the new content URI. Returns null
	 * when the insert or the descriptor open gives null, or when any exception is thrown. For
	 * JPEG, the source file itself is changed before the copy.
	 */
	public final String saveToPictures(File file, String displayName, String relativePath, Context context, String mimeType) {
		try {
			if (Intrinsics.areEqual(mimeType, "image/jpeg")) {
				String absolutePath = file.getAbsolutePath();
				writeExifMetadata(context, absolutePath);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("mime_type", mimeType);
			contentValues.put("_display_name", displayName);
			contentValues.put("relative_path", relativePath);
			contentValues.put("title", context.getString(R.string.app_name));
			contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
			contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
			// The row exists from here on. A later failure returns null without removing it.
			Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			if (uri == null) {
				return null;
			}
			ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "w", null);
			if (descriptor == null) {
				CloseableKt.closeFinally(descriptor, null);
				return null;
			}
			String absolutePath2;
			try {
				FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
				// The whole file is read into memory and written in one call.
				fileOutputStream.write(FilesKt.readBytes(file));
				fileOutputStream.close();
				context.getContentResolver().update(uri, contentValues, null, null);
				MediaScannerConnection.scanFile(this.context, new String[]{relativePath}, null, null);
				absolutePath2 = file.getAbsolutePath();
			} catch (Throwable cause) {
				try {
					throw cause;
				} catch (Throwable rethrown) {
					// close the descriptor with the failure as cause, then rethrow
					CloseableKt.closeFinally(descriptor, cause);
					throw rethrown;
				}
			}
			CloseableKt.closeFinally(descriptor, null);
			return absolutePath2;
		} catch (Exception e) {
			Logger2.log(4, "Context:" + context.getClass().getSimpleName() + ", Msg:save image to pictures directory error:" + e);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Invokes callback exactly once: true when saveToPictures returns a path, false otherwise.
	 */
	public final void saveImage(Function1<? super Boolean, Unit> callback) {
		boolean alreadySaved;
		Unit result;
		int mimeType = this.imageMimeType;
		// Made from fileName, the current time in seconds, and ".png" when
		// LayoutMode.ordinal(mimeType) is 0 or ".jpg" otherwise. It is used only when an earlier
		// save is found.
		String timestampedName = androidx.fragment.app.a1_2.g(new StringBuilder(), this.fileName, String.valueOf(System.currentTimeMillis() / 1000), (LayoutMode.ordinal(mimeType) != 0 ? ".jpg" : ".png"));
		String relativePath = androidx.fragment.app.a1_2.f(Environment.DIRECTORY_PICTURES, "/WELDEVIK UP/");
		Context appContext = this.context;
		try {
			boolean found = false;
			// Looks for any image whose relative path and display name contain these values as
			// substrings (LIKE with % on both sides). A query that throws counts as not found.
			Cursor query = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name", "relative_path"}, "relative_path like ? and _display_name like ?", new String[]{'%' + relativePath + '%', '%' + fileName + '%'}, null);
			if (query != null && query.getCount() > 0 && query.moveToNext()) {
				found = true;
			}
			if (query != null) {
				query.close();
			}
			alreadySaved = found;
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.log(4, "Context:" + appContext.getClass().getSimpleName() + ", Msg:isImageAlreadySaved check error, error:" + e);
			alreadySaved = false;
		}
		// A match switches to the timestamped name, so the new entry gets a different display name
		// than fileName. Otherwise fileName is used as given.
		if (alreadySaved) {
			if (saveToPictures(new File(this.filePath), timestampedName, relativePath, this.context, androidx.fragment.app.a1_2.e(mimeType)) != null) {
				callback.invoke(Boolean.valueOf(true));
				result = Unit.INSTANCE;
			} else {
				result = null;
			}
			if (result == null) {
				callback.invoke(Boolean.valueOf(false));
			}
		} else {
			if (saveToPictures(new File(this.filePath), this.fileName, relativePath, this.context, androidx.fragment.app.a1_2.e(mimeType)) != null) {
				callback.invoke(Boolean.valueOf(true));
				result = Unit.INSTANCE;
			} else {
				result = null;
			}
			if (result == null) {
				callback.invoke(Boolean.valueOf(false));
			}
		}
	}
}
