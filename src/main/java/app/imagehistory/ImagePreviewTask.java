package app.imagehistory;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;
import android.view.View;

import app.album2.AlbumImageModel;
import app.backup2.FilterKt;
/* imports of the library branch below (kind 1), which stays out of the build
import app.metrics.j_2;
import app.metrics.s_2;
*/
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import kotlin.jvm.internal.Intrinsics;
/* imports of the library branch below (kind 1), which stays out of the build
import app.scheduling.e_2;
import app.scheduling.i;
import i7.d_2;
import app.callback.a_2;
import app.dispatch.d2_2;
*/

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Runnable with two jobs chosen by kind. Kind 0 opens the zoomable preview with a shared-element
 * transition. Kind 1 runs one scheduling attempt. In kind 1, position holds the retry count and
 * view holds the completion callback.
 */
public final class ImagePreviewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int position;
    public final Object view;

    public ImagePreviewTask(ImagePreviewActivity activity, ArrayList items, View view, int position) {
        this.kind = 0;
        this.target = activity;
        this.payload = items;
        this.view = view;
        this.position = position;
    }

    /* constructor of the library branch (kind 1), which stays out of the build
    public ImagePreviewTask(i target, j_2 payload, int retriesLeft, Runnable callback) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.position = retriesLeft;
        this.view = callback;
    }
    */

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImagePreviewActivity activity = (ImagePreviewActivity) target;
                ArrayList imageList = (ArrayList) payload;
                View view = (View) this.view;
                int selectedPosition = position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(imageList, "$imageList");
                Intrinsics.checkNotNullParameter(view, "$view");
                // The pending flag is cleared as soon as the delayed launch runs.
                activity.isPreviewPending = false;
                FilterKt.FilterParams filterParams = activity.getFilterParams();
                String imageHistoryType = activity.getImageHistoryType();
                Long albumId = activity.getAlbumId();
                ArrayList<AlbumImageModel> updatedFavouriteItems = activity.updatedFavouriteItems;
                Date calendarDate = activity.getCalendarDate();
                String eventName = activity.getEventName();
                Intrinsics.checkNotNullParameter(updatedFavouriteItems, "updatedFavouriteItems");
                Intent intent = new Intent(activity, ImagePreviewZoomableActivity.class);
                intent.putExtra("weldevikImageSelectedPosition", selectedPosition);
                intent.putExtra("filterParams", filterParams);
                intent.putExtra("albumId", albumId);
                intent.putExtra("imageHistoryType", imageHistoryType);
                intent.putExtra("updatedFavouriteItems", updatedFavouriteItems);
                // calendarDate must not be null because getTime is called on it directly. It is
                // sent as epoch milliseconds.
                intent.putExtra("calendarDate", calendarDate.getTime());
                intent.putExtra("eventName", eventName);
                activity.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(activity, new Pair<View, String>(view, "zoomablePreviewTransition")).toBundle());
                return;
            }
            /* library branch that R8 merged into this dispatcher (Google datatransport's upload scheduler: the
               WorkScheduler retry with its connectivity check); no app file builds this kind, so it stays out of the build
            default: {
                i scheduler = (i) this.target;
                s_2 synchronizationState = (s_2) this.payload;
                Runnable completion = (Runnable) this.view;
                int retriesLeft = position;
                a_2 guard = scheduler.f;
                try {
                    d_2 store = scheduler.c;
                    Objects.requireNonNull(store);
                    guard.i(new d2_2(4, store));
                    Object systemService = scheduler.a.getSystemService("connectivity");
                    // A null active network counts as not connected. When offline, the attempt is
                    // wrapped in e_2 and handed to guard.i. When connected, scheduler.a runs it
                    // directly.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    boolean isConnected = false;
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        isConnected = true;
                    }
                    if (!isConnected) {
                        guard.i(new e_2(scheduler, synchronizationState, retriesLeft));
                    } else {
                        scheduler.a(synchronizationState, retriesLeft);
                    }
                } catch (SynchronizationException e) {
                    scheduler.d.b(synchronizationState, retriesLeft + 1);
                } finally {
                    completion.run();
                }
                return;
            }
            */

        }
    }
}
