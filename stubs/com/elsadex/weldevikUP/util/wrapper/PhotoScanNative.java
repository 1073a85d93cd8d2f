package com.elsadex.weldevikUP.util.wrapper;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native library libPhotoScanWrapper (not in the tree, and it would not load
 * here): the functions PhotoScanWrapper declares, done with OpenCV's Java API
 * (org.openpnp:opencv, which carries desktop natives). Mats arrive as native addresses, as over
 * JNI; images held by a Mat from Utils.bitmapToMat are RGBA.
 */
public final class PhotoScanNative {

    static {
        nu.pattern.OpenCV.loadLocally();
    }

    private PhotoScanNative() {
    }

    /** Loads OpenCV's natives (the static block), in place of System.loadLibrary. */
    public static void load() {
    }

    public static String getOpenCVVersion() {
        return Core.VERSION;
    }

    /**
     * Finds the card: the largest four-cornered contour in the mask rect (the whole image when the
     * rect is empty) that covers more than 5% of it. The corners go out as
     * [tlX, tlY, trX, trY, blX, blY, brX, brY] in image coordinates, all zero when none is found;
     * when found the image is written to pathToSave and its path returned.
     */
    public static DetectRectResponse detectRectInImage(long imageAddress, boolean visualizeEdge, boolean saveEdgeImage,
                                                       int x, int y, int width, int height, float cardRatio,
                                                       boolean bSquareKernel, boolean isEBTFilm, String pathToSave,
                                                       boolean experimental, int scanMode) {
        Mat image = borrow(imageAddress);
        Rect roi = new Rect(0, 0, image.cols(), image.rows());
        if (width > 0 && height > 0) {
            roi = new Rect(Math.max(0, x), Math.max(0, y), Math.min(width, image.cols() - Math.max(0, x)),
                    Math.min(height, image.rows() - Math.max(0, y)));
        }
        Point[] corners = findQuad(gray(image.submat(roi)), 0.05);
        DetectRectResponse response = new DetectRectResponse();
        int[] points = new int[8];
        if (corners != null) {
            for (Point p : corners) {
                p.x += roi.x;
                p.y += roi.y;
            }
            points = toArray(corners);
            set(response, "rotationAngle", Imgproc.minAreaRect(new MatOfPoint2f(corners)).angle);
            if (pathToSave != null && !pathToSave.isEmpty() && write(image, pathToSave)) {
                set(response, "outputImagePath", pathToSave);
            }
        }
        set(response, "pointsIntArray", points);
        set(response, "detectedCornerPoints", points.clone());
        return response;
    }

    /**
     * Maps the four corners onto an upright rectangle whose short side over long side is
     * aspectRatio (the card's), with the long side as measured, and writes it to pathToSave.
     */
    public static String deskewImage(long imageAddress, float aspectRatio, boolean isEBT, int[] rectEdgePoints,
                                      String pathToSave) {
        Mat image = borrow(imageAddress);
        Point tl = new Point(rectEdgePoints[0], rectEdgePoints[1]);
        Point tr = new Point(rectEdgePoints[2], rectEdgePoints[3]);
        Point bl = new Point(rectEdgePoints[4], rectEdgePoints[5]);
        Point br = new Point(rectEdgePoints[6], rectEdgePoints[7]);
        double w = (dist(tl, tr) + dist(bl, br)) / 2;
        double h = (dist(tl, bl) + dist(tr, br)) / 2;
        if (image.empty() || w < 1 || h < 1) return "";
        float ratio = aspectRatio > 1 ? 1 / aspectRatio : aspectRatio;
        if (ratio > 0) {
            if (w >= h) h = w * ratio; else w = h * ratio;
        }
        MatOfPoint2f src = new MatOfPoint2f(tl, tr, br, bl);
        MatOfPoint2f dst = new MatOfPoint2f(new Point(0, 0), new Point(w - 1, 0), new Point(w - 1, h - 1), new Point(0, h - 1));
        Mat out = new Mat();
        Imgproc.warpPerspective(image, out, Imgproc.getPerspectiveTransform(src, dst), new Size(Math.round(w), Math.round(h)));
        return write(out, pathToSave) ? pathToSave : "";
    }

