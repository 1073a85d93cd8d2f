/*
 * Runnable for the splash activity that does one of two jobs, picked by actionType. Type 0 decides
 * where startup goes. Unless the activity was opened with both the linkage and image flags, it
 * opens a notification's news detail or the news list, or else continues normal startup. With both
 * flags it reads the shared image from the launching intent and, if internal storage has room,
 * composes it into a card in a coroutine. Any other type shows privacyPolicyIntroDialog if it is
 * not already showing.
 */
package app.splash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import androidx.lifecycle.LifecycleOwnerKt;
import app.album.WeldevikDatabaseClient;
import app.albumedit.ActionRunnable;
import app.backup2.DialogFactory;
import app.database.DateTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.entity.NotificationEntity;
import app.film.FilmType;
import kotlin.collections.CollectionsKt;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.menu.NewsDetailActivity;
import com.elsadex.weldevikUP.ui.menu.NewsListingActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.instaxup.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class SplashRoutingTask implements Runnable {
    public final int actionType;
    public final SplashActivity activity;

    public SplashRoutingTask(SplashActivity splashActivity, int i) {
        this.actionType = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // unit serves as a flag: it stays null until a branch has handled navigation, and each
        // null check below uses that to choose the fallback.
        Unit unit = null;
        int i = this.actionType;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Both isLinkageIntent and isImageIntent must be true to take the shared-image
                // path; if either is false, the notification path runs.
                if (!splashActivity.isLinkageIntent || !splashActivity.isImageIntent) {
                    SplashActivity.FirebaseNotificationParams notificationParams = splashActivity.getNotificationParams();
                    if (notificationParams != null) {
                        Lazy lazy = WeldevikDatabaseClient.lazyInstance;
                        WeldevikDatabaseClient databaseClient = WeldevikDatabaseClient.Companion.getInstance();
                        databaseClient.getClass();
                        String messageId = notificationParams.getMessageId();
                        Intrinsics.checkNotNullParameter(messageId, "message_id");
                        WeldevikDataBase weldevikDataBase = databaseClient.weldevikDataBase;
                        if (weldevikDataBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                            throw null;
                        }
                        // The notification's message id is looked up among the stored
                        // notifications, and the database must be initialized or this throws.
                        NotificationEntity notificationEntity = weldevikDataBase.notificationDao().findByMessageId(messageId);
                        if (notificationEntity != null) {
                            Intent intent = new Intent(splashActivity, NewsDetailActivity.class);
                            intent.putExtra("NOTIFICATION_DATA", notificationEntity);
                            intent.putExtra("IS_FROM_LIST", false);
                            splashActivity.startActivity(intent);
                            unit = Unit.INSTANCE;
                        }
                        // A message id with no stored notification falls back to the news list.
                        if (unit == null) {
                            splashActivity.startActivity(new Intent(splashActivity, NewsListingActivity.class));
                        }
                        // After any notification routing the splash activity finishes; with no
                        // notification params, normal startup runs instead.
                        SplashActivity.flushPendingLogs();
                        splashActivity.finish();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        splashActivity.openNextScreenAfterMigration();
                    }
                } else {
                    // An image model with default entity fields, a date tag set to now and an
                    // empty list goes with the shared image to the compose coroutine.
                    WeldevikImageEntitiesModel weldevikImageEntitiesModel = new WeldevikImageEntitiesModel(new WeldevikImageEntity(null, null, 0, 0, null, 0.0f, false, 0, 0, 0, 0, 0, null, 524287), new DateTagEntity(new Date(), null, 5), null, new ArrayList());
                    // objectRef holds the decoded bitmap so that the runnable below can hand its
                    // result back to this method.
                    Ref.ObjectRef objectRef = new Ref.ObjectRef();
                    ArrayList parcelableArrayListExtra = splashActivity.getIntent().getParcelableArrayListExtra("android.intent.extra.STREAM");
                    if (parcelableArrayListExtra == null) {
                        // With no STREAM extra, a list holding Uri.EMPTY is used, so the decoder
                        // still gets one entry.
                        parcelableArrayListExtra = CollectionsKt.arrayListOf(new Uri[]{Uri.EMPTY});
                    }
                    // card_type defaults to 0 and app_id to an empty string when they are missing.
                    FilmType fromFilmNumber = FilmType.FilmTypes.fromFilmNumber(splashActivity.getIntent().getIntExtra("card_type", 0));
                    String stringExtra = splashActivity.getIntent().getStringExtra("app_id");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // Decodes the shared image into objectRef
                    splashActivity.runOnUiThread(new ActionRunnable(3, parcelableArrayListExtra, splashActivity, objectRef));
                    // runOnUiThread runs the action at once only when called on the UI thread;
                    // otherwise it is queued, and objectRef may still be null when read below.
                    File dataDirectory = Environment.getDataDirectory();
                    Intrinsics.checkNotNullExpressionValue(dataDirectory, "getDataDirectory()");
                    StatFs statFs = new StatFs(dataDirectory.getPath());
                    // Free space is available blocks times block size. For example, 1,000 blocks
                    // of 4,096 bytes gives 4,096,000 bytes, which is above the 3,145,728-byte (3
                    // MiB) limit, so the image path goes ahead.
                    boolean z = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() > 3145728;
                    if (z) {
                        Bitmap bitmap = (Bitmap) objectRef.element;
                        // A null bitmap skips composing entirely and continues normal startup
                        // without the shared image.
                        if (bitmap != null) {
                            // Composing runs on the IO dispatcher inside the activity's lifecycle
                            // scope, so it is cancelled if the activity is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageComposeCoroutine(splashActivity, fromFilmNumber, bitmap, stringExtra, weldevikImageEntitiesModel, null));
                        } else {
                            splashActivity.openNextScreenAfterMigration();
                        }
                    } else {
                        // When storage is low, an OK dialog shows the storage-full message, and
                        // its button continues normal startup through ContinueStartupAction.
                        String string = splashActivity.getString(R.string.storage_full_error);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.storage_full_error)");
                        String string2 = splashActivity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                        DialogFactory.createOkDialog(splashActivity, string, string2, new ContinueStartupAction(splashActivity)).show();
                    }
                }
                return;
            default:
                int i3 = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The dialog must already be assigned or an uninitialized-property exception is
                // thrown; a dialog that is already showing is left as it is.
                Dialog dialog = splashActivity.privacyPolicyIntroDialog;
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = splashActivity.privacyPolicyIntroDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("privacyPolicyIntroDialog");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("privacyPolicyIntroDialog");
                throw null;
        }
    }
}
