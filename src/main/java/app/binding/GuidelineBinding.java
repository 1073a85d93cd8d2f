/*
 * Holds a ConstraintLayout root plus up to three guide or image views, a group view, a title and
 * an untyped payload, for several layouts told apart by kind. Two constructors fill the same
 * fields. The seven-argument constructor fixes kind at 3 and stores the viewLine layout as
 * payload, while the eight-argument constructor takes kind from the caller. getRoot returns
 * rootView for every kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final View firstGuide;
    public final View secondGuide;
    public final ViewGroup groupView;
    public final View thirdGuide;
    public final TextView titleText;
    /**
     * Typed Object, so callers must cast it; the seven-argument constructor always puts a
     * ConstraintLayout here.
     */
    public final Object payload;

    /**
     * Takes typed views and stores them in the View and Object fields, so the concrete types are
     * lost unless callers cast back.
     */
    public GuidelineBinding(ConstraintLayout rootView,
                            Guideline firstGuide,
                            ImageView secondGuide,
                            ConstraintLayout groupView,
                            ImageView thirdGuide,
                            TextView textViewTitle,
                            ConstraintLayout viewLine) {
        this.kind = 3;
        this.rootView = rootView;
        this.firstGuide = firstGuide;
        this.secondGuide = secondGuide;
        this.groupView = groupView;
        this.thirdGuide = thirdGuide;
        this.titleText = textViewTitle;
        this.payload = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The switch has only a default branch, so kind 3 and every other value return rootView.
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }

    /**
     * Parameter order differs from the other constructor: groupView and titleText come second and
     * third, before the three guide views and the payload. A call moved between the two
     * constructors must reorder its arguments.
     */
    public GuidelineBinding(ConstraintLayout rootView,
                     ViewGroup groupView,
                     TextView titleText,
                     View firstGuide,
                     View secondGuide,
                     View thirdGuide,
                     Object payload,
                     int i) {
        this.kind = i;
        this.rootView = rootView;
        this.groupView = groupView;
        this.titleText = titleText;
        this.firstGuide = firstGuide;
        this.secondGuide = secondGuide;
        this.thirdGuide = thirdGuide;
        this.payload = payload;
    }
}
