/*
 * Checks whether a point falls inside the rectangle kept for a given image corner. The four
 * rectangles are static, so they are shared by every instance and changed through Companion. Each
 * one must be set before inRange asks for its corner, or the lookup throws a NullPointerException.
 */
package com.elsadex.weldevikUP.util.wrapper;

import android.graphics.Point;
import android.graphics.RectF;

import app.film.ImageCorner;

public final class WeldevikScanCornerFrame {
    public static RectF TOP_RIGHT;
    public static RectF TOP_LEFT;
    public static RectF BOTTOM_LEFT;
    public static RectF BOTTOM_RIGHT;
    public static final Companion Companion = new Companion();
    
    /**
     * A setter here replaces that corner's rectangle for every instance at once.
     */
    public static final class Companion {
        private Companion() {}
        
        public final RectF getTOP_RIGHT() {
            return WeldevikScanCornerFrame.TOP_RIGHT;
        }
        
        public final RectF getTOP_LEFT() {
            return WeldevikScanCornerFrame.TOP_LEFT;
        }
        
        public final RectF getBOTTOM_LEFT() {
            return WeldevikScanCornerFrame.BOTTOM_LEFT;
        }
        
        public final RectF getBOTTOM_RIGHT() {
            return WeldevikScanCornerFrame.BOTTOM_RIGHT;
        }
        
        public final void setTOP_RIGHT(RectF rect) {
            WeldevikScanCornerFrame.TOP_RIGHT = rect;
        }
        
        public final void setTOP_LEFT(RectF rect) {
            WeldevikScanCornerFrame.TOP_LEFT = rect;
        }
        
        public final void setBOTTOM_LEFT(RectF rect) {
            WeldevikScanCornerFrame.BOTTOM_LEFT = rect;
        }
        
        public final void setBOTTOM_RIGHT(RectF rect) {
            WeldevikScanCornerFrame.BOTTOM_RIGHT = rect;
        }
    }
    
    /**
     * Ordinal 0 maps to TOP_RIGHT, 1 to BOTTOM_LEFT, 2 to TOP_LEFT and 3 to BOTTOM_RIGHT. Any
     * other ordinal gives false. RectF.contains excludes the right and bottom edges: with TOP_LEFT
     * at (0,0,100,100), the point (100,50) gives false.
     */
    public final boolean inRange(ImageCorner direction, Point point) {
        // Cases are ImageCorner ordinals.
        switch (direction.ordinal()) {
            case 0:
                return Companion.getTOP_RIGHT().contains(point.x, point.y);
            case 2:
                return Companion.getTOP_LEFT().contains(point.x, point.y);
            case 3:
                return Companion.getBOTTOM_RIGHT().contains(point.x, point.y);
            
            case 1:
                return Companion.getBOTTOM_LEFT().contains(point.x, point.y);
            default:
                return false;
        }
    }
}
