/*
 * Binds the photo-edit screen's view tree to typed fields. bind walks the root's descendants by
 * resource ID, requires every listed ID to be present, and hands the views it keeps to the
 * constructor, which stores them in public final fields. inflate inflates the layout and then
 * calls bind. Several views are stored under two field names, such as previewImage and imgPreview,
 * so code reading either name gets the same object. The first missing ID stops binding with a
 * NullPointerException that names it, so bind either returns a complete binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final  class PhotoEditBinding implements ViewBinding {
    /**
     * Filled, in the order shown, from btnDownload, radioButtonMini, imgPreview,
     * imgPreviewWithoutMask, imgRotate, imgShare, radioButtonSq and radioButtonWide.
     */
    @NonNull
    public final ImageView downloadImage, miniRadio, previewImage, previewWithoutMaskImage, rotateImage, shareImage, squareRadio, wideRadio;
    /** The layout's own names for previewImage, previewWithoutMaskImage, rotateImage and downloadImage, as the scanner reads them. */
    @NonNull
    public final ImageView imgPreview, imgPreviewWithoutMask, imgRotate, btnDownload;
    /**
     * okButton comes from btnOk, cancelButton from cancelButton and glareRemovalButton from
     * glareRemovalBtn.
     */
    @NonNull
    public final Button cancelButton, glareRemovalButton, okButton;
    /**
     * The ProgressBar with ID loader.
     */
    @NonNull
    public final ProgressBar loader;
    /**
     * backText is the TextView with ID imgBack; the other three come from textCornerEdit,
     * textCorrection and textRegisterDateTimePlace.
     */
    @NonNull
    public final TextView backText, cornerEditText, correctionText, registerDateTimePlaceText;
    /**
     * The ConstraintLayout that bind receives as view, the root of the layout.
     */
    @NonNull
    public final ConstraintLayout root;
    /** root under the name the scanner's layout task reads. */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The corner-edit, correction and register controls are ConstraintLayouts (btnCornerEdit,
     * btnCorrection, btnRegisterDateTimePlace), not Button instances; previewContainer is
     * imgPreviewContainer.
     */
    @NonNull
    public final ConstraintLayout cornerEditButton, correctionButton, previewContainer, registerDateTimePlaceButton;

    /**
     * Parameter names do not describe what they receive, and bind passes views by position, so
     * read the mapping from the assignments. For example, the parameter imgBack receives the
     * btnDownload ImageView and the parameter imgPreview receives the textCornerEdit TextView.
     * Reordering parameters here without changing the call in bind would swap views of the same
     * type with no compile error.
     */
    public PhotoEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView imgBack, @NonNull Button btnText, @NonNull ConstraintLayout btnRadio, @NonNull Button imgForBorder, @NonNull Button constraintLayoutLayout, @NonNull TextView imgBackground, @NonNull ImageView verticalGuideline, @NonNull ConstraintLayout electedImageView, @NonNull ImageView looper, @NonNull ImageView generetIcon, @NonNull ImageView figureOutTracker, @NonNull ProgressBar gestureImageView, @NonNull ImageView center2DotImageView, @NonNull ImageView mainView, @NonNull ImageView miniRadio, @NonNull TextView imgPreview, @NonNull TextView gestureLayout, @NonNull TextView remindPopup) {
        this.root = rootView;
        this.rootView = rootView;
        this.cornerEditButton = topLayout;
        this.correctionButton = bottomLayout;
        // downloadImage and btnDownload, assigned below, end up as the same ImageView.
        this.downloadImage = imgBack;
        this.okButton = btnText;
        // btnRadio here is the btnRegisterDateTimePlace ConstraintLayout, so
        // registerDateTimePlaceButton is a layout, not a Button.
        this.registerDateTimePlaceButton = btnRadio;
        this.cancelButton = imgForBorder;
        // constraintLayoutLayout carries the glareRemovalBtn Button.
        this.glareRemovalButton = constraintLayoutLayout;
        // imgBackground carries the TextView with ID imgBack.
        this.backText = imgBackground;
        // verticalGuideline carries the imgPreview ImageView, not a Guideline; previewImage and
        // imgPreview both point to it.
        this.previewImage = verticalGuideline;
        this.previewContainer = electedImageView;
        // looper is the imgPreviewWithoutMask view, shared by previewWithoutMaskImage and
        // imgPreviewWithoutMask.
        this.previewWithoutMaskImage = looper;
        this.imgPreview = verticalGuideline;
        this.imgPreviewWithoutMask = looper;
        // The same btnDownload view under a second name; changing one of the two assignments
        // without the other would make the names refer to different views.
        this.btnDownload = imgBack;
        // generetIcon is imgRotate, exposed as both rotateImage and imgRotate.
        this.rotateImage = generetIcon;
        this.imgRotate = generetIcon;
        this.shareImage = figureOutTracker;
        // gestureImageView is the loader ProgressBar.
        this.loader = gestureImageView;
        // The three radio ImageViews arrive as center2DotImageView (radioButtonMini), mainView
        // (radioButtonSq) and miniRadio (radioButtonWide), so the parameter miniRadio fills
        // wideRadio, not the miniRadio field.
        this.miniRadio = center2DotImageView;
        this.squareRadio = mainView;
        this.wideRadio = miniRadio;
        // The parameter imgPreview is the textCornerEdit TextView and has nothing to do with the
        // imgPreview field.
        this.cornerEditText = imgPreview;
        this.correctionText = gestureLayout;
        // remindPopup is the textRegisterDateTimePlace TextView.
        this.registerDateTimePlaceText = remindPopup;
    }

    /**
     * Inflates the layout with no parent and without attaching it, so the caller must add
     * getRoot() to a container itself. Because there is no parent, the root's layout_ attributes
     * are not turned into layout params during inflation. Any required child missing from the
     * layout surfaces as the NullPointerException thrown by bind.
     */
    @NonNull
    public static PhotoEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The layout must have a ConstraintLayout root that contains every ID bind checks.
        return bind(inflater.inflate(R.layout.ids_photo_edit_binding, null, false));
    }

    /**
     * Checks each ID in a fixed order inside nested ifs and returns only from the innermost one,
     * so a binding exists only when every ID resolves; the first null ends the walk and falls
     * through to the throw. The view passed in must be the layout's root, because it is cast to
     * ConstraintLayout and its descendants are searched.
     */
    @NonNull
    public static PhotoEditBinding bind(@NonNull View view) {
        // id is set before each lookup so that, on failure, it still holds the ID that came back
        // null. With btnCornerEdit present and btnCorrection absent, the walk stops at the second
        // check and the message names btnCorrection.
        int id = R.id.btnCornerEdit;
        // findChildViewById searches the descendants of view and returns null when none has the
        // ID. A child of the wrong class passes the lookup but fails the cast with
        // ClassCastException, not the missing-view error.
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnCornerEdit);
        if (topLayout != null) {
            id = R.id.btnCorrection;
            // Locals are named after other views: btnCornerEdit is held as topLayout and
            // btnCorrection as bottomLayout, which the constructor stores as cornerEditButton and
            // correctionButton.
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnCorrection);
            if (bottomLayout != null) {
                id = R.id.btnDownload;
                // The btnDownload ImageView is held in a local named imgBack; it is not the
                // imgBack ID looked up later.
                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDownload);
                if (imgBack != null) {
                    id = R.id.btnOk;
                    Button btnText = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
                    if (btnText != null) {
                        id = R.id.btnRegisterDateTimePlace;
                        // btnRegisterDateTimePlace is a ConstraintLayout, held as btnRadio, that
                        // ends up in registerDateTimePlaceButton.
                        ConstraintLayout btnRadio = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnRegisterDateTimePlace);
                        if (btnRadio != null) {
                            id = R.id.cancelButton;
                            // cancelButton is held as imgForBorder.
                            Button imgForBorder = (Button) ViewBindings.findChildViewById(view, R.id.cancelButton);
                            if (imgForBorder != null) {
                                id = R.id.constraintLayout5;
                                // constraintLayout5 is checked for presence only; no field
                                // receives it, but if it is absent the whole bind fails.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout5)) != null) {
                                    id = R.id.glareRemovalBtn;
                                    // The local imgBackground holds the glareRemovalBtn Button and
                                    // is passed in the constructor slot named
                                    // constraintLayoutLayout.
                                    Button imgBackground = (Button) ViewBindings.findChildViewById(view, R.id.glareRemovalBtn);
                                    if (imgBackground != null) {
                                        id = R.id.guidelineBottomPhotoContainer;
                                        // Presence checks for the guideline IDs begin here. None
                                        // of these Guidelines reaches the constructor, so every
                                        // one of them must exist in the layout even though no
                                        // field exposes it.
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottomPhotoContainer);
                                        if (guideline != null) {
                                            id = R.id.guidelineDownloads;
                                            // This local verticalGuideline is the
                                            // guidelineDownloads Guideline, not the constructor
                                            // parameter of the same name, which receives the
                                            // imgPreview ImageView.
                                            Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineDownloads);
                                            if (verticalGuideline != null) {
                                                id = R.id.guidelineEndPhotoWhiteBox;
                                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineEndPhotoWhiteBox)) != null) {
                                                    id = R.id.guidelineHorizontalSizeOperations;
                                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineHorizontalSizeOperations)) != null) {
                                                        id = R.id.guidelineImgHorizontal;
                                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineImgHorizontal)) != null) {
                                                            id = R.id.guidelinePhotoEditOptions;
                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelinePhotoEditOptions)) != null) {
                                                                id = R.id.guidelineRootViewBottom;
                                                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewBottom)) != null) {
                                                                    id = R.id.guidelineRootViewLeft;
                                                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewLeft)) != null) {
                                                                        id = R.id.guidelineRootViewLeftForButton;
                                                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewLeftForButton)) != null) {
                                                                            id = R.id.guidelineRootViewRight;
                                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewRight)) != null) {
                                                                                id = R.id.guidelineRootViewRightForButton;
                                                                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewRightForButton)) != null) {
                                                                                    id = R.id.guidelineRootViewTop;
                                                                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRootViewTop)) != null) {
                                                                                        id = R.id.guidelineSizeText;
                                                                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineSizeText)) != null) {
                                                                                            id = R.id.guidelineSqOperationBtn;
                                                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineSqOperationBtn)) != null) {
                                                                                                id = R.id.guidelineStartPhotoWhiteBox;
                                                                                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineStartPhotoWhiteBox)) != null) {
                                                                                                    id = R.id.guidelineVerticalSizeOperations;
                                                                                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineVerticalSizeOperations)) != null) {
                                                                                                        id = R.id.iconHeart;
                                                                                                        // iconHeart, imgCornerEdit, imgCorrection and
                                                                                                        // imgRegisterDateTimePlace are ImageViews checked
                                                                                                        // for presence only.
                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconHeart)) != null) {
                                                                                                            id = R.id.imgBack;
                                                                                                            // The ID imgBack resolves to a TextView, stored as
                                                                                                            // backText.
                                                                                                            TextView backText = (TextView) ViewBindings.findChildViewById(view, R.id.imgBack);
                                                                                                            if (backText != null) {
                                                                                                                id = R.id.imgCornerEdit;
                                                                                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgCornerEdit)) != null) {
                                                                                                                    id = R.id.imgCorrection;
                                                                                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgCorrection)) != null) {
                                                                                                                        id = R.id.imgPreview;
                                                                                                                        // imgPreview is an ImageView, held as previewImage
                                                                                                                        // and passed in the verticalGuideline slot.
                                                                                                                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPreview);
                                                                                                                        if (previewImage != null) {
                                                                                                                            id = R.id.imgPreviewContainer;
                                                                                                                            // imgPreviewContainer, held as electedImageView,
                                                                                                                            // becomes previewContainer.
                                                                                                                            ConstraintLayout electedImageView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.imgPreviewContainer);
                                                                                                                            if (electedImageView != null) {
                                                                                                                                id = R.id.imgPreviewWithoutMask;
                                                                                                                                // imgPreviewWithoutMask, held as looper, is the
                                                                                                                                // second preview image and is stored under two names
                                                                                                                                // by the constructor.
                                                                                                                                ImageView looper = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPreviewWithoutMask);
                                                                                                                                if (looper != null) {
                                                                                                                                    id = R.id.imgRegisterDateTimePlace;
                                                                                                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgRegisterDateTimePlace)) != null) {
                                                                                                                                        id = R.id.imgRotate;
                                                                                                                                        ImageView generetIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRotate);
                                                                                                                                        if (generetIcon != null) {
                                                                                                                                            id = R.id.imgShare;
                                                                                                                                            ImageView figureOutTracker = (ImageView) ViewBindings.findChildViewById(view, R.id.imgShare);
                                                                                                                                            if (figureOutTracker != null) {
                                                                                                                                                id = R.id.loader;
                                                                                                                                                // loader is held as gestureImageView and stored as
                                                                                                                                                // loader.
                                                                                                                                                ProgressBar gestureImageView = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loader);
                                                                                                                                                if (gestureImageView != null) {
                                                                                                                                                    id = R.id.radioButtonMini;
                                                                                                                                                    // radioButtonMini is held as center2DotImageView and
                                                                                                                                                    // becomes the miniRadio field.
                                                                                                                                                    ImageView center2DotImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.radioButtonMini);
                                                                                                                                                    if (center2DotImageView != null) {
                                                                                                                                                        id = R.id.radioButtonSq;
                                                                                                                                                        // radioButtonSq is held as mainView and becomes
                                                                                                                                                        // squareRadio.
                                                                                                                                                        ImageView mainView = (ImageView) ViewBindings.findChildViewById(view, R.id.radioButtonSq);
                                                                                                                                                        if (mainView != null) {
                                                                                                                                                            id = R.id.radioButtonWide;
                                                                                                                                                            // The local named miniRadio holds radioButtonWide,
                                                                                                                                                            // not radioButtonMini.
                                                                                                                                                            ImageView miniRadio = (ImageView) ViewBindings.findChildViewById(view, R.id.radioButtonWide);
                                                                                                                                                            if (miniRadio != null) {
                                                                                                                                                                id = R.id.textCornerEdit;
                                                                                                                                                                // The local imgPreview is the textCornerEdit
                                                                                                                                                                // TextView, a different view from the imgPreview ID
                                                                                                                                                                // looked up above; it becomes cornerEditText.
                                                                                                                                                                TextView imgPreview = (TextView) ViewBindings.findChildViewById(view, R.id.textCornerEdit);
                                                                                                                                                                if (imgPreview != null) {
                                                                                                                                                                    id = R.id.textCorrection;
                                                                                                                                                                    TextView gestureLayout = (TextView) ViewBindings.findChildViewById(view, R.id.textCorrection);
                                                                                                                                                                    if (gestureLayout != null) {
                                                                                                                                                                        id = R.id.textRegisterDateTimePlace;
                                                                                                                                                                        // textCorrection (gestureLayout) and
                                                                                                                                                                        // textRegisterDateTimePlace (remindPopup) become
                                                                                                                                                                        // correctionText and registerDateTimePlaceText.
                                                                                                                                                                        TextView remindPopup = (TextView) ViewBindings.findChildViewById(view, R.id.textRegisterDateTimePlace);
                                                                                                                                                                        if (remindPopup != null) {
                                                                                                                                                                            id = R.id.txtMini;
                                                                                                                                                                            // The size labels txtMini, txtSQ, txtSize and
                                                                                                                                                                            // txtWide and the views view10, view8 and view9 are
                                                                                                                                                                            // checked for presence only. view10 is checked
                                                                                                                                                                            // before view8 and view9, which decides which ID is
                                                                                                                                                                            // reported when several are missing.
                                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.txtMini)) != null) {
                                                                                                                                                                                id = R.id.txtSQ;
                                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.txtSQ)) != null) {
                                                                                                                                                                                    id = R.id.txtSize;
                                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txtSize)) != null) {
                                                                                                                                                                                        id = R.id.txtWide;
                                                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.txtWide)) != null) {
                                                                                                                                                                                            id = R.id.view10;
                                                                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view10) != null) {
                                                                                                                                                                                                id = R.id.view8;
                                                                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.view8) != null) {
                                                                                                                                                                                                    id = R.id.view9;
                                                                                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.view9) != null) {
                                                                                                                                                                                                        // Arguments are positional and several share a type,
                                                                                                                                                                                                        // so their order must match the constructor exactly.
                                                                                                                                                                                                        // For example, swapping miniRadio and mainView here
                                                                                                                                                                                                        // would still compile and would put radioButtonWide
                                                                                                                                                                                                        // in squareRadio.
                                                                                                                                                                                                        return new PhotoEditBinding((ConstraintLayout) view, topLayout, bottomLayout, imgBack, btnText, btnRadio, imgForBorder, imgBackground, backText, previewImage, electedImageView, looper, generetIcon, figureOutTracker, gestureImageView, center2DotImageView, mainView, miniRadio, imgPreview, gestureLayout, remindPopup);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id holding that lookup's ID;
        // getResourceName turns it into the full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so callers that want to recover from
        // a layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Root view of the bound layout.
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