    /** Gives the image the mask's shape: the mask (scaled to the image) sets the alpha. */
    public static String maskImage(long imageAddress, String path, String pathToSave) {
        Mat image = rgba(borrow(imageAddress));
        Mat mask = Imgcodecs.imread(path, Imgcodecs.IMREAD_UNCHANGED);
        if (mask.empty()) return "";
        Imgproc.resize(mask, mask, image.size());
        List<Mat> maskChannels = new ArrayList<>();
        Core.split(mask, maskChannels);
        List<Mat> channels = new ArrayList<>();
        Core.split(image, channels);
        Mat alpha = maskChannels.size() == 4 ? maskChannels.get(3) : gray(mask);
        Core.min(channels.get(3), alpha, alpha);
        channels.set(3, alpha);
        Mat out = new Mat();
        Core.merge(channels, out);
        return write(out, pathToSave) ? pathToSave : "";
    }

    /**
     * Glare: more than 1% of the pixels near white (above 245). outputMat (an address) gets the
     * mask of those pixels.
     */
    public static boolean detectGlare(long imageAddress, float ratio, boolean bShowPrint, long pathToSave) {
        Mat g = gray(borrow(imageAddress));
        Mat mask = new Mat();
        Imgproc.threshold(g, mask, 245, 255, Imgproc.THRESH_BINARY);
        Mat out = new Mat(pathToSave);
        mask.copyTo(out);
        release(out);
        return Core.countNonZero(mask) > 0.01 * g.total();
    }

    /**
     * Each pixel from the darkest of the five shots (the original and the four corner shots, each
     * warped by its card's corners onto the original's card, or scaled to the original's size when
     * a card is not found): glare moves with the angle, the print does not.
     */
    public static String removeGlare(String img, String m1, String m2, String m3, String m4, String pathToSave) {
        Mat out = Imgcodecs.imread(img);
        if (out.empty()) return "";
        Point[] card = findQuad(gray(out), 0.05);
        for (String path : new String[]{m1, m2, m3, m4}) {
            Mat shot = Imgcodecs.imread(path);
            if (shot.empty()) continue;
            Point[] corners = card == null ? null : findQuad(gray(shot), 0.05);
            if (corners == null) {
                Imgproc.resize(shot, shot, out.size());
            } else {
                // outside the shot's card stays white, so that the min leaves it to the others
                Imgproc.warpPerspective(shot, shot, Imgproc.getPerspectiveTransform(new MatOfPoint2f(corners),
                        new MatOfPoint2f(card)), out.size(), Imgproc.INTER_LINEAR, Core.BORDER_CONSTANT,
                        new org.opencv.core.Scalar(255, 255, 255));
            }
            Core.min(out, shot, out);
        }
        return Imgcodecs.imwrite(pathToSave, out) ? pathToSave : "";
    }

