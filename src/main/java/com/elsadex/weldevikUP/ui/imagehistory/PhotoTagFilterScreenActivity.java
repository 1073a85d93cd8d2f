/*
 * Narrows the library by card type, date range and manual tag. onCreate takes the filter passed
 * in, keeping a fresh default when there is none, wires the buttons to shared click-handler
 * classes and runs applyFilter once. That first run fills the tag list and the empty-result text
 * for the starting filter. selectFilmType toggles a type in the filter's card-type set, and
 * refreshFilterUi mirrors that set on the three buttons. applyFilter chains three filter steps
 * through callbacks, each handing its output to the next; the last step refills filteredImages and
 * the list the tag adapter shows.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.album2.AlbumImageModel;
import app.backup2.DialogFactory;
import app.backup2.FilterKt;
import app.bellenor.BelleNorActivity2;
import app.binding.ActivityLayoutBinding2;
import app.carousel.TagAdapter;
import app.database.entity.ManualTag2;
import app.film.FilmType;
import app.imagehistory.BackPressCallback;
import app.imagehistory.DialogClickListener;
import app.imagehistory.FilterResetClickListener;
import app.imagehistory.MiniSizeClickListener;
import app.imagehistory.StartDateCallback;
import app.imagehistory.TagFilterClickListener;
import app.imagehistory.TagFilterClickListener2;
import app.imagehistory.TagViewBinder;
import app.listeners.ClickDispatcher;

import com.elsadex.instaxup.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;

import kotlin.Pair;

/**
 * The library's filter screen: card types (mini, square, wide), a date range and the manual tags
 * of the saved images. It gets the library's ImageTagFilter under the "imageTagFilter" extra and
 * hands it back, with the images that match, when the user applies it.
 */
public final class PhotoTagFilterScreenActivity extends BelleNorActivity2 {
    public static final int REQUEST_CODE = 4;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The companion objects through which Kotlin code reached the filter state; the state itself is
     * ImageHistoryActivity.tagFilterState. Click handlers still read them (ImageHistoryActivity.Companion
     * and FILTER_COMPANION).
     */
    public static final class Companion {
    }

    public static final class FilterCompanion {
    }

    /** What the library is filtered by, and the images that matched. */
    public static final class ImageTagFilter implements Serializable {
        /**
         * All three card types start selected, so a new filter keeps every type until
         * selectFilmType takes one out.
         */
        public EnumSet<FilmType> selectedCardType = EnumSet.of(FilmType.MINI, FilmType.SQUARE, FilmType.WIDE);
        public final ArrayList<ManualTag2> selectedManualTags = new ArrayList<>();
        /**
         * Starts with neither end of the range set.
         */
        public Pair<Date, Date> selectedDate = new Pair<>(null, null);
        public boolean filterApplied;
        public final ArrayList<AlbumImageModel> filteredImages = new ArrayList<>();

        /**
         * The argument is ignored; both this screen and ImageHistoryActivity pass null.
         */
        public ImageTagFilter(Object ignored) {
        }
    }

