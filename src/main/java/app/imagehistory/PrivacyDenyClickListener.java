package app.imagehistory;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;
import android.view.View;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.backup2.DialogFactory;
import app.backup2.PhotoUtils;
import app.backup2.ThumbnailUtils;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.splash.NoOpUriCallback;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that the code builds with a kind and two values.
 * Kind 4: "do not allow" of the privacy policy dialog (DialogFactory.createPrivacyPolicyDialog);
 * the mirror of the allow button: the refusal is stored first, then the callback hears the stored
 * agreement flag. Kind 5: close button of the restore-completed dialog: the dialog closes, then
 * the action runs. Kind 2: OK of the capture preview (first the click state, second the screen):
 * the scanned card is scaled to its card type and stored, with the date, location and manual tags
 * the details screen gave it, in the all-photos album; the library then opens from the scan.
 */
public final class PrivacyDenyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrivacyDenyClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                Function1 onPositiveButtonClick = (Function1) first;
                Context context = (Context) second;
                DialogFactory.onPrivacyPolicyDeclined(context);
                onPositiveButtonClick.invoke(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed());
                return;
            }
            case 2: {
                kotlin.jvm.internal.Ref.BooleanRef saved = (kotlin.jvm.internal.Ref.BooleanRef) first;
                CapturePreviewScreenActivity activity = (CapturePreviewScreenActivity) second;
                // A second tap while the first one is stored does nothing, so the card is stored once.
                if (saved.element) {
                    return;
                }
                saved.element = true;
                WeldevikImageEntitiesModel model = activity.editState;
                WeldevikImageEntity entity = model.weldevikImageEntity;
                FilmType cardType = activity.currentSelectedCardType;
                entity.cardType = cardType.id;
                String original = activity.imageEditProperties.getOriginalImagePath();
                Pair scaled = PhotoUtils.scaleImage(Uri.parse(original != null ? original : activity.photoPath), Uri.parse(activity.photoPath), cardType, activity);
                entity.imagePath = String.valueOf(scaled.first);
                entity.originalImagePath = original != null ? original : Uri.parse(entity.imagePath).getPath();
                entity.width = ((Size) scaled.second).getWidth();
                entity.height = ((Size) scaled.second).getHeight();
                ThumbnailUtils.saveThumbnail(activity, entity, NoOpUriCallback.INSTANCE);
                AlbumImagesEntity albumImage = new AlbumImagesEntity(null, null, null, null, null, entity.uid, WeldevikDatabaseClient.getAllPhotosAlbumId(), 1023);
                WeldevikDatabaseClient.Companion.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, id -> kotlin.Unit.INSTANCE);
                activity.startActivity(ImageHistoryActivity.IntentFactory.createIntent(activity, null, null, null, false, false, true, false, null, WeldevikDatabaseClient.getAlbumIdByType(1), 416));
                activity.finish();
                return;
            }
            default: {
                Function0 action = (Function0) first;
                Dialog dialog = (Dialog) second;
                dialog.dismiss();
                action.invoke();
                return;
            }
        }
    }
}
