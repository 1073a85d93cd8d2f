/*
 * Handles two kinds of tap, chosen by the constructor that built the listener. A carousel image
 * tap opens the entry's URL and logs a banner_open_link event. An album tap is throttled by a
 * shared timestamp and then passed to the album adapter's listener. source and data are cast back
 * in onClick by kind, so they must hold the types that go with that kind.
 */
package app.carousel;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.album.listeners.AlbumListItem;
import analytics.AnalyticsLogger;
import app.backup2.BrowserUtils;
import app.util.ClickDebounce;
import tracking.BundleBuilder;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.elsadex.weldevikUP.ui.album.AlbumAdapter;

import java.util.ArrayList;

public final class CarouselClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object source;
    public final Object data;

    // constructor used for the carousel item click listener (kind = 0)
    public CarouselClickListener(ImageView imageView, CarouselAdapter adapter, int position) {
        this.kind = 0;
        this.source = imageView;
        this.data = adapter;
        this.position = position;
    }

    // constructor used for the album click listener (kind = 1)
    public CarouselClickListener(int position, AlbumAdapter adapter, AlbumListItem item) {
        this.kind = 1;
        this.position = position;
        this.source = adapter;
        this.data = item;
    }

    @Override
    public final void onClick(View it) {
        // determine the action based on the constructor used
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) source;
                CarouselAdapter adapter = (CarouselAdapter) data;
                Context context = imageView.getContext();
                ArrayList<RemoteConfig.RemoteCarouselDataModel> carouselItems = adapter.carouselItems;
                BrowserUtils.browseUrl(context, carouselItems.get(position).getUrl());
                AnalyticsLogger.Companion.getInstance();
                String url = carouselItems.get(position).getUrl();
                Bundle bundle = new Bundle();
                // Only the logged copy is cut to its first 100 characters, so a 130-character URL
                // is logged as characters 0 to 99 while the full URL is opened.
                if (url.length() > 100) {
                    int length = url.length();
                    int end = length > 100 ? 100 : length;
                    url = url.substring(0, end);
                }
                bundle.putString("url", url);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                BundleBuilder params = new BundleBuilder();
                params.put(url, "url");
                AnalyticsLogger.logEvent("banner_open_link", bundle, params);
                break;
            default:
                AlbumAdapter adapter1 = (AlbumAdapter) source;
                AlbumListItem item = (AlbumListItem) data;
                // Get reference current time
                long currentTime = SystemClock.elapsedRealtime();
                final long CLICK_DEBOUNCE_TIME = 3000;

                // Check if the current time is sufficiently far from the last click event
                boolean shouldAllowClick = (currentTime - ClickDebounce.lastClickTime) >= CLICK_DEBOUNCE_TIME;

                if (shouldAllowClick) {
                    // Only accepted taps refresh the stamp, so dropped taps do not extend the
                    // wait.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (shouldAllowClick) {
                    AlbumAdapter.AlbumClickListener albumClickListener = adapter1.listener;
                    // Position 0, fixed when the listener was built, opens the album menu instead
                    // of the album.
                    if (position == 0) {
                        albumClickListener.onAlbumMenu(item);
                    } else {
                        albumClickListener.onAlbumClick(item);
                    }
                }
                break;
        }
    }
}
