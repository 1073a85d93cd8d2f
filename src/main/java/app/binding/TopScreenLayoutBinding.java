/*
 * Builds the home screen's view holder from a root that is already inflated. The constructor finds
 * each view once by id and binds the nested button block through TopScreenButtonsBinding, and the
 * fields then stay fixed for the life of the binding. bind is the only way to create one, and
 * getRoot returns the root typed as a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.topscreen.carousal.CarouselDotIndicatorView;

/**
 * Binding of activity_top_screen.xml, the home screen: the buttons, the last scanned photo, the
 * carousel with its dots, the menu icon and the unread-news badge.
 */
public final class TopScreenLayoutBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to ConstraintLayout, which is why getRoot can return
     * the narrower type.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final View buttonsLayout;
    @NonNull
    public final Guideline guidelineMagazineBackgroundTop;
    /**
     * Holds a binding rather than a view, so the four buttons are reached as
     * layoutTopScreenButtons.layoutBtn1 and so on.
     */
    @NonNull
    public final TopScreenButtonsBinding layoutTopScreenButtons;
    @NonNull
    public final ImageView imgMagazineLayoutBackground;
    @NonNull
    public final View imgMenu;
    @NonNull
    public final ImageView imgUnreadNotification;
    @NonNull
    public final View scannedImageHistoryLayout;
    @NonNull
    public final View viewScannedImageHistoryLayoutBackground;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final ImageView imgNoScanData;
    @NonNull
    public final View lastScannedImageLayout;
    @NonNull
    public final View shadowView;
    /**
     * imgMini, imgSQ and imgWide each have a Rotated twin below. The binding only stores all six
     * views and leaves the choice among them to its users.
     */
    @NonNull
    public final ImageView imgMini;
    @NonNull
    public final ImageView imgSQ;
    @NonNull
    public final ImageView imgWide;
    @NonNull
    public final ImageView imgMiniRotated;
    @NonNull
    public final ImageView imgSQRotated;
    @NonNull
    public final ImageView imgWideRotated;
    @NonNull
    public final View imagesContainer;
    @NonNull
    public final ImageView imgMain;
    @NonNull
    public final ImageView imgExtra;
    @NonNull
    public final ImageView imgExtra2;
    @NonNull
    public final ImageView imgExtra3;
    @NonNull
    public final ImageView imgExtra6;
    @NonNull
    public final ImageView imgExtra7;
    @NonNull
    public final View carouselDisplayLayout;
    @NonNull
    public final ViewPager2 viewPager2BottomCarousel;
    @NonNull
    public final CarouselDotIndicatorView carouselDots;

    /**
     * Private so that bind is the single entry point. Every lookup runs under root, and
     * findViewById gives null for any id the inflated layout lacks.
     */
    private TopScreenLayoutBinding(@NonNull View root) {
        // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookup
        // runs.
        this.mainLayout = (ConstraintLayout) root;
        this.buttonsLayout = root.findViewById(R.id.buttonsLayout);
        this.guidelineMagazineBackgroundTop = root.findViewById(R.id.guidelineMagazineBackgroundTop);
        // Binding the nested block here looks up its four frames and four buttons in the same
        // pass. A missing layoutTopScreenButtons id makes that nested bind throw
        // NullPointerException.
        this.layoutTopScreenButtons = TopScreenButtonsBinding.bind(root.findViewById(R.id.layoutTopScreenButtons));
        this.imgMagazineLayoutBackground = root.findViewById(R.id.imgMagazineLayoutBackground);
        this.imgMenu = root.findViewById(R.id.imgMenu);
        this.imgUnreadNotification = root.findViewById(R.id.imgUnreadNotification);
        this.scannedImageHistoryLayout = root.findViewById(R.id.scannedImageHistoryLayout);
        this.viewScannedImageHistoryLayoutBackground = root.findViewById(R.id.viewScannedImageHistoryLayoutBackground);
        this.txtDate = root.findViewById(R.id.txtDate);
        this.imgNoScanData = root.findViewById(R.id.imgNoScanData);
        this.lastScannedImageLayout = root.findViewById(R.id.lastScannedImageLayout);
        this.shadowView = root.findViewById(R.id.shadowView);
        this.imgMini = root.findViewById(R.id.imgMini);
        this.imgSQ = root.findViewById(R.id.imgSQ);
        this.imgWide = root.findViewById(R.id.imgWide);
        this.imgMiniRotated = root.findViewById(R.id.imgMiniRotated);
        this.imgSQRotated = root.findViewById(R.id.imgSQRotated);
        this.imgWideRotated = root.findViewById(R.id.imgWideRotated);
        this.imagesContainer = root.findViewById(R.id.imagesContainer);
        this.imgMain = root.findViewById(R.id.imgMain);
        this.imgExtra = root.findViewById(R.id.imgExtra);
        this.imgExtra2 = root.findViewById(R.id.imgExtra2);
        this.imgExtra3 = root.findViewById(R.id.imgExtra3);
        this.imgExtra6 = root.findViewById(R.id.imgExtra6);
        this.imgExtra7 = root.findViewById(R.id.imgExtra7);
        this.carouselDisplayLayout = root.findViewById(R.id.carouselDisplayLayout);
        this.viewPager2BottomCarousel = root.findViewById(R.id.viewPager2BottomCarousel);
        // The generic findViewById takes CarouselDotIndicatorView from the field type, so a view
        // of another class under this id fails with ClassCastException at the assignment.
        this.carouselDots = root.findViewById(R.id.carouselDots);
    }

    @NonNull
    public static TopScreenLayoutBinding bind(@NonNull View rootView) {
        return new TopScreenLayoutBinding(rootView);
    }

    /**
     * Overrides with a covariant return type, so callers can use ConstraintLayout methods on the
     * root without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return mainLayout;
    }
}
