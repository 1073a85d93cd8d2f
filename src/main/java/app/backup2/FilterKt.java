/*
 * Filters album images by three criteria, each in its own method that reports its result through a
 * callback. The card-type method reloads all images of the all-photos album and keeps the chosen
 * sizes. The tag method keeps images that carry every selected tag and builds the tag list for
 * display. The date method keeps images inside an optional range. FilterParams holds the chosen
 * criteria as a serializable value.
 */
package app.backup2;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.film.FilmType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.ClickDebounce;

public final class FilterKt {

	/**
	 * A new instance selects no card type and no tags, has an open date range (null, null) and has
	 * filterApplied false.
	 */
	public static final class FilterParams implements Serializable {
		public EnumSet<FilmType> selectedCardType;
		public final ArrayList<ManualTag2> selectedManualTags;
		public Pair<? extends Date, ? extends Date> selectedDate;
		public boolean filterApplied;

		public FilterParams() {
			this(null);
		}

		/**
		 * Builds the same empty state as the no-argument constructor; the argument is not read.
		 */
		public FilterParams(Object ignored) {
			this.selectedCardType = EnumSet.noneOf(FilmType.class);
			this.selectedManualTags = new ArrayList<>();
			this.selectedDate = new Pair<>(null, null);
			this.filterApplied = false;
		}

		@Override
		public final boolean equals(Object o) {
			return this == o || (o instanceof FilterParams && Intrinsics.areEqual(this.selectedCardType, ((FilterParams) o).selectedCardType) && Intrinsics.areEqual(this.selectedManualTags, ((FilterParams) o).selectedManualTags) && Intrinsics.areEqual(this.selectedDate, ((FilterParams) o).selectedDate) && this.filterApplied == ((FilterParams) o).filterApplied);
		}

		@Override
		public final int hashCode() {
			// Combines with multiplier 31: ((cardType*31 + tags)*31 + date)*31 + (1 if applied,
			// else 0).
			return (this.filterApplied ? 1 : 0) + (this.selectedDate.hashCode() + (this.selectedManualTags.hashCode() + (this.selectedCardType.hashCode() * 31)) * 31) * 31;
		}

		@Override
		public final String toString() {
			return "filterParams(selectedCardType=" + this.selectedCardType + ", selectedManualTags=" + this.selectedManualTags + ", selectedDate=" + this.selectedDate + ", filterApplied=" + this.filterApplied + ")";
		}
	}

	/**
	 * The current contents of filterResult are not read: every image is reloaded from the
	 * all-photos album and filterResult is replaced with the matches. Results are grouped by size
	 * in the order mini, wide, square, so selecting SQUARE and MINI gives all mini images first
	 * and then all square ones. An empty selection gives an empty list.
	 */
	public static final void filterByCardType(EnumSet selectedCardType, ArrayList filterResult, Function1 callback) {
		Lazy lazyInstance = WeldevikDatabaseClient.lazyInstance;
		WeldevikDatabaseClient client = WeldevikDatabaseClient.InstanceAccessor.get();
		WeldevikDatabaseClient.InstanceAccessor.get();
		Iterable images = WeldevikDatabaseClient.loadImageHistoryWithDefault(client, WeldevikDatabaseClient.getAllPhotosAlbumId(), null, 6);
		// card size codes: mini 0, square 1, wide 2
		ArrayList cardSizes = new ArrayList();
		if (selectedCardType.contains(FilmType.MINI)) {
			cardSizes.add(0);
		}
		if (selectedCardType.contains(FilmType.WIDE)) {
			cardSizes.add(2);
		}
		if (selectedCardType.contains(FilmType.SQUARE)) {
			cardSizes.add(1);
		}
		ArrayList matches = new ArrayList();
		Iterator sizeIterator = cardSizes.iterator();
		while (sizeIterator.hasNext()) {
			Number number = (Number) sizeIterator.next();
			int cardSize = number.intValue();
			ArrayList sameSize = new ArrayList();
			Iterator imageIterator = images.iterator();
			while (imageIterator.hasNext()) {
				Object image = imageIterator.next();
				// The image scan repeats for each selected size; a cardType equals at most one
				// code, so no image is added twice.
				if (((AlbumImageModel) image).weldevikImageEntityModel.weldevikImageEntity.cardType == cardSize) {
					sameSize.add(image);
				}
			}
			matches.addAll(sameSize);
		}
		filterResult.clear();
		filterResult.addAll(matches);
		callback.invoke(filterResult);
	}