    /** The corners of the largest region of a segmentation mask (one byte a pixel), or zeros. */
    public static int[] getEdgesFromMask(byte[] arrayInput, int width, int height) {
        Mat mask = new Mat(height, width, CvType.CV_8UC1);
        mask.put(0, 0, arrayInput);
        Imgproc.threshold(mask, mask, 0, 255, Imgproc.THRESH_BINARY);
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(mask, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint largest = null;
        for (MatOfPoint c : contours) {
            if (largest == null || Imgproc.contourArea(c) > Imgproc.contourArea(largest)) largest = c;
        }
        if (largest == null || Imgproc.contourArea(largest) < 0.01 * width * height) return new int[8];
        Point[] box = new Point[4];
        Imgproc.minAreaRect(new MatOfPoint2f(largest.toArray())).points(box);
        return toArray(order(box));
    }

    /**
     * The classifier's input: the image centred on a black square of its longer side, scaled to
     * newWidth x newWidth (PhotoScanManager maps the boxes back that way), written to a file.
     */
    public static String resizeImage(long imageAddress, int newWidth, String pathToSaveImage) {
        Mat image = borrow(imageAddress);
        int side = Math.max(image.cols(), image.rows());
        int top = (side - image.rows()) / 2, left = (side - image.cols()) / 2;
        Mat square = new Mat();
        Core.copyMakeBorder(image, square, top, side - image.rows() - top, left, side - image.cols() - left,
                Core.BORDER_CONSTANT, new org.opencv.core.Scalar(0, 0, 0, 255));
        Mat out = new Mat();
        Imgproc.resize(square, out, new Size(newWidth, newWidth));
        return write(out, pathToSaveImage) ? pathToSaveImage : "";
    }

    private static Point[] findQuad(Mat gray, double minShare) {
        Mat edges = new Mat();
        Imgproc.GaussianBlur(gray, edges, new Size(5, 5), 0);
        Imgproc.Canny(edges, edges, 30, 90);
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        double imageArea = gray.total();
        Point[] best = null;
        double bestArea = minShare * imageArea;
        for (MatOfPoint c : contours) {
            MatOfPoint2f c2 = new MatOfPoint2f(c.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(c2, approx, 0.02 * Imgproc.arcLength(c2, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > bestArea && area < 0.98 * imageArea
                    && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                best = approx.toArray();
                bestArea = area;
            }
        }
        return best == null ? null : order(best);
    }

    /** Orders four corners as top-left, top-right, bottom-right, bottom-left. */
    private static Point[] order(Point[] p) {
        Point tl = p[0], tr = p[0], br = p[0], bl = p[0];
        for (Point q : p) {
            if (q.x + q.y < tl.x + tl.y) tl = q;
            if (q.x + q.y > br.x + br.y) br = q;
            if (q.x - q.y > tr.x - tr.y) tr = q;
            if (q.y - q.x > bl.y - bl.x) bl = q;
        }
        return new Point[]{tl.clone(), tr.clone(), br.clone(), bl.clone()};
    }

    /** [tlX, tlY, trX, trY, blX, blY, brX, brY], the layout Points.loadData reads. */
    private static int[] toArray(Point[] tlTrBrBl) {
        Point tl = tlTrBrBl[0], tr = tlTrBrBl[1], br = tlTrBrBl[2], bl = tlTrBrBl[3];
        return new int[]{(int) tl.x, (int) tl.y, (int) tr.x, (int) tr.y, (int) bl.x, (int) bl.y, (int) br.x, (int) br.y};
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static Mat gray(Mat m) {
        Mat g = new Mat();
        if (m.channels() == 4) Imgproc.cvtColor(m, g, Imgproc.COLOR_RGBA2GRAY);
        else if (m.channels() == 3) Imgproc.cvtColor(m, g, Imgproc.COLOR_RGB2GRAY);
        else m.copyTo(g);
        return g;
    }

    private static Mat rgba(Mat m) {
        Mat out = new Mat();
        if (m.channels() == 1) Imgproc.cvtColor(m, out, Imgproc.COLOR_GRAY2RGBA);
        else if (m.channels() == 3) Imgproc.cvtColor(m, out, Imgproc.COLOR_RGB2RGBA);
        else m.copyTo(out);
        return out;
    }

    /** Writes an RGBA (or gray) Mat as a file that BitmapFactory decodes with the same colours. */
    private static boolean write(Mat m, String path) {
        Mat out = new Mat();
        if (m.channels() == 4) Imgproc.cvtColor(m, out, Imgproc.COLOR_RGBA2BGRA);
        else if (m.channels() == 3) Imgproc.cvtColor(m, out, Imgproc.COLOR_RGB2BGR);
        else out = m;
        return Imgcodecs.imwrite(path, out);
    }

    /**
     * A copy of the caller's Mat, reached through its native address as JNI code does. The
     * wrapper made for the address is released, so that only the caller's Mat frees it.
     */
    private static Mat borrow(long address) {
        Mat wrapper = new Mat(address);
        Mat copy = wrapper.clone();
        release(wrapper);
        return copy;
    }

    private static void release(Mat wrapper) {
        try {
            Field f = Mat.class.getDeclaredField("nativeObj");
            f.setAccessible(true);
            f.setLong(wrapper, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field as the native code does over JNI (the class has getters only). */
    private static void set(DetectRectResponse response, String name, Object value) {
        try {
            Field f = DetectRectResponse.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(response, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
