/*
 * Coroutine body, launched on the IO dispatcher from SplashRoutingTask, that turns an image shared
 * into the app into a framed card picture. It picks a FilmFormat from the film type's id, creates
 * a blank ARGB_8888 bitmap of the format's frame size and loads a frame image from the app assets.
 * It then draws the shared bitmap, scaled to the format's image area, at its offset and draws the
 * frame on top. The finished bitmap goes to CardImageProcessor, which also receives an
 * OpenImageHistoryAction for this activity.
 */
package app.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Size;

import app.backup2.FilmFormat;
import app.entity.WeldevikImageEntitiesModel;
import app.film.FilmType;
import app.logging.Logger;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.io.InputStream;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.splash.SplashActivity$parseImageFromIntent$2$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class ImageComposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final FilmType cardType;
    public final WeldevikImageEntitiesModel imageInfo;
    public final Bitmap sharedBitmap;
    public final String shareText;

    public ImageComposeCoroutine(SplashActivity splashActivity, FilmType filmType, Bitmap bitmap, String str, WeldevikImageEntitiesModel weldevikImageEntitiesModel, Continuation<? super ImageComposeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = splashActivity;
        this.cardType = filmType;
        this.sharedBitmap = bitmap;
        this.shareText = str;
        this.imageInfo = weldevikImageEntitiesModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it with Unit, which is how launch
        // starts a suspend lambda.
        return ((ImageComposeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies all five captured values into a new instance bound to the given
        // continuation, so each launch runs on its own state.
        return (Continuation<Unit>) (Continuation) new ImageComposeCoroutine(this.activity, this.cardType, this.sharedBitmap, this.shareText, this.imageInfo, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so it runs straight through in one call.
        ResultKt.throwOnFailure(obj);
        FilmType filmType = this.cardType;
        Bitmap bitmap = this.sharedBitmap;
        String shareText = this.shareText;
        WeldevikImageEntitiesModel weldevikImageEntitiesModel = this.imageInfo;
        SplashActivity splashActivity = this.activity;
        OpenImageHistoryAction openImageHistoryAction = new OpenImageHistoryAction(splashActivity);
        int i = SplashActivity.DEFAULT_INDEX;
        splashActivity.getClass();
        // The processor is built before any drawing but is invoked only at the end, with the
        // composed bitmap.
        final CardImageProcessor cardImageProcessor = new CardImageProcessor(bitmap, filmType, weldevikImageEntitiesModel, splashActivity, shareText, openImageHistoryAction);
        Intrinsics.checkNotNullParameter(filmType, "cardType");
        Intrinsics.checkNotNullParameter(bitmap, "sharedImageBitmap");
        FilmFormat.Companion.getClass();
        int id = filmType.id;
        FilmFormat filmFormat;
        // Any id other than 0, 1 or 2 falls back to MINI, so an unknown film type still yields a
        // card size.
        if (id == 0) {
            filmFormat = FilmFormat.MINI;
        } else if (id == 1) {
            filmFormat = FilmFormat.SQUARE;
        } else if (id == 2) {
            filmFormat = FilmFormat.WIDE;
        } else {
            filmFormat = FilmFormat.MINI;
        }
        int width = filmFormat.frameSize.getWidth();
        Size cardSize = filmFormat.frameSize;
        Bitmap createBitmap = Bitmap.createBitmap(width, cardSize.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026onfig.ARGB_8888\n        )");
        Canvas canvas = new Canvas(createBitmap);
        // The frame asset is chosen by the enum ordinal rather than by id; ordinal 0 and any
        // ordinal above 2 keep the mini asset.
        int ordinal = filmType.ordinal();
        String str = "up_linkage/icon_applink_image_mini.png";
        if (ordinal != 0) {
            if (ordinal == 1) {
                str = "up_linkage/icon_applink_image_square.png";
            } else if (ordinal == 2) {
                str = "up_linkage/icon_applink_image_wide.png";
            }
        }
        Bitmap bitmap2 = null;
        // try-with-resources closes the asset stream, and an IOException is only logged, leaving
        // bitmap2 null.
        try (InputStream open = splashActivity.getAssets().open(str)) {
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(frameAssetPath)");
            bitmap2 = BitmapFactory.decodeStream(open);
        } catch (IOException e) {
            Logger.logWarning(28, "Bitmap loading from asset failed. [" + e.getMessage() + "]");
        }
        // Without a frame the card bitmap stays blank, but it is still passed to the processor
        // below.
        if (bitmap2 != null) {
            Size imageSize = filmFormat.imageSize;
            // The shared image is stretched to the format's imageSize without keeping its aspect
            // ratio; true turns on filtering while scaling.
            Bitmap scaledShareBitmap = Bitmap.createScaledBitmap(bitmap, imageSize.getWidth(), imageSize.getHeight(), true);
            Intrinsics.checkNotNullExpressionValue(scaledShareBitmap, "createScaledBitmap(\n    \u2026       true\n            )");
            Bitmap scaledFrameBitmap = Bitmap.createScaledBitmap(bitmap2, cardSize.getWidth(), cardSize.getHeight(), true);
            Intrinsics.checkNotNullExpressionValue(scaledFrameBitmap, "createScaledBitmap(\n    \u2026       true\n            )");
            PointF imageOffset = filmFormat.imageOffset;
            // Drawing order matters: the photo goes down first at imageOffset and the full-size
            // frame is then drawn at the origin, so the frame sits on top of the photo.
            canvas.drawBitmap(scaledShareBitmap, imageOffset.x, imageOffset.y, (Paint) null);
            canvas.drawBitmap(scaledFrameBitmap, 0.0f, 0.0f, (Paint) null);
        } else {
            Logger.logError(2122, "backgroundCardImageBitmap is not available");
        }
        cardImageProcessor.invoke(createBitmap);
        return Unit.INSTANCE;
    }
}