	/**
	 * Keeps images whose tag list contains every selected tag, using equals, so selecting A and B
	 * drops an image tagged only A. With nothing selected, every image is kept. It also returns
	 * the tags found on the kept images, each marked selected when its uid matches a selected tag.
	 */
	public static final void filterByManualTags(ArrayList selectedManuelTag, ArrayList filterResult, Function2 callback) {
		ArrayList tagList = new ArrayList();
		ArrayList collectedTags = new ArrayList();
		ArrayList matchedImages = new ArrayList();
		Iterator imageIterator = filterResult.iterator();
		while (imageIterator.hasNext()) {
			AlbumImageModel model = (AlbumImageModel) imageIterator.next();
			List<ManualTag2> tags = model.weldevikImageEntityModel.manualTagEntityList;
			boolean include = true;
			boolean containsAll = true;
			for (Object selectedTag : selectedManuelTag) {
				if (!tags.contains(selectedTag)) {
					containsAll = false;
				}
			}
			if (!selectedManuelTag.isEmpty() && !containsAll) {
				include = false;
			}
			if (include) {
				collectedTags.addAll(model.weldevikImageEntityModel.manualTagEntityList);
				matchedImages.add(model);
			}
		}
		// keep only the first tag of each id
		HashSet seenIds = new HashSet();
		ArrayList uniqueTags = new ArrayList();
		Iterator tagIterator = collectedTags.iterator();
		while (tagIterator.hasNext()) {
			Object tag = tagIterator.next();
			if (seenIds.add(((ManualTag2) tag).uid)) {
				uniqueTags.add(tag);
			}
		}
		tagList.addAll(uniqueTags);
		Iterator listIterator = tagList.iterator();
		while (listIterator.hasNext()) {
			ManualTag2 tag = (ManualTag2) listIterator.next();
			Iterator selectedIterator = selectedManuelTag.iterator();
			while (selectedIterator.hasNext()) {
				ManualTag2 selectedTag = (ManualTag2) selectedIterator.next();
				if (tag.uid == selectedTag.uid) {
					// This sets the flag on the tag objects taken from the image models
					// themselves. Tags that match no selection keep whatever flag they already
					// had.
					tag.selected = true;
				}
			}
		}
		// filterResult is replaced in place before the callback, so the caller's list now holds
		// only the kept images.
		filterResult.clear();
		filterResult.addAll(matchedImages);
		callback.invoke(filterResult, tagList);
	}

	/**
	 * Bounds are inclusive (date >= start, date <= end). The callback receives a new list, not
	 * filterResult.
	 */
	public static final void filterByDate(Pair selectedDate, ArrayList filterResult, Function1 callback) {
		ArrayList filtered = new ArrayList();
		Date startDate = (Date) selectedDate.getFirst();
		Date endDate = (Date) selectedDate.getSecond();
		// With a start date, images without a date tag are dropped, and filterResult itself is
		// overwritten with the remaining images.
		if (startDate != null) {
			ArrayList withDate = new ArrayList();
			Iterator imageIterator = filterResult.iterator();
			while (imageIterator.hasNext()) {
				Object image = imageIterator.next();
				if (((AlbumImageModel) image).weldevikImageEntityModel.dateTagEntity != null) {
					withDate.add(image);
				}
			}
			filterResult.clear();
			filterResult.addAll(withDate);
			if (endDate != null) {
				ArrayList inRange = new ArrayList();
				Iterator rangeIterator = filterResult.iterator();
				while (rangeIterator.hasNext()) {
					Object image = rangeIterator.next();
					AlbumImageModel model = (AlbumImageModel) image;
					// a missing or unparsable date counts as now
					DateTagEntity dateTag = model.weldevikImageEntityModel.dateTagEntity;
					Date imageDate = null;
					if (dateTag != null && dateTag.date != null) {
						imageDate = ClickDebounce.parseDate(ClickDebounce.formatDate(dateTag.date), Locale.getDefault());
					}
					if (imageDate == null) {
						imageDate = new Date();
					}
					boolean matches = false;
					// The end check reads the same date tag again, so an image passes when start
					// <= date <= end.
					if (imageDate.compareTo(startDate) >= 0) {
						DateTagEntity endDateTag = model.weldevikImageEntityModel.dateTagEntity;
						Date endImageDate = null;
						if (endDateTag != null && endDateTag.date != null) {
							endImageDate = ClickDebounce.parseDate(ClickDebounce.formatDate(endDateTag.date), Locale.getDefault());
						}
						if (endImageDate == null) {
							endImageDate = new Date();
						}
						matches = endImageDate.compareTo(endDate) <= 0;
					}
					if (matches) {
						inRange.add(image);
					}
				}
				filtered.addAll(inRange);
			} else {
				ArrayList afterStart = new ArrayList();
				Iterator startIterator = filterResult.iterator();
				while (startIterator.hasNext()) {
					Object image = startIterator.next();
					DateTagEntity dateTag = ((AlbumImageModel) image).weldevikImageEntityModel.dateTagEntity;
					Date imageDate = null;
					if (dateTag != null && dateTag.date != null) {
						imageDate = ClickDebounce.parseDate(ClickDebounce.formatDate(dateTag.date), Locale.getDefault());
					}
					if (imageDate == null) {
						imageDate = new Date();
					}
					if (imageDate.compareTo(startDate) >= 0) {
						afterStart.add(image);
					}
				}
				filtered.addAll(afterStart);
			}
		} else if (endDate != null) {
			ArrayList beforeEnd = new ArrayList();
			Iterator endIterator = filterResult.iterator();
			while (endIterator.hasNext()) {
				Object image = endIterator.next();
				DateTagEntity dateTag = ((AlbumImageModel) image).weldevikImageEntityModel.dateTagEntity;
				Date imageDate = null;
				if (dateTag != null && dateTag.date != null) {
					imageDate = ClickDebounce.parseDate(ClickDebounce.formatDate(dateTag.date), Locale.getDefault());
				}
				if (imageDate == null) {
					imageDate = new Date();
				}
				if (imageDate.compareTo(endDate) <= 0) {
					beforeEnd.add(image);
				}
			}
			filtered.addAll(beforeEnd);
		} else {
			// With no bounds, every image passes unchanged.
			filtered.addAll(filterResult);
		}
		callback.invoke(filtered);
	}

}
