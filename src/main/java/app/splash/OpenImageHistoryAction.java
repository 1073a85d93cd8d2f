/*
 * Leaves the splash screen for the image history screen, filtered to one album. It flushes pending
 * logs and builds the history intent for the album id that the database client returns for type 1.
 * It then starts PlaceHolderActivity, finishes the splash activity and starts the history screen.
 */
package app.splash;

import android.content.Intent;

import app.album.WeldevikDatabaseClient;
import com.elsadex.weldevikUP.PlaceHolderActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenImageHistoryAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public OpenImageHistoryAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.DEFAULT_INDEX;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        SplashActivity.flushPendingLogs();
        PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
        Lazy lazy = WeldevikDatabaseClient.lazyInstance;
        WeldevikDatabaseClient.Companion.getInstance().getClass();
        // The album id is looked up when the action runs, so the intent reflects the database
        // state at that moment.
        Intent createIntent = ImageHistoryActivity.IntentFactory.createIntent(this.activity, null, null, null, false, true, false, false, null, WeldevikDatabaseClient.getAlbumIdByType(1), 478);
        // PlaceHolderActivity is started before the history screen, so it sits beneath the history
        // screen in the back stack.
        splashActivity.startActivity(new Intent(splashActivity, PlaceHolderActivity.class));
        splashActivity.finish();
        splashActivity.startActivity(createIntent);
        return Unit.INSTANCE;
    }
}
