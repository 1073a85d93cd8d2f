/*
 * Holds the immutable settings for one tooltip balloon: twenty-eight fields set by a single
 * constructor whose bit mask swaps in default values, and compared, hashed and printed over all of
 * them. Several fields have no constructor parameter and are fixed there: the left, right and
 * bottom margins, the background colour, the four dismiss flags and the negative button text.
 * Others, such as arrow position, animation and elevation, are chosen only by mask bits.
 * TooltipBalloonFactory reads many of these fields to configure a Balloon.Builder.
 */
package app.tooltip;

import app.animation.AnimationType2;
import app.overlay.OverlayShape;

import kotlin.jvm.internal.Intrinsics;

public final class ToolTipSpec {

    public final String negativeButtonText;

    public final boolean shouldPassTouchEventToAnchor;

    public final String title;

    public final String description;

    /**
     * Null means no colour was given; the factory then leaves the builder's overlay colour as it
     * was.
     */
    public final Integer overlayColor;

    /**
     * Typed Object although the constructor only accepts an OverlayShape; the factory ignores any
     * value that is not an OverlayShape, null included.
     */
    public final Object overlayShape;

    public final Integer arrowColor;

    public final boolean hideArrow;

    public final boolean hideOverlay;

    public final Integer apngRawId;

    /**
     * Always 0 as built here; margins are in dp and the factory converts them to pixels.
     */
    public final int leftMargin;

    public final int topMargin;

    public final int rightMargin;

    public final int bottomMargin;

    public final Integer bgDrawableResId;

    /**
     * Always 0 as built here, and the factory copies it to the builder unchanged.
     */
    public final int bgColor;

    /**
     * The four dismiss flags are always false as built here.
     */
    public final boolean dismissWhenOverlayClicked;

    public final boolean dismissWhenTouchOutSide;

    public final boolean dismissWhenTouchAgain;

    public final boolean dismissWhenLifecycleOnPause;

    /**
     * True only when mask bit 262144 is set; no constructor parameter feeds it.
     */
    public final boolean allowArrowColorMatchBG;

    /**
     * Size in dp; the factory passes Integer.MIN_VALUE through unconverted and converts any other
     * value to pixels.
     */
    public final int arrowSize;

    public final int arrowTopPadding;

    /**
     * 0.5f when mask bit 2097152 is set, otherwise 0.0f; no parameter feeds it.
     */
    public final float arrowPosition;

    public final float overlayPadding;

    /**
     * Either FADE or null as built here; the factory skips a null or any value that is not an
     * AnimationType2.
     */
    public final Object animation;

    /**
     * 10 when mask bit 16777216 is set, otherwise 0; the value is in dp.
     */
    public final int elevation;

    public final String positiveButtonText;

    /**
     * Mask bits that match a parameter override it, while the mask bits for description, the left,
     * right and bottom margins, the background colour, the dismiss flags and the negative text are
     * never tested. Those values are either required or fixed below.
     */
    public ToolTipSpec(String tTitle, String tDesc, Integer tOverlayColor, OverlayShape tOverlayShape, Integer tArrowColor, boolean tHideArrow, boolean tHideOverlay, Integer tAPNGRawId, int tTopMargin, Integer tBGDrawableResId, int tArrowSize, int tArrowTopPadding, float tOverlayPadding, String tPositiveButtonText, boolean setShouldPassTouchEventToAnchor, int defaultsMask) {
        // each set bit in defaultsMask selects the default value of the matching property
        if ((defaultsMask & 1) != 0) {
            tTitle = null;
        }
        if ((defaultsMask & 4) != 0) {
            tOverlayColor = null;
        }
        if ((defaultsMask & 8) != 0) {
            tOverlayShape = null;
        }
        if ((defaultsMask & 16) != 0) {
            tArrowColor = null;
        }
        if ((defaultsMask & 32) != 0) {
            tHideArrow = false;
        }
        if ((defaultsMask & 64) != 0) {
            tHideOverlay = false;
        }
        if ((defaultsMask & 128) != 0) {
            tAPNGRawId = null;
        }
        if ((defaultsMask & 512) != 0) {
            tTopMargin = 0;
        }
        if ((defaultsMask & 4096) != 0) {
            tBGDrawableResId = null;
        }
        // Worked example: defaultsMask 4718592 is 524288 plus 4194304, so arrowSize becomes 18 and
        // overlayPadding 5.0f while every other argument is kept.
        if ((defaultsMask & 524288) != 0) {
            tArrowSize = 18;
        }
        if ((defaultsMask & 1048576) != 0) {
            tArrowTopPadding = 7;
        }
        if ((defaultsMask & 4194304) != 0) {
            tOverlayPadding = 5.0f;
        }
        if ((defaultsMask & 33554432) != 0) {
            tPositiveButtonText = null;
        }
        if ((defaultsMask & 134217728) != 0) {
            setShouldPassTouchEventToAnchor = false;
        }
        this.title = tTitle;
        this.description = tDesc;
        this.overlayColor = tOverlayColor;
        this.overlayShape = tOverlayShape;
        this.arrowColor = tArrowColor;
        this.hideArrow = tHideArrow;
        this.hideOverlay = tHideOverlay;
        this.apngRawId = tAPNGRawId;
        this.leftMargin = 0;
        this.topMargin = tTopMargin;
        this.rightMargin = 0;
        this.bottomMargin = 0;
        this.bgDrawableResId = tBGDrawableResId;
        this.bgColor = 0;
        this.dismissWhenOverlayClicked = false;
        this.dismissWhenTouchOutSide = false;
        this.dismissWhenTouchAgain = false;
        this.dismissWhenLifecycleOnPause = false;
        // Unlike the bits above, a set bit here turns the flag on, so a mask of 0 leaves it false.
        this.allowArrowColorMatchBG = (defaultsMask & 262144) != 0;
        this.arrowSize = tArrowSize;
        this.arrowTopPadding = tArrowTopPadding;
        this.arrowPosition = (defaultsMask & 2097152) != 0 ? 0.5f : 0.0f;
        this.overlayPadding = tOverlayPadding;
        // Here the set bit gives null rather than a value, so a mask without bit 8388608 yields
        // FADE.
        this.animation = (defaultsMask & 8388608) != 0 ? null : AnimationType2.FADE;
        this.elevation = (defaultsMask & 16777216) != 0 ? 10 : 0;
        this.positiveButtonText = tPositiveButtonText;
        this.negativeButtonText = null;
        this.shouldPassTouchEventToAnchor = setShouldPassTouchEventToAnchor;
    }

