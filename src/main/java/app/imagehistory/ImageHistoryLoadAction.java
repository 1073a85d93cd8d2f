/*
 * Starts removal of images from an album. It marks the image history activity busy, then posts an
 * AlbumEvent.RemoveFromAlbum with the held album item and image list to the shared event bus,
 * where subscribers carry it out.
 */
package app.imagehistory;

import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;
import app.album.listeners.AlbumListItem;
import app.album2.AlbumImageModel;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class ImageHistoryLoadAction extends Lambda implements Function0 {
    public final ImageHistoryActivity activity;
    public final AlbumListItem loader;
    public final ArrayList<AlbumImageModel> items;

    public ImageHistoryLoadAction(ImageHistoryActivity activity, AlbumListItem loader, ArrayList<AlbumImageModel> items) {
        super(0);
        this.activity = activity;
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        ImageHistoryActivity imageHistoryActivity = activity;
        // The flag is raised before the post, so it is already true by the time any subscriber
        // handles the event, even one that runs during the post call itself.
        imageHistoryActivity.isBusy = true;
        // The same list reference goes into the event, so changing it after this call changes what
        // subscribers see.
        EventBusHolder.eventBus.post(new AlbumEvent.RemoveFromAlbum(loader, items));
        return Unit.INSTANCE;
    }
}
