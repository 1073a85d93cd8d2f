package app.paging;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import l1.d0_2;
import l1.t0_2;
import l1.t_2;

public final class WindowInsetsListener implements t_2 {

    public final ExternalLinkOpener parent;

    public final Rect insetsRect;

    public WindowInsetsListener(ExternalLinkOpener externalLinkOpener) {
        this.parent = externalLinkOpener;
        this.insetsRect = new Rect();
    }

    @Override
    public final t0_2 a(View view, t0_2 insets) {
        t0_2 applied = d0_2.f(view, insets);
        // If applied.a.m() holds, the children are not visited and the applied insets pass through
        // unchanged.
        if (applied.a.m()) {
            return applied;
        }
        int left = applied.b();
        Rect rect = this.insetsRect;
        rect.left = left;
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        // Keeps, per side, the smallest inset that any child reports back.
        ViewGroup viewGroup = this.parent;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Every child gets the same applied insets, not what an earlier child consumed.
            t0_2 childInsets = d0_2.b(viewGroup.getChildAt(index), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        // For example, a parent top of 24 with children reporting 0 and 24 gives a top of 0.
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