    /**
     * Checks each field in declaration order and stops at the first mismatch. Intrinsics.areEqual
     * treats two nulls as equal, so two specs that both lack, say, an overlay colour still match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolTipSpec)) {
            return false;
        }
        ToolTipSpec toolTipSpec = (ToolTipSpec) other;
        if (!Intrinsics.areEqual(this.title, toolTipSpec.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, toolTipSpec.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayColor, toolTipSpec.overlayColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayShape, toolTipSpec.overlayShape)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arrowColor, toolTipSpec.arrowColor)) {
            return false;
        }
        if (this.hideArrow != toolTipSpec.hideArrow) {
            return false;
        }
        if (this.hideOverlay != toolTipSpec.hideOverlay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apngRawId, toolTipSpec.apngRawId)) {
            return false;
        }
        if (this.leftMargin != toolTipSpec.leftMargin) {
            return false;
        }
        if (this.topMargin != toolTipSpec.topMargin) {
            return false;
        }
        if (this.rightMargin != toolTipSpec.rightMargin) {
            return false;
        }
        if (this.bottomMargin != toolTipSpec.bottomMargin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgDrawableResId, toolTipSpec.bgDrawableResId)) {
            return false;
        }
        if (this.bgColor != toolTipSpec.bgColor) {
            return false;
        }
        if (this.dismissWhenOverlayClicked != toolTipSpec.dismissWhenOverlayClicked) {
            return false;
        }
        if (this.dismissWhenTouchOutSide != toolTipSpec.dismissWhenTouchOutSide) {
            return false;
        }
        if (this.dismissWhenTouchAgain != toolTipSpec.dismissWhenTouchAgain) {
            return false;
        }
        if (this.dismissWhenLifecycleOnPause != toolTipSpec.dismissWhenLifecycleOnPause) {
            return false;
        }
        if (this.allowArrowColorMatchBG != toolTipSpec.allowArrowColorMatchBG) {
            return false;
        }
        if (this.arrowSize != toolTipSpec.arrowSize) {
            return false;
        }
        if (this.arrowTopPadding != toolTipSpec.arrowTopPadding) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, so
        // arrowPosition -0.0f and 0.0f make two specs unequal.
        if (Float.compare(this.arrowPosition, toolTipSpec.arrowPosition) != 0) {
            return false;
        }
        if (Float.compare(this.overlayPadding, toolTipSpec.overlayPadding) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animation, toolTipSpec.animation)) {
            return false;
        }
        if (this.elevation != toolTipSpec.elevation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonText, toolTipSpec.positiveButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButtonText, toolTipSpec.negativeButtonText)) {
            return false;
        }
        return this.shouldPassTouchEventToAnchor == toolTipSpec.shouldPassTouchEventToAnchor;
    }

    /**
     * Feeds every field that equals compares, in the same order, into a running value that is
     * multiplied by 31 between steps. Null references add 0, and booleans add 1 or 0.
     */
    @Override
    public final int hashCode() {
        String str = this.title;
        // Example: a null title gives 0 * 31 = 0 as the starting value.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int e = android.support.v4.media.session.a_2.e(this.description, hashCode, 31);
        Integer num = this.overlayColor;
        int hashCode2 = (e + (num == null ? 0 : num.hashCode())) * 31;
        Object obj = this.overlayShape;
        int hashCode3 = (hashCode2 + (obj == null ? 0 : obj.hashCode())) * 31;
        Integer num2 = this.arrowColor;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int i4 = (hashCode4 + (this.hideArrow ? 1 : 0)) * 31;
        int i5 = (i4 + (this.hideOverlay ? 1 : 0)) * 31;
        Integer num3 = this.apngRawId;
        int hashCode5 = (i5 + (num3 == null ? 0 : num3.hashCode())) * 31;
        int d = android.support.v4.media.session.a_2.d(this.leftMargin, hashCode5, 31);
        int d1 = android.support.v4.media.session.a_2.d(this.topMargin, d, 31);
        int d2 = android.support.v4.media.session.a_2.d(this.rightMargin, d1, 31);
        int d3 = android.support.v4.media.session.a_2.d(this.bottomMargin, d2, 31);
        Integer num4 = this.bgDrawableResId;
        int hashCode6 = (d3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        int d4 = android.support.v4.media.session.a_2.d(this.bgColor, hashCode6, 31);
        int i6 = (d4 + (this.dismissWhenOverlayClicked ? 1 : 0)) * 31;
        int i7 = (i6 + (this.dismissWhenTouchOutSide ? 1 : 0)) * 31;
        int i8 = (i7 + (this.dismissWhenTouchAgain ? 1 : 0)) * 31;
        int i9 = (i8 + (this.dismissWhenLifecycleOnPause ? 1 : 0)) * 31;
        int i10 = (i9 + (this.allowArrowColorMatchBG ? 1 : 0)) * 31;
        int d5 = android.support.v4.media.session.a_2.d(this.arrowSize, i10, 31);
        int d6 = android.support.v4.media.session.a_2.d(this.arrowTopPadding, d5, 31);
        int e2 = androidx.fragment.app.a_2.e(this.arrowPosition, d6, 31);
        int e3 = androidx.fragment.app.a_2.e(this.overlayPadding, e2, 31);
        Object obj2 = this.animation;
        int hashCode7 = (e3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        int d7 = android.support.v4.media.session.a_2.d(this.elevation, hashCode7, 31);
        String str3 = this.positiveButtonText;
        int hashCode8 = (d7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.negativeButtonText;
        int hashCode9 = (hashCode8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // The last boolean is added without a further multiply by 31.
        return hashCode9 + (this.shouldPassTouchEventToAnchor ? 1 : 0);
    }

    /**
     * Labels use the constructor-style names with a t prefix, such as tTitle and tBGColor, rather
     * than the field names, so anything that parses this text must expect those labels.
     */
    @Override
    public final String toString() {
        return "ToolTipSpec(tTitle=" + this.title + ", tDesc=" + this.description + ", tOverlayColor=" + this.overlayColor + ", tOverlayShape=" + this.overlayShape + ", tArrowColor=" + this.arrowColor + ", tHideArrow=" + this.hideArrow + ", tHideOverlay=" + this.hideOverlay + ", tAPNGRawId=" + this.apngRawId + ", tLeftMargin=" + this.leftMargin + ", tTopMargin=" + this.topMargin + ", tRightMargin=" + this.rightMargin + ", tBottomMargin=" + this.bottomMargin + ", tBGDrawableResId=" + this.bgDrawableResId + ", tBGColor=" + this.bgColor + ", tDismissWhenOverlayClicked=" + this.dismissWhenOverlayClicked + ", tDismissWhenTouchOutSide=" + this.dismissWhenTouchOutSide + ", tDismissWhenTouchAgain=" + this.dismissWhenTouchAgain + ", tDismissWhenLifecycleOnPause=" + this.dismissWhenLifecycleOnPause + ", tAllowArrowColorMatchBG=" + this.allowArrowColorMatchBG + ", tArrowSize=" + this.arrowSize + ", tArrowTopPadding=" + this.arrowTopPadding + ", tArrowPosition=" + this.arrowPosition + ", tOverlayPadding=" + this.overlayPadding + ", tAnimation=" + this.animation + ", tElevation=" + this.elevation + ", tPositiveButtonText=" + this.positiveButtonText + ", tNegativeButtonText=" + this.negativeButtonText + ", setShouldPassTouchEventToAnchor=" + this.shouldPassTouchEventToAnchor + ')';
    }
}
