/*
 * Groups the news detail screen's views, already found by the caller, into final fields; getRoot
 * returns the ConstraintLayout passed in as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The news detail screen (activity_news_detail): its button, picture, back icon, date,
 * description and title, all stored as given.
 */
public final class NewsDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView continueButton;
    public final ImageView imageView;
    public final ImageView imgBack;
    public final TextView textDate;
    public final TextView textDescription;
    public final TextView textTitle;

    /**
     * Stores the seven views in argument order with no lookup or null check. Four TextViews and
     * two ImageViews sit among the parameters, so swapped arguments of the same type still
     * compile.
     */
    public NewsDetailBinding(ConstraintLayout rootView, TextView continueButton, ImageView imageView, ImageView imgBack,
                             TextView textDate, TextView textDescription, TextView textTitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.imageView = imageView;
        this.imgBack = imgBack;
        this.textDate = textDate;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
