/*
 * Runs when a capture result arrives as a nullable Uri. It masks the captured image for its film
 * type and passes a Uri to the stored callback. The source is the given Uri or, if that is null,
 * the stored file's path. That image is loaded with its orientation into an OpenCV Mat and masked
 * by the shared PhotoScanWrapper. For a non-null Uri, the masked file is decoded again and saved
 * at scale through the activity.
 */
package app.scanner.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.backup2.ImageUtils2;
import app.film.FilmType;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public final class CapturePreviewMaskLambda extends Lambda implements Function1 {
    public final CapturePreviewScreenActivity activity;
    public final Function1<Uri, Unit> callback;
    public final File file;
    public final FilmType params;

    public CapturePreviewMaskLambda(File file, FilmType params, CapturePreviewScreenActivity activity, CapturePreviewUriLambda callback) {
        super(1);
        this.file = file;
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        Uri parse;
        Uri uri = (Uri) object;
        File file = this.file;
        // A null Uri means the stored file's own path is used as the source.
        if (uri == null) {
            parse = Uri.parse(file.getPath());
        } else {
            parse = uri;
        }
        Intrinsics.checkNotNullExpressionValue(parse, "uri ?: Uri.parse(file.path)");
        FilmType filmType = this.params;
        // The mask uses the film type looked up again from params.id, while the scaled save
        // further down receives params itself.
        FilmType valueOf = FilmType.Companion.fromFilmNumber(filmType.id);
        Mat mat = new Mat();
        String path = parse.getPath();
        // If the parsed Uri has no path, a null bitmap is passed to bitmapToMat instead of a
        // loaded one.
        Utils.bitmapToMat(path != null ? ImageUtils2.loadBitmapWithOrientation(path) : null, mat);
        // maskImage returns a File, which is wrapped as a file Uri so its path can be decoded back
        // into a Bitmap.
        Uri maskAppliedImg = Uri.fromFile(PhotoScanWrapper.Companion.getShared().maskImage(mat, valueOf));
        Intrinsics.checkNotNullExpressionValue(maskAppliedImg, "fromFile(file)");
        Uri result;
        if (uri != null) {
            Bitmap decodeFile = BitmapFactory.decodeFile(maskAppliedImg.getPath());
            Intrinsics.checkNotNullExpressionValue(decodeFile, "decodeFile(maskAppliedImg.path)");
            int i = CapturePreviewScreenActivity.DEFAULT_INDEX;
            result = this.activity.saveScaledBitmapToUri(decodeFile, filmType);
        } else {
            // With no Uri supplied, the callback gets the stored file's path rather than the
            // masked output.
            result = Uri.parse(file.getPath());
        }
        // The callback receives the chosen Uri on this thread; CapturePreviewUriLambda moves its
        // work to the UI thread itself.
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }
}
