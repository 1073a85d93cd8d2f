/*
 * Lays out album images inside a box view and records where each one lands. The constructor picks
 * an arrangement mode from the list size. arrangeFourthGroup, arrangeThirdGroup and
 * arrangeSecondGroup each take a slice of the shared imageHistoryList, place it, then call the
 * next lower group, ending in arrangeFirstGroup, which sorts the list by update date and tells the
 * listener. placeImages gives only images still at (0,0) a random position and tilt, copies them
 * onto matching entries by uid and reports each one. updateImagePosition writes a moved view's
 * position and rotation back to its entry.
 */
package app.imagehistory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.film.FilmType;
import app.logging.Logger2;
import util.ImageRotationUtils;
import app.support.util.CommonUtils;
import app.util.ClickDebounce;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.google.android.exoplayer2.extractor.mp4.c_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ImageHistoryArranger {
    public final Context context;
    public final WeldevikBoxView boxView;
    /**
     * Shared with the caller and changed in place: placement writes positions into its entries,
     * and arrangeFirstGroup reorders it.
     */
    public final ArrayList<AlbumImageModel> imageHistoryList;
    public final Listener listener;

    /**
     * Fixed at construction from the list size at that moment; later changes to the list do not
     * change it.
     */
    public final int arrangementMode;

    public interface Listener {
        void onArrangementUpdated();

        void onItemChanged(AlbumImageModel item);

        void onLayoutChanged(ConstraintLayout constraintLayout, boolean changed);
    }

    public ImageHistoryArranger(Context context, WeldevikBoxView constraintLayout, ArrayList imageHistoryList, Listener activity) {
        Intrinsics.checkNotNullParameter(imageHistoryList, "imageHistoryList");
        this.context = context;
        this.boxView = constraintLayout;
        this.imageHistoryList = imageHistoryList;
        this.listener = activity;
        // The more images there are, the more groups are filled
        int arrangementMode;
        int size = imageHistoryList.size();
        // Size 0 to 3 gives mode 1, 4 to 18 gives 2, 19 to 50 gives 3, 51 to 90 gives 4, and 91 or
        // more gives 5; for example 20 images give mode 3. The lower-bound checks always hold once
        // the earlier bands have been ruled out.
        if ((0 <= size ? 1 : 0) == 0 || !(size < 4)) {
            if ((4 <= size ? 1 : 0) == 0 || !(size < 19)) {
                arrangementMode = ((19 <= size ? 1 : 0) == 0 || !(size < 51)) ? ((51 <= size ? 1 : 0) == 0 || !(size < 91)) ? 5 : 4 : 3;
            } else {
                arrangementMode = 2;
            }
        } else {
            arrangementMode = 1;
        }
        this.arrangementMode = arrangementMode;
    }

    /**
     * Places a group with an empty Rect as its area; placeImages uses that area only in the branch
     * where c_2.a(group) is (0,0).
     */
    public static void placeImagesDefault(ImageHistoryArranger arranger, ArrayList list, int i) {
        Rect rect = new Rect();
        arranger.getClass();
        arranger.placeImages(list, i, rect);
    }

    public final void arrangeFirstGroup() {
        // The view is split into a 12 by 14 grid and the area is centred in it. With a value x
        // from c_2.c(1), the area starts (12 - x) / 2 cells from the left and spans x cells. For
        // example, a 1200 px wide view gives 100 px cells, and x = 4 gives left 400 and right 800.
        Rect bounds = getBoundsRect();
        float cellWidth = bounds.width() / 12.0f;
        float cellHeight = bounds.height() / 14.0f;
        float right = (c_2.c(1).x * cellWidth) + (((12.0f - c_2.c(1).x) / 2.0f) * cellWidth);
        float bottom = ((((14.0f - c_2.c(1).y) / 2.0f) * cellHeight) + (c_2.c(1).y * cellHeight));
        RectF rectF = new RectF(((12.0f - c_2.c(1).x) / 2.0f) * cellWidth, ((14.0f - c_2.c(1).y) / 2.0f) * cellHeight, right, bottom);
        // Takes the first images up to the end of the range from c_2.b(1), or the whole list in
        // mode 1; in other modes the list must hold that many entries or get() throws.
        int intValue = c_2.b(1).getEndInclusive().intValue();
        if (this.arrangementMode == 1) {
            intValue = this.imageHistoryList.size();
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < intValue; i++) {
            arrayList.add(this.imageHistoryList.get(i));
        }
        Rect rect = new Rect();
        rectF.roundOut(rect);
        placeImages(arrayList, 1, rect);
        // Runs after placement, which stamped newly placed entries with the current date, so
        // ascending order puts them after entries with older dates; entries with no date sort
        // first.
        if (this.imageHistoryList.size() > 1) {
            CollectionsKt.sortWith(this.imageHistoryList, new HistoryDateComparator<>());
        }
        // Every higher group ends here and only this method notifies onArrangementUpdated, so the
        // listener hears once per arrangement call.
        this.listener.onArrangementUpdated();
    }

    public final void arrangeSecondGroup() {
        Rect bounds = getBoundsRect();
        float cellWidth = bounds.width() / 12.0f;
        float cellHeight = bounds.height() / 14.0f;
        float right = (c_2.c(2).x * cellWidth) + (((12.0f - c_2.c(2).x) / 2.0f) * cellWidth);
        float bottom = (c_2.c(2).y * cellHeight) + ((((14.0f - c_2.c(2).y) / 2) * cellHeight));
        RectF rectF = new RectF(((12.0f - c_2.c(2).x) / 2.0f) * cellWidth, ((14.0f - c_2.c(2).y) / 2) * cellHeight, right, bottom);
        // The slice starts at the range start from c_2.b(2). When this group matches the
        // arrangement mode it runs to the end of the list; otherwise it holds c_2.d(2) images.
        int start = c_2.b(2).getStart().intValue();
        int count = this.arrangementMode != 2 ? c_2.d(2) : this.imageHistoryList.size() - start;
        ArrayList arrayList = new ArrayList();
        int end = count + start;
        for (; start < end; start++) {
            arrayList.add(this.imageHistoryList.get(start));
        }
        Rect rect = new Rect();
        rectF.roundOut(rect);
        placeImages(arrayList, 2, rect);
        // Lower groups are placed after this one, down to group 1.
        arrangeFirstGroup();
    }

    public final void arrangeThirdGroup() {
        int start = c_2.b(3).getStart().intValue();
        // In mode 3 the slice takes every image from the start index on; in other modes its length
        // is c_2.d(3).
        int count = this.arrangementMode != 3 ? c_2.d(3) : this.imageHistoryList.size() - start;
        ArrayList arrayList = new ArrayList();
        int end = count + start;
        for (; start < end; start++) {
            arrayList.add(this.imageHistoryList.get(start));
        }
        placeImagesDefault(this, arrayList, 3);
        arrangeSecondGroup();
    }

    public final void arrangeFourthGroup() {
        int start = c_2.b(4).getStart().intValue();
        int count = this.arrangementMode != 4 ? c_2.d(4) : this.imageHistoryList.size() - start;
        ArrayList arrayList = new ArrayList();
        int end = count + start;
        for (; start < end; start++) {
            arrayList.add(this.imageHistoryList.get(start));
        }
        placeImagesDefault(this, arrayList, 4);
        // Calling this fills groups 4, 3, 2 and 1 in that order.
        arrangeThirdGroup();
    }

    public final void placeImages(ArrayList images, int group, Rect area) {
        // Holds the points of every image in the group, placed or not, so unplaced ones add (0,0);
        // scatterPoints keeps new points at least 10 units from all of them.
        ArrayList existingPoints = new ArrayList();
        for (AlbumImageModel image : (ArrayList<AlbumImageModel>) images) {
            AlbumImagesEntity entity = image.albumImageEntity;
            existingPoints.add(new Point((int) entity.xPosition, (int) entity.yPosition));
        }
        // Only images without a position yet are placed
        ArrayList unplacedImages = new ArrayList();
        for (Object o : images) {
            AlbumImagesEntity entity4 = ((AlbumImageModel) o).albumImageEntity;
            // An exact (0,0) is the only marker of an unplaced image.
            if ((entity4.xPosition == 0.0f) && entity4.yPosition == 0.0f) {
                unplacedImages.add(o);
            }
        }
        ArrayList points;
        // A non-zero c_2.a(group) samples around the centred cell area; (0,0) scatters points
        // uniformly inside the given area instead.
        if (!(c_2.a(group).x == 0 && c_2.a(group).y == 0)) {
            // Groups with a spread are scattered around the centre of their cell area
            int size = unplacedImages.size();
            Rect bounds = getBoundsRect();
            float cellWidth = bounds.width() / 12.0f;
            float cellHeight = bounds.height() / 14.0f;
            float left = ((12.0f - c_2.c(group).x) / 2.0f) * cellWidth;
            float top = ((14.0f - c_2.c(group).y) / 2.0f) * cellHeight;
            float right = c_2.c(group).x * cellWidth + left;
            float bottom = c_2.c(group).y * cellHeight + top;
            // f2 and f3 are half the area's width and height in pixels, and f4 and f5 are half of
            // c_2.a(group) converted from cells to pixels; the samplers receive these together
            // with the area edges.
            float f2 = c_2.c(group).x * cellWidth / 2.0F;
            float f3 = c_2.c(group).y * cellHeight / 2.0F;
            float f4 = c_2.a(group).x * cellWidth / 2.0F;
            float f5 = c_2.a(group).y * cellHeight / 2.0F;
            points = new ArrayList();
            BoundedGaussianSampler sampler = new BoundedGaussianSampler(f2, f4, left, right);
            BoundedGaussianSampler sampler2 = new BoundedGaussianSampler(f3, f5, top, bottom);
            // A sample outside the view bounds is dropped and drawn again until there is one point
            // per unplaced image. The loop runs at least once, so with no unplaced images one
            // spare point is made and never used.
            do {
                float x = sampler.sample();
                float y = sampler2.sample();
                Point point = new Point((int) x, (int) y);
                if (bounds.contains(point.x, point.y)) {
                    points.add(point);
                }
            } while (points.size() < size);
        } else {
            // This call also appends its new points to existingPoints.
            points = PointScatter.scatterPoints(area, unplacedImages.size(), existingPoints);
        }
        int index = 0;
        for (Object o : unplacedImages) {
            int index2 = index + 1;
            if (index < 0) {
                CommonUtils.throwIndexOverflow();
                throw null;
            }
            AlbumImageModel image = (AlbumImageModel) o;
            // Each placed image gets a whole-number tilt drawn from -35..35 by
            // ClickDebounce.randomInRange.
            IntRange angleRange = new IntRange(-35, 35);
            float angle = ClickDebounce.randomInRange(Random.Default, angleRange);
            Object pointObject = points.get(index);
            Intrinsics.checkNotNullExpressionValue(pointObject, "randomPoints[index]");
            Point point2 = (Point) pointObject;
            AlbumImagesEntity entity6 = image.albumImageEntity;
            entity6.xPosition = point2.x;
            entity6.yPosition = point2.y;
            entity6.boxViewRotationAngle = angle;
            // Copies the new placement onto every list entry with the same uid, stamps it with the
            // current time and reports it. An image whose uid is not in the list is positioned but
            // never reported.
            for (AlbumImageModel image2 : this.imageHistoryList) {
                AlbumImagesEntity ent2 = image2.albumImageEntity;
                long uid = ent2.uid;
                AlbumImagesEntity placed = image.albumImageEntity;
                if (uid == placed.uid) {
                    ent2.xPosition = placed.xPosition;
                    ent2.yPosition = placed.yPosition;
                    ent2.boxViewRotationAngle = placed.boxViewRotationAngle;
                    ent2.boxUpdatedDate = new Date();
                    this.listener.onItemChanged(image2);
                }
            }
            index = index2;
        }
    }

    /**
     * The measured size is 0 before layout, which makes every cell 0 wide, so arrangement needs a
     * measured box view.
     */
    public final Rect getBoundsRect() {
        WeldevikBoxView view = this.boxView;
        return new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public final void updateImagePosition(View updatedView) {
        Unit unit;
        if (updatedView != null) {
            int i = 0;
            int arrayPosition = -1;
            Iterator<AlbumImageModel> it = this.imageHistoryList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AlbumImageModel imageModel = it.next();
                // The view id is matched against the entity uid, so views must carry the uid as
                // their id.
                if ((imageModel.albumImageEntity.uid == updatedView.getId() ? 1 : 0) != 0) {
                    arrayPosition = i;
                    break;
                }
                i++;
            }
            // A view that matches no entry is ignored without a log.
            if (arrayPosition == -1) {
                return;
            }
            int currentOrientation;
            // Rotation index 0, 1, 2 and 3 maps to orientation 1, 3, 2 and 4; any other value
            // falls back to 1.
            int orientRotIndex = (int) this.imageHistoryList.get(arrayPosition).weldevikImageEntityModel.weldevikImageEntity.currentRotation;
            if (orientRotIndex == 0) {
                currentOrientation = 1;
            } else if (orientRotIndex == 1) {
                currentOrientation = 3;
            } else if (orientRotIndex != 2) {
                currentOrientation = orientRotIndex != 3 ? 1 : 4;
            } else {
                currentOrientation = 2;
            }

            AlbumImagesEntity entity = this.imageHistoryList.get(arrayPosition).albumImageEntity;
            Date date = new Date();
            entity.getClass();
            entity.boxUpdatedDate = date;
            this.imageHistoryList.get(arrayPosition).albumImageEntity.isAnimationCompleted = true;
            AlbumImagesEntity albumImagesEntity2 = this.imageHistoryList.get(arrayPosition).albumImageEntity;

            // Store the rotation relative to the image orientation, normalised to -180..180
            float rotationAngle = updatedView.getRotation() - ImageRotationUtils.toDegrees(currentOrientation);
            // Java's % keeps the sign of the dividend, so adding 360 first covers angles down to
            // -360. For example, 270 gives 630 % 360 = 270, folded to -90. An angle of -600 gives
            // -240, folded to 120, and -400 gives -40, which is kept.
            float finalRotationAngle = ((rotationAngle + 360.0F) % 360.0F);

            if (finalRotationAngle > 180.0f) {
                finalRotationAngle = -(360 - finalRotationAngle);
            } else if (finalRotationAngle < -180.0f) {
                finalRotationAngle = 360 - Math.abs(finalRotationAngle);
            }
            albumImagesEntity2.boxViewRotationAngle = finalRotationAngle;
            AlbumImageModel imageToUpdate = this.imageHistoryList.get(arrayPosition);
            // getX and getY include the view's translation, so the stored position is where the
            // view is drawn.
            this.imageHistoryList.get(arrayPosition).albumImageEntity.xPosition = updatedView.getX();
            this.imageHistoryList.get(arrayPosition).albumImageEntity.yPosition = updatedView.getY();
            Intrinsics.checkNotNullExpressionValue(imageToUpdate, "imageHistoryList[arrayPosition]");
            this.listener.onItemChanged(imageToUpdate);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Only a null view reaches this log; the not-found case returned earlier.
        if (unit == null) {
            Logger2.log(6, "Context:ImageHistoryActivity, Msg:updated view is null");
        }
    }

    public static final class PointScatter {
        // Random points inside rect, each at least 10 away from all points placed so far
        public static ArrayList scatterPoints(Rect rect, int pointCount, ArrayList existingPoints) {
            Intrinsics.checkNotNullParameter(rect, "<this>");
            if (pointCount == 0) {
                return new ArrayList();
            }
            ArrayList arraylist = new ArrayList();
            do {
                IntRange xRange = new IntRange(rect.left, rect.right);
                Random.Default random = Random.Default;
                int x = ClickDebounce.randomInRange(random, xRange);
                int y = ClickDebounce.randomInRange(random, new IntRange(rect.top, rect.bottom));
                Point point = new Point(x, y);
                ArrayList distances = new ArrayList();
                for (Point existing : (ArrayList<Point>) existingPoints) {
                    PointF pointfa = new PointF(point);
                    PointF pointfb = new PointF(existing);
                    double f1 = Math.pow(pointfb.x - pointfa.x, 2.0);
                    distances.add(Double.valueOf(Math.sqrt(Math.pow(pointfb.y - pointfa.y, 2.0) + f1)));
                }
                // Sorting puts the smallest distance first for the check below.
                if (distances.size() > 1) {
                    Collections.sort(distances);
                }
                if (distances.size() == 0 || ((Number) CollectionsKt.first(distances)).doubleValue() >= 10.0) {
                    // Accepted points also go into the caller's list, so later tries keep clear of
                    // them and the caller sees that list grown.
                    existingPoints.add(point);
                    arraylist.add(point);
                }
            } while (arraylist.size() != pointCount);
            return arraylist;
        }

        /**
         * The base size is screen height / 640 * 94 * 1.5 / 3, so a 1280 px tall screen gives 94.
         * For WIDE film an image counts as tall when height exceeds width; for other film it
         * counts as broad when width exceeds height. Those cases keep the base as width and scale
         * the height; the rest keep it as height and scale the width. For example, non-WIDE 300 by
         * 200 gives 94 by about 62.7.
         */
        public static Pair computeCellSize(FilmType filmType, int width, int height) {
            float size = new Size(Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels).getHeight() / 640.0F * 94 * 1.5F / 3.0F;
            float ratio = (float) width / height;
            float scaledSize = size * ratio;
            boolean tall = false;
            boolean broad = false;

            FilmType type = FilmType.WIDE;
            if (filmType == type) {
                tall = height > width;
            } else {
                broad = width > height;
            }

            float w;
            float h;
            if (!broad && !tall) {
                h = size;
                w = scaledSize;
            } else {
                w = size;
                h = size / ratio;
            }
            return new Pair<>(w, h);
        }
    }

}
