/*
 * Mutable four-corner quadrilateral of integer points. It converts to and from a flat 8-int array
 * ordered top-left, top-right, bottom-left, bottom-right, two ints per corner. It can also test
 * whether the corners are zero or identical, transpose the corners, and reset them to zero. Copies
 * share their Point objects.
 */
package com.elsadex.weldevikUP.util.wrapper;

import android.graphics.Point;

import java.util.Objects;

public final class Points {
	private Point topLeft = new Point(0, 0);
	private Point topRight = new Point(0, 0);
	private Point bottomRight = new Point(0, 0);
	private Point bottomLeft = new Point(0, 0);
	
	public final Point getTopLeft() {
		return topLeft;
	}
	
	public final void setTopLeft(Point topLeft) {
		this.topLeft = topLeft;
	}
	
	public final Point getTopRight() {
		return topRight;
	}
	
	public final void setTopRight(Point topRight) {
		this.topRight = topRight;
	}
	
	public final Point getBottomRight() {
		return bottomRight;
	}
	
	public final void setBottomRight(Point bottomRight) {
		this.bottomRight = bottomRight;
	}
	
	public final Point getBottomLeft() {
		return bottomLeft;
	}
	
	public final void setBottomLeft(Point bottomLeft) {
		this.bottomLeft = bottomLeft;
	}
	
	@Override
	public String toString() {
		int x1 = topLeft.x;
		int y1 = topLeft.y;
		int x2 = topRight.x;
		int y2 = topRight.y;
		int x3 = bottomRight.x;
		int y3 = bottomRight.y;
		int x4 = bottomLeft.x;
		int y4 = bottomLeft.y;
		
		return "(" + x1 + "," + y1 + "), (" + x2 + "," + y2 + "), (" + x3 + "," + y3 + "), (" + x4 + "," + y4 + ")";
	}
	
	/**
	 * Point.equals compares x and y, so this is true only when all four corners are (0,0), as
	 * after clear() or loadData(null).
	 */
	public final boolean arePointsZero() {
		Point zero = new Point(0, 0);
		return Objects.equals(topLeft, zero) && Objects.equals(topRight, zero)
			&& Objects.equals(bottomRight, zero) && Objects.equals(bottomLeft, zero);
	}
	
	/**
	 * Each corner is compared with topLeft. For example, four corners at (5,5) give true, and the
	 * same holds when all are (0,0).
	 */
	public final boolean arePointsIdentical() {
		Point first = topLeft;
		return Objects.equals(topLeft, first) && Objects.equals(topRight, first)
			&& Objects.equals(bottomRight, first) && Objects.equals(bottomLeft, first);
	}
	
	/**
	 * The copy is shallow: both objects hold the same Point instances until a setter, clear,
	 * rotate or loadData replaces them.
	 */
	public final Points copy() {
		Points points = new Points();
		points.topLeft = topLeft;
		points.topRight = topRight;
		points.bottomLeft = bottomLeft;
		points.bottomRight = bottomRight;
		
		return points;
	}
	
	/**
	 * A null array sets every corner to (0,0). A non-null array needs at least 8 ints, or indexing
	 * throws. Indices 4-5 go to bottomLeft and 6-7 to bottomRight.
	 */
	public final void loadData(int[] pointsIntArray) {
		topLeft =
			new Point(pointsIntArray != null ? pointsIntArray[0] : 0, pointsIntArray != null ? pointsIntArray[1] : 0);
		topRight =
			new Point(pointsIntArray != null ? pointsIntArray[2] : 0, pointsIntArray != null ? pointsIntArray[3] : 0);
		bottomRight =
			new Point(pointsIntArray != null ? pointsIntArray[6] : 0, pointsIntArray != null ? pointsIntArray[7] : 0);
		bottomLeft =
			new Point(pointsIntArray != null ? pointsIntArray[4] : 0, pointsIntArray != null ? pointsIntArray[5] : 0);
	}
	
	/**
	 * Inverse of loadData. For example, TL(1,2), TR(3,4), BR(5,6), BL(7,8) gives
	 * [1,2,3,4,7,8,5,6].
	 */
	public final int[] toJIntArray() {
		int[] pointsIntArray = new int[8];
		pointsIntArray[0] = topLeft.x;
		pointsIntArray[1] = topLeft.y;
		pointsIntArray[2] = topRight.x;
		pointsIntArray[3] = topRight.y;
		
		pointsIntArray[6] = bottomRight.x;
		pointsIntArray[7] = bottomRight.y;
		
		pointsIntArray[4] = bottomLeft.x;
		pointsIntArray[5] = bottomLeft.y;
		
		return pointsIntArray;
	}
	
	/**
	 * Swaps x and y of every corner, and exchanges the topRight and bottomLeft slots so the corner
	 * roles still match after the transpose. For example, TR(10,0) and BL(0,20) become TR(20,0)
	 * and BL(0,10).
	 */
	public final void rotate() {
		topLeft = new Point(topLeft.y, topLeft.x);
		bottomRight = new Point(bottomRight.y, bottomRight.x);
		// Keep the old top-right corner, it becomes the new bottom-left one.
		Point oldTopRight = topRight;
		topRight = new Point(bottomLeft.y, bottomLeft.x);
		bottomLeft = new Point(oldTopRight.y, oldTopRight.x);
	}
	
	/**
	 * New Point objects are made, so a Points made earlier by copy() keeps its old corners.
	 */
	public final void clear() {
		topLeft = new Point(0, 0);
		topRight = new Point(0, 0);
		bottomRight = new Point(0, 0);
		bottomLeft = new Point(0, 0);
	}
	
	
}
