/*
 * Switches the image history screen into box view when kind is 0; any other kind does nothing. It
 * swaps the list and box toggle icons for their theme-resolved variants and disables the box
 * button. It then shows the activity's box fragment, reusing one it already holds. Otherwise it
 * builds a new BoxViewFragment, using the stored album image and the location and size arrays from
 * the intent when the database has that image, or nulls when it does not. It stores that fragment
 * on the activity before showing it.
 */
package app.imagehistory;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.albumedit.BoxViewFragment;
import app.binding.ImageHistoryLayoutBinding;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;
import kotlin.jvm.internal.Intrinsics;
/* import of the library branch below, which stays out of the build
import sc.d_2;
*/
import kotlin.Unit;
import kotlin.Lazy;

public final class ImageHistoryTask implements Runnable {
    /**
     * Chooses the branch in run; only 0 has an effect.
     */
    public final int kind;
    /**
     * The ImageHistoryActivity to act on when kind is 0.
     */
    public final Object target;
    /**
     * Passed unchanged to BoxViewFragment.newInstance in both build paths.
     */
    public final boolean flag;

    public ImageHistoryTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Unit unit = null;
        switch (kind) {
            case 0: {
                ImageHistoryActivity activity = (ImageHistoryActivity) target;
                boolean flag = this.flag;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImageHistoryLayoutBinding imageHistoryLayoutBinding = activity.layoutBinding;
                // layoutBinding is set during the activity's setup; running this before that
                // throws instead of touching views.
                if (imageHistoryLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // Icons come from theme attributes, so each theme can supply its own drawable. The
                // resolved resourceId is set as the button image.
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.listview_un_selected_icon, typedValue, true);
                int listIconResource = typedValue.resourceId;
                ImageView imageView = imageHistoryLayoutBinding.btnListView;
                imageView.setImageResource(listIconResource);
                TypedValue typedValue2 = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.boxview_selected_icon, typedValue2, true);
                int boxIconResource = typedValue2.resourceId;
                ImageView imageView2 = imageHistoryLayoutBinding.btnBoxView;
                imageView2.setImageResource(boxIconResource);
                // Box view is now current, so its button is disabled and the list button is
                // enabled to allow switching back.
                imageView2.setEnabled(false);
                imageView.setEnabled(true);
                View btnShuffle = imageHistoryLayoutBinding.btnShuffle;
                Intrinsics.checkNotNullExpressionValue(btnShuffle, "btnShuffle");
                // Shuffle and repeat are shown whenever box view is entered.
                btnShuffle.setVisibility(View.VISIBLE);
                View btnRepeat = imageHistoryLayoutBinding.btnRepeat;
                Intrinsics.checkNotNullExpressionValue(btnRepeat, "btnRepeat");
                btnRepeat.setVisibility(View.VISIBLE);
                // An existing fragment is reused as is; none of the intent extras below are read
                // again in that case.
                BoxViewFragment boxViewFragment = activity.boxFragment;
                if (boxViewFragment != null) {
                    activity.replaceFragment(boxViewFragment);
                    return;
                }
                Lazy lazyClient = WeldevikDatabaseClient.lazyInstance;
                // Looks up the stored image for the source album's uid; a null result leads to the
                // fallback that passes no image data.
                AlbumImageModel albumImage = WeldevikDatabaseClient.Companion.getInstance().findAlbumImage(activity.getSourceAlbum().albumEntity.uid);
                if (albumImage != null) {
                    int[] intArrayExtra = activity.getIntent().getIntArrayExtra("location_array");
                    if (intArrayExtra == null) {
                        // A missing extra becomes 8 zeros, so the fragment always receives a
                        // location array.
                        intArrayExtra = new int[8];
                    }
                    int[] locationArray = intArrayExtra;
                    int[] intArrayExtra2 = activity.getIntent().getIntArrayExtra("size_int_array");
                    if (intArrayExtra2 == null) {
                        // Likewise, a missing size extra becomes an array of 14 zeros.
                        intArrayExtra2 = new int[14];
                    }
                    int zeroValue = BoxViewFragment.ZERO_VALUE;
                    ImageHistoryLayoutBinding imageHistoryLayoutBinding2 = activity.layoutBinding;
                    if (imageHistoryLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    // The header height is read from the laid-out view; if layout has not yet
                    // measured it, this is 0.
                    int measuredHeight = imageHistoryLayoutBinding2.headerView.getMeasuredHeight();
                    // When the intent lacks the extra, the activity's own isOpenedFromAppLink
                    // value is used.
                    boolean booleanExtra = activity.getIntent().getBooleanExtra("openListViaAppLink", activity.isOpenedFromAppLink);
                    boolean booleanExtra2 = activity.getIntent().getBooleanExtra("isFromScanScreen", false);
                    String stringExtra = activity.getIntent().getStringExtra("imageHistoryType");
                    if (stringExtra == null) {
                        // The history type defaults to "gallery" when the intent carries none.
                        stringExtra = "gallery";
                    }
                    // The album uid is passed to the fragment as well as the found image.
                    BoxViewFragment boxViewFragment2 = BoxViewFragment.Companion.newInstance(albumImage, locationArray, intArrayExtra2, flag, measuredHeight, booleanExtra, booleanExtra2, stringExtra, activity.getSourceAlbum().albumEntity.uid);
                    activity.boxFragment = boxViewFragment2;
                    // The flag is cleared in the intent after its first use, so a later rebuild
                    // does not treat the screen as opened from an app link again.
                    activity.getIntent().putExtra("openListViaAppLink", false);
                    BoxViewFragment boxViewFragment3 = activity.boxFragment;
                    // unit becomes non-null only when a fragment was shown. It stays null if
                    // boxFragment was somehow null, and the early return then skips the fallback.
                    if (boxViewFragment3 != null) {
                        activity.replaceFragment(boxViewFragment3);
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        return;
                    }
                    // Marks the found-image path as done, so the fallback block below is skipped.
                    unit = Unit.INSTANCE;
                }
                // no stored album image: open the box view without location and size data
                if (unit == null) {
                    int zeroValue2 = BoxViewFragment.ZERO_VALUE;
                    ImageHistoryLayoutBinding imageHistoryLayoutBinding3 = activity.layoutBinding;
                    if (imageHistoryLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    int measuredHeight2 = imageHistoryLayoutBinding3.headerView.getMeasuredHeight();
                    boolean booleanExtra3 = activity.getIntent().getBooleanExtra("isFromScanScreen", false);
                    String stringExtra2 = activity.getIntent().getStringExtra("imageHistoryType");
                    if (stringExtra2 == null) {
                        stringExtra2 = "gallery";
                    }
                    // The app-link flag is always false here, and no image, location or size data
                    // is passed.
                    activity.boxFragment = BoxViewFragment.Companion.newInstance(null, null, null, flag, measuredHeight2, false, booleanExtra3, stringExtra2, activity.getSourceAlbum().albumEntity.uid);
                    BoxViewFragment boxViewFragment4 = activity.boxFragment;
                    // The fragment is stored on the activity first, so a later run takes the reuse
                    // path above.
                    activity.replaceFragment(boxViewFragment4);
                    Unit unit2 = Unit.INSTANCE;
                    return;
                }
                return;
            }
            /* library branch that R8 merged into this dispatcher (Firebase Installations' internal
               refresh task); no app file builds this kind, so it stays out of the build
            default: {
                d_2 tmp = (d_2) target;
                Object object = d_2.m;
                tmp.c(flag);
                return;
            }
            */
        }
    }

}
