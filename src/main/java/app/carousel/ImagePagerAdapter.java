package app.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.imagehistory.ZoomablePreviewPageFactory;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter whose pages come from factory. The page view itself is the key object returned for
 * each position.
 */
public final class ImagePagerAdapter<T> extends PagerAdapter {
   public final PageViewFactory factory;
   public final ArrayList<T> items;

   /**
    * context is only null-checked, not kept.
    */
   public ImagePagerAdapter(Context context, ArrayList items, ZoomablePreviewPageFactory factory) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = items;
      this.factory = factory;
   }

   // Removes the page view from the container
   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(object, "object");
      // object must be the View returned by instantiateItem, because it is cast directly.
      container.removeView((View) object);
   }

   // Number of pages
   @Override
   public final int getCount() {
      return this.items.size();
   }

   // Creates the page for the given position
   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      Intrinsics.checkNotNullParameter(container, "container");
      return this.factory.createPage(container, position);
   }

   // Whether the page view is the given object
   @Override
   public final boolean isViewFromObject(View view, Object obj) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(obj, "obj");
      // An identity check is enough because instantiateItem returns the page view itself as the key.
      return view == obj;
   }

   public interface PageViewFactory {
      ConstraintLayout createPage(ViewGroup container, int position);
   }
}
