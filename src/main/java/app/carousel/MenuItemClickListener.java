/*
 * Click listener with two behaviours chosen by kind, holding a position and an owner whose type
 * depends on kind. Kind 0 treats the owner as a MenuAdapter and passes the option at the captured
 * position to its onItemClick. Every other kind treats the owner as a
 * CaptureDetailsScreenActivity: it removes the tag at that position, recomputes whether the tags
 * differ from selectedTags, and refreshes the tag list.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityLayoutBinding;

import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
   public final int kind;

   public final Object owner;

   public final int position;

   /**
    * The parameter order is position, kind, owner; MenuAdapter passes kind 0.
    */
   public MenuItemClickListener(int position, int kind, Object owner) {
      this.position = position;
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      final int kind = this.kind;
      final int position = this.position;
      final Object owner = this.owner;
      switch (kind) {
      case 0: {
         MenuAdapter adapter = (MenuAdapter) owner;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Object item = adapter.items.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "dataList[position]");
         ((Function1) adapter.onItemClick).invoke(item);
         return;
      }
      default: {
         CaptureDetailsScreenActivity activity = (CaptureDetailsScreenActivity) owner;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.tags.remove(position);
         // The flag follows equality, so a removal that makes tags equal to selectedTags clears it
         // again.
         activity.hasPendingChanges = !Intrinsics.areEqual(activity.tags, activity.selectedTags);
         ActivityLayoutBinding binding = activity.binding;
         // Throws if binding was never assigned; the tag has already been removed and the flag
         // updated by then.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         RecyclerView.Adapter adapter = binding.recyclerViewTags.getAdapter();
         if (adapter != null) {
            // A full refresh rebinds every visible tag row against the changed list.
            adapter.notifyDataSetChanged();
         }
         return;
      }
      }
   }
}
