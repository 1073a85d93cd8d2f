/*
 * Runs a profile screen that gathers gender, birth month and birth year through three custom
 * spinners, and camera-model choices through a sectioned RecyclerView. onCreate inflates the
 * layout and checks every expected child view, then builds the binding and fills the three option
 * lists. It then restores saved answers from AppPreferences, picks a bottom bar by launch source,
 * and turns loaded device data into CameraModelSection lists whose images are pre-marked from
 * stored log properties. Spinner picks come back through the three listener fields, which record
 * the chosen text on the activity and update the spinner. onCreate must have set the binding and
 * option lists before any listener or click handler runs.
 */
package com.elsadex.weldevikUP.ui.menu.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import adapter.CameraModelAdapter;
import base.BaseActivity;
import binding.ProfileBinding;
import app.profile.cache.ProfileCache;
import app.ui.click.ClickActionHandler;
import kotlin.Pair;
import kotlin.Lazy;
import app.backup2.PhotoUtils;
import app.listeners.ClickDispatcher;
import camera.model.CameraImageList;
import camera.model.CameraModelSection;
import app.preferences.AppPreferences;
import app.profile.BirthYearSelectListener;
import app.profile.GenderSelectListener;
import app.profile.SortByRankComparator;
import app.profile.ToggleCellFunction;
import androidx.viewbinding.ViewBindings;

import com.elsadex.weldevikUP.api.profile.models.DeviceDetails;
import com.elsadex.weldevikUP.api.profile.models.ProfileDeviceData;
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel;
import com.elsadex.weldevikUP.ui.layoutmanager.StickyHeaderLayoutManager;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.instaxup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public. All but the three option lists and the three listeners can also be
 * reassigned, so any class holding this activity, such as the click listeners and
 * ToggleCellFunction built in onCreate, can read or change the shown state. The three listener
 * fields are anonymous inner classes that capture this activity and write straight into its
 * fields.
 */