    public ActivityLayoutBinding2 layoutBinding;
    /**
     * Replaced in onCreate by the filter from the intent when there is one; otherwise this
     * default, with every card type, no tags and no dates, is used.
     */
    public ImageTagFilter tagFilter = new ImageTagFilter(null);
    public final ArrayList<ManualTag2> manualTagsList = new ArrayList<>();
    public String chooseStartDate;
    public String chooseEndDate;
    public String startDate;
    public String endDate;
    public Long minDate;
    public long endDateMillis = System.currentTimeMillis();
    public Calendar calendar = Calendar.getInstance();
    public Calendar endDateCalendarInstance = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutBinding2 binding = ActivityLayoutBinding2.inflate(getLayoutInflater());
        layoutBinding = binding;
        setContentView(binding.getRoot());
        Serializable extra = getIntent().getSerializableExtra("imageTagFilter");
        // The instanceof test also turns away a missing extra, which leaves the default filter in
        // place.
        if (extra instanceof ImageTagFilter) {
            tagFilter = (ImageTagFilter) extra;
        }
        chooseStartDate = getString(R.string.start_date);
        chooseEndDate = getString(R.string.end_date);
        binding.startDateText.setText(chooseStartDate);
        binding.endDateText.setText(chooseEndDate);
        binding.photoTagFilterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds manualTagsList itself, so applyFilter refills that list in place and
        // notifies the adapter instead of creating a new one.
        binding.photoTagFilterRecyclerView.setAdapter(new TagAdapter(manualTagsList, new TagViewBinder(this)));
        binding.btnBack.setOnClickListener(new MiniSizeClickListener(this, 0));
        binding.btnMini.setOnClickListener(new MiniSizeClickListener(this, 1));
        binding.btnSquare.setOnClickListener(new TagFilterClickListener(this, 1));
        binding.btnWide.setOnClickListener(new FilterResetClickListener(this, 1));
        binding.btnReset.setOnClickListener(new FilterResetClickListener(this, 0));
        binding.btnApply.setOnClickListener(new TagFilterClickListener(this, 0));
        binding.startDateText.setOnClickListener(v -> DialogFactory.showDatePicker(this, calendar, System.currentTimeMillis(), null, new StartDateCallback(this)));
        binding.endDateText.setOnClickListener(new ClickDispatcher(5, this));
        // These handlers are built after tagFilter was taken from the intent, so they receive the
        // filter that was passed in, not the default.
        binding.btnClearStartDate.setOnClickListener(new DialogClickListener(0, binding, this, tagFilter));
        binding.btnClearEndDate.setOnClickListener(new TagFilterClickListener2(binding, this, tagFilter));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        // Runs after the adapter and listeners are set, so the first pass can fill the tag list
        // and set the no-data text.
        refreshFilterUi();
        applyFilter();
    }

    /** Adds a card type to the filter, or takes it out when it is in. */
    public final void selectFilmType(FilmType filmType) {
        // EnumSet.remove returns false when the type was absent, so one call both tests and
        // removes. For example, with MINI and SQUARE selected, toggling WIDE adds it, while
        // toggling MINI leaves only SQUARE.
        if (!tagFilter.selectedCardType.remove(filmType)) {
            tagFilter.selectedCardType.add(filmType);
        }
    }

    /** Shows which card types are selected. */
    public final void refreshFilterUi() {
        layoutBinding.btnMini.setSelected(tagFilter.selectedCardType.contains(FilmType.MINI));
        layoutBinding.btnSquare.setSelected(tagFilter.selectedCardType.contains(FilmType.SQUARE));
        layoutBinding.btnWide.setSelected(tagFilter.selectedCardType.contains(FilmType.WIDE));
    }

    /**
     * Runs the library filter (card type, then date, then manual tags) into filteredImages and
     * offers the tags of the images that are left.
     */
    public final void applyFilter() {
        // The card-type set and the date pair are shared with the filter by reference, while the
        // tags are copied into the params' own list.
        FilterKt.FilterParams params = new FilterKt.FilterParams(null);
        params.selectedCardType = tagFilter.selectedCardType;
        params.selectedManualTags.addAll(tagFilter.selectedManualTags);
        params.selectedDate = tagFilter.selectedDate;
        ArrayList<AlbumImageModel> result = new ArrayList<>();
        // Card type runs first, then date on its output, byDate, then manual tags. The last
        // callback receives the images left and the tags they carry.
        FilterKt.filterByCardType(params.selectedCardType, result, unused -> {
            FilterKt.filterByDate(params.selectedDate, result, byDate -> {
                FilterKt.filterByManualTags(params.selectedManualTags, (ArrayList) byDate, (images, tags) -> {
                    // Both lists are final and referenced elsewhere (the adapter holds
                    // manualTagsList), so they are cleared and refilled rather than replaced.
                    tagFilter.filteredImages.clear();
                    tagFilter.filteredImages.addAll((ArrayList<AlbumImageModel>) images);
                    manualTagsList.clear();
                    manualTagsList.addAll((ArrayList<ManualTag2>) tags);
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
        if (layoutBinding.photoTagFilterRecyclerView.getAdapter() != null) {
            layoutBinding.photoTagFilterRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // INVISIBLE rather than GONE keeps the text's space in the layout when images match.
        layoutBinding.noDataFoundTextview.setVisibility(tagFilter.filteredImages.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }
}
