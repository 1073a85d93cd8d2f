/*
 * Bridges the database save callback to the import analytics. invoke takes the saved row id and
 * hands it, with the captured values, to a new ImportTask on its own thread, then calls
 * onComplete.
 */
package app.splash;

import android.net.Uri;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import app.entity.WeldevikImageEntitiesModel;
import app.film.FilmType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImportTaskStarter extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final FilmType cardType;
    public final WeldevikImageEntitiesModel entitiesModel;
    public final String importAppId;
    public final Function0<Unit> onComplete;
    public final Uri thumbnailSavedPath;

    public ImportTaskStarter(Function0<Unit> function0, SplashActivity splashActivity, FilmType filmType, String importId, Uri uri, WeldevikImageEntitiesModel weldevikImageEntitiesModel) {
        super(1);
        this.onComplete = function0;
        this.activity = splashActivity;
        this.cardType = filmType;
        this.importAppId = importId;
        this.thumbnailSavedPath = uri;
        this.entitiesModel = weldevikImageEntitiesModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as a Number and is widened to long.
        long longValue = ((Number) obj).longValue();
        // The thread is started but not joined, so onComplete runs at once, possibly before the
        // task has looked anything up.
        new Thread(new ImportTask(longValue, this.activity, this.cardType, this.importAppId, this.thumbnailSavedPath, this.entitiesModel)).start();
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
