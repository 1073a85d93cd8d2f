/*
 * Styles each ViewPager2 page by its position: pages within one step of the current one fade,
 * shrink, slide toward the centre and sit lower in z; pages farther away are hidden.
 */
package ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.ViewCompat;

public final class CardPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Reset on every call because pages beyond one step are set GONE and must reappear when
        // they scroll back in range.
        view.setVisibility(View.VISIBLE);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0.7f);
            view.setVisibility(View.GONE);

        } else if (position < 0) { // [-1,0)
            //左页面在活动页移动时，透明度和大小变换
            //设置左页面透明度为  1 - 0.3 * 页面位移距离
            view.setAlpha(1 + 0.3f * position);
            //设置左页面平移
            view.setTranslationX(-0.8f * pageWidth * position);
            // At position -0.5 this gives alpha 0.85, a shift of 0.4 of the width to the right, z
            // -0.5 and scale 0.65.
            ViewCompat.setTranslationZ(view, position);
            //设置左页面的缩放比例 : 使页面的大小为  0.5-0.8
            float scaleFactor = 0.5f + (1 - Math.abs(position)) * 0.3f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position == 0) {//当前页面  [0,0]
            view.setAlpha(1);

            view.setTranslationX(0);

            // 0.8 equals the neighbours' scale as position nears 0 (0.5 + 0.3), so the size does
            // not jump when a page settles.
            view.setScaleX(0.8f);
            ViewCompat.setTranslationZ(view, 0);

            view.setScaleY(0.8f);
        } else if (position <= 1) { //右页面 (0,1]
            view.setAlpha(1 - 0.3f * position);
            ViewCompat.setTranslationZ(view, -position);
            view.setTranslationX(0.8f * pageWidth * -position);
            float scaleFactor = .5f + (1 - Math.abs(position)) * 0.3f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {//其他（右）页面：设置不可见
            view.setAlpha(0.7f);
            view.setVisibility(View.GONE);

        }
    }
}