public final class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Camera sections built in onCreate from loadProfileDeviceData, one per device category in
     * load order, and null until then. Before the adapter receives this list, each image whose log
     * index appears in the stored selection for its log property has isSelected set to true.
     */
    public ArrayList<CameraModelSection> cameraModels;
    /**
     * View binding for activity_profile. onCreate assigns it only after every required view lookup
     * succeeds, so a null here means onCreate has not got that far. Each read in this class checks
     * for null and throws UninitializedPropertyAccessException naming "binding".
     */
    public ProfileBinding binding;
    /**
     * Adapter for the camera model list. onCreate creates it only when cameraModels is non-null,
     * and sets showSections to false before attaching it to cameraModelsRecyclerView.
     */
    public CameraModelAdapter cameraModelAdapter;
    /**
     * Holds the gender text the user last picked, written only by genderListener. It keeps the
     * placeholder "unknown" until a pick. The restore path in onCreate calls the spinner's
     * selectItem directly and does not assign this field itself.
     */
    public String gender = "unknown";
    /**
     * Holds the month text last picked, written only by birthMonthListener. This is the display
     * name shown in the spinner, not the month number that preferences hold, and it stays
     * "unknown" until a pick.
     */
    public String birthMonth = "unknown";
    /**
     * Holds the year text last picked, written only by birthYearListener, for example "1950" or
     * the localized decline string. It stays "unknown" until a pick.
     */
    public String birthYear = "unknown";
    /**
     * Gender options in fixed order: male at 0, female at 1, other at 2, decline to state at 3.
     * The restore code in onCreate selects by these hard-coded indexes, so inserting or reordering
     * entries would make a saved answer show the wrong choice.
     */
    public final ArrayList<String> genderArray = new ArrayList<>();
    /**
     * Month names in the order produced by SortByRankComparator, with the decline string appended
     * last. Restoring a saved month reads index month minus one, so the names must come first and
     * in an order that lines up with the stored numbers.
     */
    public final ArrayList<String> birthMonthArray = new ArrayList<>();
    /**
     * Years ascending from 1900 up to four below the current year, followed by the decline string
     * as the final entry. Because the decline entry is last, scrolling this spinner to its last
     * item lands on it.
     */
    public final ArrayList<String> birthYearArray = new ArrayList<>();
    /**
     * Maps a log property name to its stored selection string. onCreate replaces it with the map
     * from AppPreferences when that map is non-null. Otherwise it stays empty, and every lookup
     * hands null to ProfileCache.indexesOfOnes.
     */
    public HashMap<String, String> deviceLogProperty = new HashMap<>();
    /**
     * Receives a gender pick from the spinner's adapter, which onCreate gives this listener. It
     * records the picked text first, then tells genderSpinner to show that position and text.
     */
    public final SpinnerAdapter.OnItemClickListener genderListener = new SpinnerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(String item, int position, String extra) {
            // Reads and writes go through ProfileActivity.this, so a pick always lands in the
            // activity that created this field.
            ProfileActivity activity = ProfileActivity.this;
            activity.gender = item;
            ProfileBinding profileBinding = activity.binding;
            // binding is null only before onCreate assigns it. The Kotlin helper always throws, so
            // the throw null after it is never reached and selectItem never sees a null binding.
            if (profileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // position is the index in genderArray, so 0 is male and 3 is decline to state, the
            // same indexes onCreate uses when restoring.
            profileBinding.genderSpinner.selectItem(position, item);
        }
    };
    /**
     * Same record-then-display sequence as genderListener, applied to the month spinner. The
     * stored value is the month display name; nothing here turns it into the number kept in
     * preferences.
     */
    public final SpinnerAdapter.OnItemClickListener birthMonthListener = new SpinnerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(String item, int position, String extra) {
            ProfileActivity activity = ProfileActivity.this;
            // The field is written before the display update, so if selectItem throws, the field
            // already holds the new text.
            activity.birthMonth = item;
            ProfileBinding profileBinding = activity.binding;
            if (profileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // position indexes birthMonthArray. The last position is the decline entry, which
            // comes after the month names.
            profileBinding.birthMonthSpinner.selectItem(position, item);
        }
    };
    /**
     * The month listener's sequence applied to the year spinner. item is a year string such as
     * "1975" or the decline text.
     */
    public final SpinnerAdapter.OnItemClickListener birthYearListener = new SpinnerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(String item, int position, String extra) {
            ProfileActivity activity = ProfileActivity.this;
            activity.birthYear = item;
            ProfileBinding profileBinding = activity.binding;
            if (profileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // position indexes birthYearArray, where index 0 is 1900 and the final index is the
            // decline entry.
            profileBinding.birthYearSpinner.selectItem(position, item);
        }
    };

    /**
     * Builds the two ways this screen is opened. The extra that intentFromSplash adds is the only
     * signal onCreate uses to tell them apart.
     */
    public static final class IntentLauncher {
        /**
         * Starts the screen from the menu with no extras, so onCreate shows the two-button bottom
         * bar.
         */
        public static void launchFromMenu(MenuActivity menuActivity) {
            // checkNotNullParameter throws at once, naming the parameter "context", if
            // menuActivity is null, before any Intent is built.
            Intrinsics.checkNotNullParameter(menuActivity, "context");
            menuActivity.startActivity(new Intent(menuActivity, ProfileActivity.class));
        }

        /**
         * Returns the intent rather than starting it, so the caller launches it. The added extra
         * makes onCreate show only the one-button bottom bar.
         */
        public static Intent intentFromSplash(SplashActivity splashActivity) {
            Intrinsics.checkNotNullParameter(splashActivity, "context");
            Intent intent = new Intent(splashActivity, ProfileActivity.class);
            // onCreate tests only hasExtra on this key, so the value itself is never read.
            intent.putExtra("SplashActivity", "SplashActivity");
            return intent;
        }
    }

    /**
     * Back closes the screen only when AppPreferences reports isProfileShown as true. Otherwise
     * super.onBackPressed is not called and nothing else runs, so the press leaves the screen
     * open. onCreate makes imgBack visible under the same flag.
     */
    @Override
    public final void onBackPressed() {
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        if (AppPreferences.AppPreferencesCompanion.getInstance().isProfileShown()) {
            finish();
        }
    }

    /**
     * Builds the whole screen in one pass, in this order: inflate and verify views, bind, wire
     * clicks, fill option lists, attach spinner adapters, restore saved answers, set the bottom
     * bar, load camera sections, mark stored selections, attach the camera adapter. Restoring must
     * follow adapter setup, because the scroll steps read each spinner's adapter and throw if it
     * is unset. A missing view ends in the NullPointerException at the bottom instead of a
     * half-built screen.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        List sortedMonthPairs;
        super.onCreate(bundle);
        applyTheme(this);
        // Inflated with no parent, so the layout root itself is returned. It is later cast to
        // ConstraintLayout for both the binding and setContentView.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the exception
        // at the end names that view. Each ID is assigned before its own lookup, and that order must
        // hold for any view added to this chain.
        int missingId = R.id.birthMonthSpinner;
        // findChildViewById searches the inflated tree. Each cast assumes the layout declares the
        // view with that type, so a type change in the layout would surface as a
        // ClassCastException rather than the missing-view error.
        SpinnerTextView spinnerTextView = (SpinnerTextView) ViewBindings.findChildViewById(viewInflate, R.id.birthMonthSpinner);
        if (spinnerTextView != null) {
            missingId = R.id.birthYearSpinner;
            SpinnerTextView spinnerTextView2 = (SpinnerTextView) ViewBindings.findChildViewById(viewInflate, R.id.birthYearSpinner);
            if (spinnerTextView2 != null) {
                missingId = R.id.bottomLayoutWithOneButton;
                // Both bottom bars are required here even though onCreate later makes only one of
                // them visible.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.bottomLayoutWithOneButton);
                if (constraintLayout != null) {
                    missingId = R.id.bottomLayoutWithTwoButton;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.bottomLayoutWithTwoButton);
                    if (constraintLayout2 != null) {
                        missingId = R.id.btnCancel;
                        // btnCancel and btnOk are cast to TextView and btnNext to Button, so the
                        // layout must declare them with compatible types.
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btnCancel);
                        if (textView != null) {
                            missingId = R.id.btnNext;
                            Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnNext);
                            if (button != null) {
                                missingId = R.id.btnOk;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btnOk);
                                if (textView2 != null) {
                                    missingId = R.id.buttonEndSeparatorView;
                                    // The end separator is checked for presence only and is not
                                    // kept in the binding. The same holds for the layouts,
                                    // guidelines and labels checked further down.
                                    if (ViewBindings.findChildViewById(viewInflate, R.id.buttonEndSeparatorView) != null) {
                                        missingId = R.id.cameraModelsRecyclerView;
                                        // The camera list RecyclerView is kept in the binding and
                                        // receives its adapter and layout manager at the end of
                                        // onCreate.
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.cameraModelsRecyclerView);
                                        if (recyclerView != null) {
                                            missingId = R.id.genderSpinner;
                                            // genderSpinner is found after the camera list and
                                            // takes the matching later argument slot in the
                                            // ProfileBinding constructor.
                                            SpinnerTextView spinnerTextView3 = (SpinnerTextView) ViewBindings.findChildViewById(viewInflate, R.id.genderSpinner);
                                            if (spinnerTextView3 != null) {
                                                missingId = R.id.genderSpinnerLayout;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.genderSpinnerLayout)) != null) {
                                                    missingId = R.id.guidelineBottomBtn;
                                                    // Eleven guidelines follow, each only checked to
                                                    // exist. The chain stops at the first one missing,
                                                    // and missingId then names it.
                                                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineBottomBtn)) != null) {
                                                        missingId = R.id.guidelineBottomSpinner;
                                                        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineBottomSpinner)) != null) {
                                                            missingId = R.id.guidelineBottomSpinnerBirthSelection;
                                                            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineBottomSpinnerBirthSelection)) != null) {
                                                                missingId = R.id.guidelineButtonEnd;
                                                                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineButtonEnd)) != null) {
                                                                    missingId = R.id.guidelineButtonStart;
                                                                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineButtonStart)) != null) {
                                                                        missingId = R.id.guidelineRootViewLeft;
                                                                        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineRootViewLeft)) != null) {
                                                                            missingId = R.id.guidelineRootViewRight;
                                                                            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineRootViewRight)) != null) {
                                                                                missingId = R.id.guidelineRootViewTop;
                                                                                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineRootViewTop)) != null) {
                                                                                    missingId = R.id.guidelineTopSpinner;
                                                                                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineTopSpinner)) != null) {
                                                                                        missingId = R.id.guidelineTopSpinnerBirthSelection;
                                                                                        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineTopSpinnerBirthSelection)) != null) {
                                                                                            missingId = R.id.guidelineTopTxtThereAeSomeVeryGoodThingsToRegister;
                                                                                            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guidelineTopTxtThereAeSomeVeryGoodThingsToRegister)) != null) {
                                                                                                missingId = R.id.imgBack;
                                                                                                // imgBack is kept in the binding. onCreate makes it
                                                                                                // visible later only when isProfileShown is true.
                                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgBack);
                                                                                                if (imageView != null) {
                                                                                                    missingId = R.id.labelGender;
                                                                                                    // The labels and layouts from here through
                                                                                                    // txtYourModelPleaseSelect are checked only for
                                                                                                    // presence.
                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.labelGender)) != null) {
                                                                                                        missingId = R.id.monthSpinnerLayout;
                                                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.monthSpinnerLayout)) != null) {
                                                                                                            missingId = R.id.spinnerLayout;
                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.spinnerLayout)) != null) {
                                                                                                                missingId = R.id.spinnerSeparatorView;
                                                                                                                if (ViewBindings.findChildViewById(viewInflate, R.id.spinnerSeparatorView) != null) {
                                                                                                                    missingId = R.id.tvLabelBirthMonthAndYear;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLabelBirthMonthAndYear)) != null) {
                                                                                                                        missingId = R.id.txtProfile;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtProfile)) != null) {
                                                                                                                            missingId = R.id.txtThereAeSomeVeryGoodThings;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtThereAeSomeVeryGoodThings)) != null) {
                                                                                                                                missingId = R.id.txtYourModelPleaseSelect;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtYourModelPleaseSelect)) != null) {
                                                                                                                                    // Reached only when all lookups succeeded. The
                                                                                                                                    // constructor takes the root and ten child views in
                                                                                                                                    // a fixed order, so the arguments must stay aligned
                                                                                                                                    // with ProfileBinding's parameters. The
                                                                                                                                    // presence-only views are not passed.
                                                                                                                                    this.binding = new ProfileBinding((ConstraintLayout) viewInflate, spinnerTextView, spinnerTextView2, constraintLayout, constraintLayout2, textView, button, textView2, recyclerView, spinnerTextView3, imageView);
                                                                                                                                    // The same inflated root becomes the content view,
                                                                                                                                    // so the binding's references point at the views
                                                                                                                                    // actually on screen.
                                                                                                                                    setContentView((ConstraintLayout) viewInflate);
                                                                                                                                    ProfileBinding profileBinding = this.binding;
                                                                                                                                    // binding was assigned just above, so this null
                                                                                                                                    // branch cannot be taken here. The same check
                                                                                                                                    // repeats at every read of binding below.
                                                                                                                                    if (profileBinding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        profileBinding = null;
                                                                                                                                    }
                                                                                                                                    // Click handling for back, next, ok and cancel goes
                                                                                                                                    // to listener objects that are each given either
                                                                                                                                    // this activity or the binding. Only btnNext's
                                                                                                                                    // handler receives the binding instead of the
                                                                                                                                    // activity.
                                                                                                                                    profileBinding.imgBack.setOnClickListener(new ActionClickListener(3, this));
                                                                                                                                    profileBinding.btnNext.setOnClickListener(new ClickDispatcher(7, profileBinding));
                                                                                                                                    profileBinding.btnOk.setOnClickListener(new app.calendar.jobs.ActionClickListener(8, this));
                                                                                                                                    profileBinding.btnCancel.setOnClickListener(new ClickActionHandler(7, this));
                                                                                                                                    // The gender and year spinners also get their own
                                                                                                                                    // click listeners, built without any reference to
                                                                                                                                    // this activity. The month spinner gets none here.
                                                                                                                                    profileBinding.genderSpinner.setOnClickListener(new GenderSelectListener());
                                                                                                                                    profileBinding.birthYearSpinner.setOnClickListener(new BirthYearSelectListener());
                                                                                                                                    // Touch feedback is applied only to the three
                                                                                                                                    // bottom-bar buttons, not to imgBack or the
                                                                                                                                    // spinners.
                                                                                                                                    BaseActivity.applyTouchEffect(profileBinding.btnNext, profileBinding.btnCancel, profileBinding.btnOk);
                                                                                                                                    // Adds go straight into genderArray, and this order
                                                                                                                                    // sets indexes 0 to 3.
                                                                                                                                    ArrayList<String> genderItems = this.genderArray;
                                                                                                                                    genderItems.add(getString(R.string.male));
                                                                                                                                    genderItems.add(getString(R.string.female));
                                                                                                                                    genderItems.add(getString(R.string.other));
                                                                                                                                    genderItems.add(getString(R.string.decline_to_state));
                                                                                                                                    // Field 2 is Calendar.MONTH and style 2 is
                                                                                                                                    // Calendar.LONG. This asks for full month names in
                                                                                                                                    // the device locale, each mapped to its Calendar
                                                                                                                                    // month value, where January is 0.
                                                                                                                                    Map<String, Integer> displayNames = Calendar.getInstance().getDisplayNames(2, 2, Locale.getDefault());
                                                                                                                                    // getDisplayNames may return null. That path sets
                                                                                                                                    // sortedMonthPairs to null, and the month list then
                                                                                                                                    // gets only the decline entry.
                                                                                                                                    if (displayNames != null) {
                                                                                                                                        int size2 = displayNames.size();
                                                                                                                                        // Starts as the empty list and is replaced only when
                                                                                                                                        // the map has entries. The split below handles zero,
                                                                                                                                        // one and several entries separately.
                                                                                                                                        List listEmptyList = java.util.Collections.emptyList();
                                                                                                                                        // An empty map keeps the empty list, which sorts to
                                                                                                                                        // an empty result, so again only the decline entry
                                                                                                                                        // ends up in the month list.
                                                                                                                                        if (size2 != 0) {
                                                                                                                                            Iterator<Map.Entry<String, Integer>> it2 = displayNames.entrySet().iterator();
                                                                                                                                            if (it2.hasNext()) {
                                                                                                                                                Map.Entry<String, Integer> next = it2.next();
                                                                                                                                                // A map with exactly one entry becomes an immutable
                                                                                                                                                // singleton list holding one pair.
                                                                                                                                                if (!it2.hasNext()) {
                                                                                                                                                    listEmptyList = java.util.Collections.singletonList(new Pair<>(next.getKey(), next.getValue()));
                                                                                                                                                } else {
                                                                                                                                                    // Several entries: the first pair is already taken,
                                                                                                                                                    // and the do-while copies the rest. This gives one
                                                                                                                                                    // (name, value) pair per map entry. Their order
                                                                                                                                                    // follows map iteration and is not relied on,
                                                                                                                                                    // because the list is sorted next.
                                                                                                                                                    ArrayList monthPairs = new ArrayList(displayNames.size());
                                                                                                                                                    monthPairs.add(new Pair<>(next.getKey(), next.getValue()));
                                                                                                                                                    do {
                                                                                                                                                        Map.Entry<String, Integer> next2 = it2.next();
                                                                                                                                                        monthPairs.add(new Pair<>(next2.getKey(), next2.getValue()));
                                                                                                                                                    } while (it2.hasNext());
                                                                                                                                                    listEmptyList = monthPairs;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // The cast only adapts the list to the Iterable
                                                                                                                                        // parameter that the Kotlin sortedWith helper
                                                                                                                                        // expects.
                                                                                                                                        Iterable iterable = (Iterable) listEmptyList;
                                                                                                                                        // sortedWith returns a new list ordered by
                                                                                                                                        // SortByRankComparator and leaves its input
                                                                                                                                        // untouched. Month names are read from this ordered
                                                                                                                                        // list.
                                                                                                                                        sortedMonthPairs = kotlin.collections.CollectionsKt.sortedWith(iterable, new SortByRankComparator<>());
                                                                                                                                    } else {
                                                                                                                                        sortedMonthPairs = null;
                                                                                                                                    }
                                                                                                                                    ArrayList<String> monthItems = this.birthMonthArray;
                                                                                                                                    // A null here, from a null display-name map, skips
                                                                                                                                    // the loop, so only the decline entry is added to
                                                                                                                                    // the month list.
                                                                                                                                    if (sortedMonthPairs != null) {
                                                                                                                                        // Only the name half of each pair is kept and the
                                                                                                                                        // Calendar value is dropped, so a month's position
                                                                                                                                        // in monthItems is its only link to its number.
                                                                                                                                        for (Pair backgroundPair : (List<Pair>) sortedMonthPairs) {
                                                                                                                                            monthItems.add((String) backgroundPair.getFirst());
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // Appended after the month names. The restore code
                                                                                                                                    // finds it by indexOf on the localized string rather
                                                                                                                                    // than by a fixed position.
                                                                                                                                    monthItems.add(getString(R.string.decline_to_state));
                                                                                                                                    // Locale.US fixes the formatting of the four-digit
                                                                                                                                    // year, whatever the device locale, before the
                                                                                                                                    // string is parsed.
                                                                                                                                    String format = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date())");
                                                                                                                                    // With current year Y this bound is Y - 3, so the
                                                                                                                                    // loop below writes Y - 1903 year strings, the last
                                                                                                                                    // being Y - 4.
                                                                                                                                    int iParseInt = Integer.parseInt(format) - 3;
                                                                                                                                    // Years from 1900 up to, but not including, three years before the current one
                                                                                                                                    for (int year = 1900; year < iParseInt; year++) {
                                                                                                                                        this.birthYearArray.add(String.valueOf(year));
                                                                                                                                    }
                                                                                                                                    // yearItems is the same list as birthYearArray. The
                                                                                                                                    // decline entry goes last, after the newest year.
                                                                                                                                    ArrayList<String> yearItems = this.birthYearArray;
                                                                                                                                    yearItems.add(getString(R.string.decline_to_state));
                                                                                                                                    // Each spinner gets its own StringSpinnerAdapter,
                                                                                                                                    // wired the same way: listener first, then items,
                                                                                                                                    // then showAllItems set to true. The listener is the
                                                                                                                                    // matching field of this activity, so a pick in the
                                                                                                                                    // list reaches genderListener, birthMonthListener or
                                                                                                                                    // birthYearListener.
                                                                                                                                    StringSpinnerAdapter spinnerstringadapter4 = new StringSpinnerAdapter();
                                                                                                                                    SpinnerAdapter.OnItemClickListener onItemClickListener = this.genderListener;
                                                                                                                                    Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
                                                                                                                                    spinnerstringadapter4.listener = onItemClickListener;
                                                                                                                                    // setItems receives the list field itself, filled
                                                                                                                                    // just above.
                                                                                                                                    spinnerstringadapter4.setItems(genderItems);
                                                                                                                                    spinnerstringadapter4.showAllItems = true;
                                                                                                                                    StringSpinnerAdapter spinnerstringadapter5 = new StringSpinnerAdapter();
                                                                                                                                    SpinnerAdapter.OnItemClickListener onItemClickListener2 = this.birthMonthListener;
                                                                                                                                    Intrinsics.checkNotNullParameter(onItemClickListener2, "listener");
                                                                                                                                    spinnerstringadapter5.listener = onItemClickListener2;
                                                                                                                                    spinnerstringadapter5.setItems(monthItems);
                                                                                                                                    spinnerstringadapter5.showAllItems = true;
                                                                                                                                    StringSpinnerAdapter spinnerstringadapter6 = new StringSpinnerAdapter();
                                                                                                                                    SpinnerAdapter.OnItemClickListener onItemClickListener3 = this.birthYearListener;
                                                                                                                                    Intrinsics.checkNotNullParameter(onItemClickListener3, "listener");
                                                                                                                                    spinnerstringadapter6.listener = onItemClickListener3;
                                                                                                                                    spinnerstringadapter6.setItems(yearItems);
                                                                                                                                    spinnerstringadapter6.showAllItems = true;
                                                                                                                                    // binding is read afresh here. It is the same object
                                                                                                                                    // assigned earlier in this method, so the null
                                                                                                                                    // branch is not taken.
                                                                                                                                    ProfileBinding profileBinding2 = this.binding;
                                                                                                                                    if (profileBinding2 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        profileBinding2 = null;
                                                                                                                                    }
                                                                                                                                    // The adapters are attached before saved answers are
                                                                                                                                    // restored. The scroll steps later read each
                                                                                                                                    // spinner's adapter field, which throws
                                                                                                                                    // UninitializedPropertyAccessException naming
                                                                                                                                    // "mAdapter" if it is unset.
                                                                                                                                    profileBinding2.genderSpinner.setAdapter(spinnerstringadapter4);
                                                                                                                                    profileBinding2.birthMonthSpinner.setAdapter(spinnerstringadapter5);
                                                                                                                                    profileBinding2.birthYearSpinner.setAdapter(spinnerstringadapter6);
                                                                                                                                    ProfileBinding profileBinding3 = this.binding;
                                                                                                                                    if (profileBinding3 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        profileBinding3 = null;
                                                                                                                                    }
                                                                                                                                    Lazy preferencesLazy = AppPreferences.instanceLazy;
                                                                                                                                    // The saved gender is a fixed key such as "female",
                                                                                                                                    // not the localized item text. It is turned into an
                                                                                                                                    // index below.
                                                                                                                                    String profileGender = AppPreferences.AppPreferencesCompanion.getInstance().getProfileGender();
                                                                                                                                    // A null or "unknown" saved gender leaves the
                                                                                                                                    // spinner without a selection. Any other value is
                                                                                                                                    // matched by its string hash and then confirmed with
                                                                                                                                    // equals against the literal paired with that hash.
                                                                                                                                    if (profileGender != null && !Intrinsics.areEqual(profileGender, "unknown")) {
                                                                                                                                        int iHashCode = profileGender.hashCode();
                                                                                                                                        // All branches below select on this one spinner and
                                                                                                                                        // pass both the index and the text read from
                                                                                                                                        // genderItems at that index.
                                                                                                                                        SpinnerTextView spinnerTextView4 = profileBinding3.genderSpinner;
                                                                                                                                        // Worked cases: "female" selects index 1, "male"
                                                                                                                                        // index 0, "other" index 2. Any other stored string
                                                                                                                                        // selects index 3, the decline entry, whether its
                                                                                                                                        // hash matches none of the three or matches but
                                                                                                                                        // fails equals.
                                                                                                                                        if (iHashCode == -1278174388) {
                                                                                                                                            if (profileGender.equals("female")) {
                                                                                                                                                String femaleItem = (String) genderItems.get(1);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(femaleItem, "genderArray[1]");
                                                                                                                                                spinnerTextView4.selectItem(1, femaleItem);
                                                                                                                                            } else {
                                                                                                                                                Object declineItem = genderItems.get(3);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(declineItem, "genderArray[3]");
                                                                                                                                                spinnerTextView4.selectItem(3, (String) declineItem);
                                                                                                                                            }
                                                                                                                                        } else if (iHashCode != 3343885) {
                                                                                                                                            // Here the hash paired with "other", plus an equals
                                                                                                                                            // check, selects index 2. Everything else reaching
                                                                                                                                            // this branch gets the decline entry.
                                                                                                                                            if (iHashCode == 106069776 && profileGender.equals("other")) {
                                                                                                                                                String otherItem = (String) genderItems.get(2);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(otherItem, "genderArray[2]");
                                                                                                                                                spinnerTextView4.selectItem(2, otherItem);
                                                                                                                                            } else {
                                                                                                                                                Object declineItem = genderItems.get(3);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(declineItem, "genderArray[3]");
                                                                                                                                                spinnerTextView4.selectItem(3, (String) declineItem);
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // "male" selects index 0. A different string that
                                                                                                                                            // shares that hash falls to the decline entry.
                                                                                                                                            if (profileGender.equals("male")) {
                                                                                                                                                String maleItem = (String) genderItems.get(0);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(maleItem, "genderArray[0]");
                                                                                                                                                spinnerTextView4.selectItem(0, maleItem);
                                                                                                                                            } else {
                                                                                                                                                Object declineItem = genderItems.get(3);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(declineItem, "genderArray[3]");
                                                                                                                                                spinnerTextView4.selectItem(3, (String) declineItem);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // A null saved year skips both selecting and
                                                                                                                                    // scrolling. "unknown" skips only the selection, so
                                                                                                                                    // the list is still scrolled to its end.
                                                                                                                                    String profileBirthdayYear = AppPreferences.AppPreferencesCompanion.getInstance().getProfileBirthYear();
                                                                                                                                    if (profileBirthdayYear != null) {
                                                                                                                                        boolean isUnknownYear = Intrinsics.areEqual(profileBirthdayYear, "unknown");
                                                                                                                                        // The year spinner is used for both the selection
                                                                                                                                        // and the scroll below.
                                                                                                                                        SpinnerTextView spinnerTextView5 = profileBinding3.birthYearSpinner;
                                                                                                                                        if (!isUnknownYear) {
                                                                                                                                            // The saved key "decline_to_state" maps to the
                                                                                                                                            // localized decline text. indexOf finds that text as
                                                                                                                                            // the last entry of yearItems.
                                                                                                                                            if (Intrinsics.areEqual(profileBirthdayYear, "decline_to_state")) {
                                                                                                                                                int iIndexOf = yearItems.indexOf(getString(R.string.decline_to_state));
                                                                                                                                                String string = getString(R.string.decline_to_state);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.decline_to_state)");
                                                                                                                                                spinnerTextView5.selectItem(iIndexOf, string);
                                                                                                                                            } else {
                                                                                                                                                // Any other saved string is looked up as it is. A
                                                                                                                                                // year outside 1900 to Y - 4 is not in yearItems, so
                                                                                                                                                // indexOf returns -1, and that -1 goes to selectItem
                                                                                                                                                // together with the saved text.
                                                                                                                                                spinnerTextView5.selectItem(yearItems.indexOf(profileBirthdayYear), profileBirthdayYear);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // The spinner's inner RecyclerView may be null, and
                                                                                                                                        // then no scroll happens.
                                                                                                                                        RecyclerView recyclerView2 = spinnerTextView5.recyclerView;
                                                                                                                                        if (recyclerView2 != null) {
                                                                                                                                            SpinnerAdapter spinnerAdapter = spinnerTextView5.adapter;
                                                                                                                                            if (spinnerAdapter == null) {
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                                                                                spinnerAdapter = null;
                                                                                                                                            }
                                                                                                                                            // Scrolls to position getItemCount() - 1, the last
                                                                                                                                            // adapter position, where the decline entry sits
                                                                                                                                            // right after the most recent years.
                                                                                                                                            recyclerView2.scrollToPosition(spinnerAdapter.getItemCount() - 1);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // The month restore follows the same null, "unknown"
                                                                                                                                    // and decline rules as the year restore above.
                                                                                                                                    String profileBirthdayMonth = AppPreferences.AppPreferencesCompanion.getInstance().getProfileBirthMonth();
                                                                                                                                    if (profileBirthdayMonth != null) {
                                                                                                                                        boolean isUnknownMonth = Intrinsics.areEqual(profileBirthdayMonth, "unknown");
                                                                                                                                        SpinnerTextView spinnerTextView6 = profileBinding3.birthMonthSpinner;
                                                                                                                                        if (!isUnknownMonth) {
                                                                                                                                            if (Intrinsics.areEqual(profileBirthdayMonth, "decline_to_state")) {
                                                                                                                                                // The decline key maps to the position of the
                                                                                                                                                // localized text, which is the last entry of
                                                                                                                                                // monthItems.
                                                                                                                                                int iIndexOf2 = monthItems.indexOf(getString(R.string.decline_to_state));
                                                                                                                                                String string2 = getString(R.string.decline_to_state);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.decline_to_state)");
                                                                                                                                                spinnerTextView6.selectItem(iIndexOf2, string2);
                                                                                                                                            } else {
                                                                                                                                                // A saved month is a 1-based number, so "3" gives
                                                                                                                                                // index 2, the third name in monthItems. A
                                                                                                                                                // non-numeric value makes parseInt throw
                                                                                                                                                // NumberFormatException. A number past the names
                                                                                                                                                // present, as when the display-name map was null and
                                                                                                                                                // only the decline entry exists, makes get throw
                                                                                                                                                // IndexOutOfBoundsException.
                                                                                                                                                String monthItem = monthItems.get(Integer.parseInt(profileBirthdayMonth) - 1);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(monthItem, "birthMonthArray[birthMonth.toInt() - 1]");
                                                                                                                                                // The value is parsed again for the position, so the
                                                                                                                                                // index and the text passed to selectItem stay in
                                                                                                                                                // step.
                                                                                                                                                spinnerTextView6.selectItem(Integer.parseInt(profileBirthdayMonth) - 1, monthItem);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // As with the year spinner, the scroll needs the
                                                                                                                                        // inner RecyclerView. The last position here is the
                                                                                                                                        // decline entry after the month names.
                                                                                                                                        RecyclerView recyclerView3 = spinnerTextView6.recyclerView;
                                                                                                                                        if (recyclerView3 != null) {
                                                                                                                                            SpinnerAdapter spinnerAdapter2 = spinnerTextView6.adapter;
                                                                                                                                            if (spinnerAdapter2 == null) {
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                                                                                spinnerAdapter2 = null;
                                                                                                                                            }
                                                                                                                                            recyclerView3.scrollToPosition(spinnerAdapter2.getItemCount() - 1);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // When opened from splash, only the one-button
                                                                                                                                    // bottom bar is shown. Otherwise only the
                                                                                                                                    // two-button bar is shown.
                                                                                                                                    if (getIntent().hasExtra("SplashActivity")) {
                                                                                                                                        ProfileBinding profileBinding4 = this.binding;
                                                                                                                                        if (profileBinding4 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding4 = null;
                                                                                                                                        }
                                                                                                                                        ConstraintLayout bottomLayoutWithOneButton = profileBinding4.bottomLayoutWithOneButton;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(bottomLayoutWithOneButton, "binding.bottomLayoutWithOneButton");
                                                                                                                                        bottomLayoutWithOneButton.setVisibility(View.VISIBLE);
                                                                                                                                        ProfileBinding profileBinding5 = this.binding;
                                                                                                                                        if (profileBinding5 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding5 = null;
                                                                                                                                        }
                                                                                                                                        ConstraintLayout bottomLayoutWithTwoButton = profileBinding5.bottomLayoutWithTwoButton;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(bottomLayoutWithTwoButton, "binding.bottomLayoutWithTwoButton");
                                                                                                                                        // GONE rather than INVISIBLE, so the hidden bar
                                                                                                                                        // takes no space in the layout.
                                                                                                                                        bottomLayoutWithTwoButton.setVisibility(View.GONE);
                                                                                                                                    } else {
                                                                                                                                        ProfileBinding profileBinding6 = this.binding;
                                                                                                                                        if (profileBinding6 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding6 = null;
                                                                                                                                        }
                                                                                                                                        ConstraintLayout bottomLayoutWithOneButton2 = profileBinding6.bottomLayoutWithOneButton;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(bottomLayoutWithOneButton2, "binding.bottomLayoutWithOneButton");
                                                                                                                                        bottomLayoutWithOneButton2.setVisibility(View.GONE);
                                                                                                                                        ProfileBinding profileBinding7 = this.binding;
                                                                                                                                        if (profileBinding7 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding7 = null;
                                                                                                                                        }
                                                                                                                                        ConstraintLayout bottomLayoutWithTwoButton2 = profileBinding7.bottomLayoutWithTwoButton;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(bottomLayoutWithTwoButton2, "binding.bottomLayoutWithTwoButton");
                                                                                                                                        bottomLayoutWithTwoButton2.setVisibility(View.VISIBLE);
                                                                                                                                    }
                                                                                                                                    // Device data is loaded directly inside onCreate, on
                                                                                                                                    // the main thread. Its size is read straight away,
                                                                                                                                    // so a null result would throw here.
                                                                                                                                    ArrayList<ProfileDeviceData> profileDeviceData = PhotoUtils.loadProfileDeviceData(this);
                                                                                                                                    ArrayList<CameraModelSection> sections = new ArrayList<>();
                                                                                                                                    int size3 = profileDeviceData.size();
                                                                                                                                    // Builds one CameraModelSection per
                                                                                                                                    // ProfileDeviceData entry, in load order. A category
                                                                                                                                    // with no devices still yields a section, with an
                                                                                                                                    // empty image list.
                                                                                                                                    for (int sectionIndex = 0; sectionIndex < size3; sectionIndex++) {
                                                                                                                                        ArrayList<CameraImageList> images = new ArrayList<>();
                                                                                                                                        int size4 = profileDeviceData.get(sectionIndex).getDevices().size();
                                                                                                                                        for (int deviceIndex = 0; deviceIndex < size4; deviceIndex++) {
                                                                                                                                            DeviceDetails deviceDetails = (DeviceDetails) profileDeviceData.get(sectionIndex).getDevices().get(deviceIndex);
                                                                                                                                            // Each device becomes a CameraImageList holding its
                                                                                                                                            // localized name, image name, log property name and
                                                                                                                                            // log index. The last two decide pre-selection
                                                                                                                                            // below.
                                                                                                                                            images.add(new CameraImageList(deviceDetails.getDeviceName().getLocalizedName(), deviceDetails.getDeviceImageName(), deviceDetails.getLogPropertyName(), deviceDetails.getLogIndex()));
                                                                                                                                        }
                                                                                                                                        // The section title is the category's localized
                                                                                                                                        // name.
                                                                                                                                        sections.add(new CameraModelSection(profileDeviceData.get(sectionIndex).getCategoryName().getLocalizedName(), images));
                                                                                                                                    }
                                                                                                                                    // This is always a new, non-null list, so both null
                                                                                                                                    // checks on cameraModels later in this method pass.
                                                                                                                                    this.cameraModels = sections;
                                                                                                                                    Lazy preferencesLazy2 = AppPreferences.instanceLazy;
                                                                                                                                    AppPreferences appPreferencesCompanionInstance = AppPreferences.AppPreferencesCompanion.getInstance();
                                                                                                                                    // A null map from preferences keeps the existing
                                                                                                                                    // deviceLogProperty map.
                                                                                                                                    HashMap<String, String> deviceLogPropertyMap = appPreferencesCompanionInstance.getDeviceLogProperty();
                                                                                                                                    if (deviceLogPropertyMap != null) {
                                                                                                                                        this.deviceLogProperty = deviceLogPropertyMap;
                                                                                                                                    }
                                                                                                                                    // The back arrow is shown only under the same
                                                                                                                                    // isProfileShown flag that lets onBackPressed
                                                                                                                                    // finish. Otherwise it keeps the visibility the
                                                                                                                                    // layout gives it.
                                                                                                                                    if (appPreferencesCompanionInstance.isProfileShown()) {
                                                                                                                                        ProfileBinding profileBinding8 = this.binding;
                                                                                                                                        if (profileBinding8 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding8 = null;
                                                                                                                                        }
                                                                                                                                        ImageView imgBack = profileBinding8.imgBack;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(imgBack, "binding.imgBack");
                                                                                                                                        imgBack.setVisibility(View.VISIBLE);
                                                                                                                                    }
                                                                                                                                    // Selection marking runs on the freshly built
                                                                                                                                    // sections, before the adapter exists.
                                                                                                                                    ArrayList<CameraModelSection> models = this.cameraModels;
                                                                                                                                    if (models != null) {
                                                                                                                                        // Both start null. If the first image's
                                                                                                                                        // logPropertyName is null, it compares equal to this
                                                                                                                                        // null and skips the lookup. It then stays
                                                                                                                                        // unselected because the decoded list is still null.
                                                                                                                                        String lastPropertyName = null;
                                                                                                                                        ArrayList<Integer> arrayListIndexesOfOnes = null;
                                                                                                                                        int i7 = 0;
                                                                                                                                        // Walks every image of every section in order and
                                                                                                                                        // marks those whose log index is listed for their
                                                                                                                                        // log property.
                                                                                                                                        for (CameraModelSection cameraModelSection : models) {
                                                                                                                                            int i8 = i7 + 1;
                                                                                                                                            if (i7 < 0) {
                                                                                                                                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                                                                                                                            }
                                                                                                                                            // A section with a null image list is skipped
                                                                                                                                            // without touching lastPropertyName, so the
                                                                                                                                            // remembered decode carries over to the next
                                                                                                                                            // section.
                                                                                                                                            Iterable iterable2 = cameraModelSection.imageList;
                                                                                                                                            if (iterable2 != null) {
                                                                                                                                                int i9 = 0;
                                                                                                                                                for (Object image : iterable2) {
                                                                                                                                                    int i10 = i9 + 1;
                                                                                                                                                    if (i9 < 0) {
                                                                                                                                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                                                                                                                                    }
                                                                                                                                                    CameraImageList cameraImageList = (CameraImageList) image;
                                                                                                                                                    // Decode the stored selection only when the log property changes
                                                                                                                                                    if (!Intrinsics.areEqual(lastPropertyName, cameraImageList.logPropertyName)) {
                                                                                                                                                        ArrayList<ProfileServerDataModel> serverDataModels = ProfileCache.serverDataModels;
                                                                                                                                                        HashMap<String, String> hashMap = this.deviceLogProperty;
                                                                                                                                                        // lastPropertyName and arrayListIndexesOfOnes persist across
                                                                                                                                                        // sections. Consecutive images that share a log
                                                                                                                                                        // property, even across a section boundary, reuse
                                                                                                                                                        // one decoded list. A property name absent from the
                                                                                                                                                        // map is looked up as null.
                                                                                                                                                        String propertyName = cameraImageList.logPropertyName;
                                                                                                                                                        lastPropertyName = propertyName;
                                                                                                                                                        // Worked example: images with properties A, A, B
                                                                                                                                                        // decode A once for the first two and B once for the
                                                                                                                                                        // third. A later image with A again decodes A anew,
                                                                                                                                                        // because only the last name is remembered.
                                                                                                                                                        arrayListIndexesOfOnes = ProfileCache.indexesOfOnes(hashMap.get(propertyName));
                                                                                                                                                    }
                                                                                                                                                    // A null list leaves the image unselected. contains
                                                                                                                                                    // compares boxed Integer values, so a logIndex of 4
                                                                                                                                                    // matches a listed 4.
                                                                                                                                                    if (arrayListIndexesOfOnes != null && arrayListIndexesOfOnes.contains(Integer.valueOf(cameraImageList.logIndex))) {
                                                                                                                                                        // Only ever set to true here. An image not listed
                                                                                                                                                        // keeps whatever isSelected value its constructor
                                                                                                                                                        // gave it.
                                                                                                                                                        cameraImageList.isSelected = true;
                                                                                                                                                    }
                                                                                                                                                    i9 = i10;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            i7 = i8;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // The adapter is built after the selection flags are
                                                                                                                                    // set, so it receives already-marked images.
                                                                                                                                    ArrayList<CameraModelSection> loadedModels = this.cameraModels;
                                                                                                                                    if (loadedModels != null) {
                                                                                                                                        // ToggleCellFunction is built around this activity
                                                                                                                                        // and handed to the adapter together with the
                                                                                                                                        // sections list.
                                                                                                                                        ToggleCellFunction toggleCellFunction = new ToggleCellFunction(this);
                                                                                                                                        this.cameraModelAdapter = new CameraModelAdapter(this, loadedModels, toggleCellFunction);
                                                                                                                                        ProfileBinding profileBinding9 = this.binding;
                                                                                                                                        if (profileBinding9 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            profileBinding9 = null;
                                                                                                                                        }
                                                                                                                                        // The camera list from the binding receives the
                                                                                                                                        // adapter and layout manager configured below.
                                                                                                                                        RecyclerView recyclerView4 = profileBinding9.cameraModelsRecyclerView;
                                                                                                                                        StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
                                                                                                                                        // headerOffset is set on the layout manager before
                                                                                                                                        // the manager is attached to the RecyclerView.
                                                                                                                                        stickyHeaderLayoutManager.headerOffset = -7;
                                                                                                                                        CameraModelAdapter cameraModelAdapter = this.cameraModelAdapter;
                                                                                                                                        if (cameraModelAdapter == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("cameraModelAdapter");
                                                                                                                                            cameraModelAdapter = null;
                                                                                                                                        }
                                                                                                                                        // showSections is set to false before the adapter is
                                                                                                                                        // attached to the list.
                                                                                                                                        cameraModelAdapter.showSections = false;
                                                                                                                                        // The adapter is attached first and the layout
                                                                                                                                        // manager second, both before onCreate returns.
                                                                                                                                        recyclerView4.setAdapter(cameraModelAdapter);
                                                                                                                                        recyclerView4.setLayoutManager(stickyHeaderLayoutManager);
                                                                                                                                        // setHasFixedSize(true) tells RecyclerView that
                                                                                                                                        // changes to the adapter's content do not change the
                                                                                                                                        // RecyclerView's own size.
                                                                                                                                        recyclerView4.setHasFixedSize(true);
                                                                                                                                    }
                                                                                                                                    // Normal exit. Returning here keeps the missing-view
                                                                                                                                    // throw at the end of the method from running.
                                                                                                                                    return;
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
        // Reached only when a lookup returned null. The message gives the full resource name of
        // the ID held in missingId.
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
        // A NullPointerException is thrown, so a missing view ends onCreate with a crash instead
        // of leaving a partly built screen.
        throw new NullPointerException(message);
    }
}
