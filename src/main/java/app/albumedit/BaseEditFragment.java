/*
 * Abstract base for album editing screens. Subclasses supply the album and the edit and action
 * handlers. The base binds the toolbar buttons, shows the delete and rename dialogs, and requires
 * its host activity to implement EditFragmentListener. Confirmed deletes and renames are not
 * applied here; they are posted as AlbumEvent messages on the shared event bus. The toolbar menu
 * button opens a popup whose picks call the abstract handlers below through MenuItemHandler.
 */
package app.albumedit;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.album.WeldevikDatabaseClient;
import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;
import app.album.listeners.AlbumListItem;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.background.AlbumBackgrounds;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundPresetEntity;
import app.backup2.DialogFactory;
import app.calendar.jobs.ViewClickHandler;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.instaxup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseEditFragment extends Fragment {

    /**
     * Set from the host context in onAttach and null before then.
     */
    public EditFragmentListener listener;
    public int selectedIndex = 0;

    public static final int $stable = 0;

    public BaseEditFragment() {
        new AtomicReference<>();
    }

    /**
     * MenuItemHandler calls this for option id 3; the handlers below are reached from ids 0, 1, 4,
     * 5, 6 and 7.
     */
    public abstract void onPrimaryAction();

    public abstract void onSelectionCleared();

    public abstract void onDownload();

    public abstract void onShareSelected();

    public abstract void onTagSelected();

    public abstract void onHistorySelected();

    public abstract void onDeleteSelected();

    public abstract void performEdit(Integer activeTabIndex, BackgroundColorEntity backgroundColorEntity, BackgroundPresetEntity backgroundPresetEntity, String text, boolean enabled, String albumUuid, Function0<Unit> onCompleted);

    /**
     * Fills in defaulted arguments using bits of mask. Bit 32 replaces albumUuid with the uuid of
     * getAlbum()'s entity, or with null when there is no album or entity. Bit 64 replaces
     * onCompleted with null. For example, mask 96 calls performEdit with the current album's uuid
     * and no callback. Other bits are ignored, so the remaining arguments pass through unchanged.
     */
    public static void applyWithDefaults(BaseEditFragment fragment, Integer activeTabIndex, BackgroundColorEntity backgroundColorEntity, BackgroundPresetEntity backgroundPresetEntity, String text, boolean enabled, String albumUuid, Function0 onCompleted, int mask) {
        String uuid;
        if ((mask & 32) != 0) {
            AlbumListItem album = fragment.getAlbum();
            if (album != null) {
                AlbumEntity albumEntity = album.albumEntity;
                uuid = albumEntity != null ? albumEntity.uuid : null;
            } else {
                uuid = null;
            }
        } else {
            uuid = albumUuid;
        }
        fragment.performEdit(activeTabIndex, backgroundColorEntity, backgroundPresetEntity, text, enabled, uuid, (mask & 64) != 0 ? null : onCompleted);
    }

    @Override
    public final void onAttach(Context context) {
        // Attaching to a context that is not an EditFragmentListener fails at once with a
        // RuntimeException, so later uses of listener need no type check.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (!(context instanceof EditFragmentListener)) {
            throw new RuntimeException("Activity must implement BaseEditFragment.BaseEditFragmentListener");
        }
        this.listener = (EditFragmentListener) context;
    }

    public interface EditFragmentListener {

        void onEditComplete();

        void onRequestSave();

        void onGoBack();

        void onDismiss2();
    }

    public enum EditAction {
        NONE,
        TAG,
        SHARE,
        DOWNLOAD,
        DELETE
    }

    public abstract void performAction(EditAction action, Function0<Unit> onCompleted);

    /**
     * Can return null; the dialogs, applyWithDefaults and the menu listener each test for that
     * before use.
     */
    public abstract AlbumListItem getAlbum();

    /**
     * Menu option id 2 calls this with true for both arguments.
     */
    public abstract void setFavorite(boolean favorite, boolean animate);

    /**
     * Does nothing unless the fragment is added, because getString and requireContext need an
     * attached fragment.
     */
    public final void showDeleteAlbumDialog() {

        if (isAdded()) {
            AlbumListItem album = getAlbum();
            String title;

            // A favorite album is named by the localized favorite label instead of its stored
            // title. With no album or entity the title stays null, and String.format writes a null
            // argument for %s as the text null.
            if (album != null && album.isFavorite) {
                title = getString(R.string.favorite);
            } else {
                AlbumListItem currentAlbum = getAlbum();
                if (currentAlbum != null) {
                    AlbumEntity albumEntity = currentAlbum.albumEntity;
                    title = albumEntity != null ? albumEntity.title : null;
                } else {
                    title = null;
                }
            }

            Context mCtx = requireContext();
            String dialogTitle = getString(R.string.delete_album_popup_title);
            String description = getString(R.string.delete_album_popup_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.delete_album_popup_description)");
            String format = String.format(description, Arrays.copyOf(new Object[]{title}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            String okText = getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
            String cancelText = getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");

            DialogFactory.createConfirmationDialog(mCtx,
                    format,
                    okText,
                    cancelText,
                    NoOpAction.INSTANCE,
                    new Function0<Object>() {
                        // Re-reads the album when the user confirms, not when the dialog opened.
                        // It posts a DeleteAlbum event carrying a fresh AlbumListItem built from
                        // that album's fields. It then finishes the host activity only when that
                        // host is an ImageHistoryActivity. If there is no album, nothing is
                        // posted.
                        public Object invoke() {
                            AlbumListItem item = getAlbum();

                            if (item != null) {
                                List<AlbumImageModel> albumImageList = item.albumImageList;
                                AlbumBackgrounds listViewBackground = item.listViewBackground;
                                AlbumBackgrounds boxViewBackground = item.boxViewBackground;
                                AlbumBackgrounds calendarViewBackground = item.calendarViewBackground;
                                boolean isNewAlbumButton = item.isNewAlbumButton;
                                AlbumEntity albumEntity = item.albumEntity;
                                // A null entity throws here, before any event is posted or the
                                // activity is finished.
                                Intrinsics.checkNotNullParameter(albumEntity, "albumEntity");
                                AlbumEvent.DeleteAlbum deleteAlbum = new AlbumEvent.DeleteAlbum(new AlbumListItem(albumEntity, albumImageList, listViewBackground, boxViewBackground, calendarViewBackground, isNewAlbumButton));
                                EventBusHolder.eventBus.post(deleteAlbum);

                                FragmentActivity requireActivity = requireActivity();
                                Activity activity;
                                if (requireActivity instanceof ImageHistoryActivity) {
                                    activity = (ImageHistoryActivity) requireActivity;
                                } else {
                                    activity = null;
                                }
                                if (activity != null) {
                                    activity.finish();
                                }
                            }

                            return Unit.INSTANCE;
                        }
                    },
                    dialogTitle
            ).show();
        }

    }

    /**
     * Returns without effect when the fragment is not added or has no album. Otherwise it opens
     * the name dialog pre-filled with the title from getAlbumTitle.
     */
    public final void showRenameAlbumDialog(Function1<? super String, Unit> onRenamed) {
            if (this.isAdded()) {
                AlbumListItem album = this.getAlbum();
                if (album != null) {
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                    String albumTitle = getAlbumTitle(album);
                    String seconderyTitle = this.requireContext().getString(R.string.edit_album_name);
                    Intrinsics.checkNotNullExpressionValue(seconderyTitle, "requireContext().getStri\u2026R.string.edit_album_name)");


                    DialogFactory.showCreateAlbumDialog(activity,
                            albumTitle,
                            seconderyTitle,
                            new AlbumNameCallback(album, onRenamed), 8);


                }
            }
        }

    /**
     * Wires btn1 to a ViewClickHandler and btnMenu to the popup menu. menuList is handed to the
     * listener as the same object, so its contents at click time decide the options shown.
     */
    public final void bindToolbar(ConstraintLayout toolbarLayout, ArrayList menuList, String imageHistoryViewType) {
        Intrinsics.checkNotNullParameter(menuList, "menuList");
        ((ImageView) toolbarLayout.findViewById(R.id.btn1)).setOnClickListener(new ViewClickHandler(2, this));
        ((ImageView) toolbarLayout.findViewById(R.id.btnMenu)).setOnClickListener(new MenuClickListener(this, toolbarLayout, menuList, imageHistoryViewType));
    }

    /**
     * Takes the title from the database record fetched by the entity's uid, not from the passed
     * item's own entity. A record of type 1 gets the favorite label, and a missing record gives
     * null.
     */
    public final String getAlbumTitle(AlbumListItem album) {
        long albumUid = album.albumEntity.uid;
        WeldevikDatabaseClient database = WeldevikDatabaseClient.Companion.getInstance();
        AlbumImageEntitiesModel albumWithImages = database.getAlbumWithImages(albumUid);
        AlbumEntity albumEntity = albumWithImages != null ? albumWithImages.albumEntity : null;

        String title;
        if (albumEntity != null && albumEntity.type == 1) {
            title = this.requireActivity().getString(R.string.favorite);
        } else {
            title = albumEntity != null?albumEntity.title:null;
        }

        return title;
    }


    /**
     * Receives the name typed in the rename dialog. When it differs from the item's current title,
     * it posts RenameAlbum and then passes the name to callback. An unchanged name does nothing.
     * The comparison is exact, so a change of case alone, e.g. trip to Trip, counts as a rename.
     */
    public static final class AlbumNameCallback extends Lambda<Unit> implements Function1<String, Unit> {

        public final AlbumListItem albumListItem;
        public final Function1<String, Unit> callback;

        public AlbumNameCallback (AlbumListItem albumListItem, Function1<? super String, Unit> callback) {
            super(1);
            this.albumListItem = albumListItem;
            this.callback = (Function1<String, Unit>) callback;
        }

        @Override
        public  Unit invoke(String albumName) {
            Intrinsics.checkNotNullParameter(albumName, "albumName");
            AlbumListItem item = this.albumListItem;

            if (!Intrinsics.areEqual(item.albumEntity.title, albumName)) {
                AlbumEvent.RenameAlbum renameAlbum = new AlbumEvent.RenameAlbum(albumName, item);
                EventBusHolder.eventBus.post(renameAlbum);
                this.callback.invoke(albumName);
            }

            return Unit.INSTANCE;

        }
    }

    /**
     * A shared stateless callback that only returns Unit; the delete dialog gets it as its other
     * action.
     */
    public static final class NoOpAction extends Lambda implements Function0 {

        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

}
