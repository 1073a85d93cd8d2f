/*
 * Shows remote carousel entries as images in a RecyclerView. Each row is an ImageView inflated
 * from item_top_screen_carousel, which Glide fills from the entry's image. Load results reach the
 * CarouselLoadListener through CarouselImageListener, and taps go to CarouselClickListener, which
 * reads the entry at the bound position from carouselItems.
 */
package app.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.binding.BalloonOverlayBinding;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.elsadex.instaxup.R;

import java.util.ArrayList;

public final class CarouselAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the list it was given and reads it at every count and bind, so later
     * changes to it show only after the adapter is notified of them.
     */
    public final ArrayList<RemoteConfig.RemoteCarouselDataModel> carouselItems;

    /**
     * May be null; CarouselImageListener checks for that before reporting a load result.
     */
    public final CarouselLoadListener listener;

    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        public final BalloonOverlayBinding binding;

        public CarouselViewHolder(BalloonOverlayBinding binding) {
            // onCreateViewHolder puts the same ImageView in both binding slots, so the row view
            // and the Glide target are one view.
            super((ImageView) binding.first);
            this.binding = binding;
        }
    }

    public CarouselAdapter(ArrayList<RemoteConfig.RemoteCarouselDataModel> arrayList, CarouselLoadListener carouselLoadListener) {
        this.carouselItems = arrayList;
        this.listener = carouselLoadListener;
    }

    @Override
    public final int getItemCount() {
        return this.carouselItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselViewHolder viewHolder = (CarouselViewHolder) holder;
        ImageView imageView = (ImageView) viewHolder.binding.second;
        Context context = imageView.getContext();
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so a
        // rebind of the same image can be served from the cache.
        Glide.with(context)
                .load(this.carouselItems.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new CarouselImageListener(this))
                .into(imageView);
        // A new listener is made on every bind so that it carries this bind's position.
        imageView.setOnClickListener(new CarouselClickListener(imageView, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_screen_carousel, viewGroup, false);
        if (inflate != null) {
            ImageView imageView = (ImageView) inflate;
            return new CarouselViewHolder(new BalloonOverlayBinding(imageView, imageView, 2));
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
