/*
 * Carries the output of one scan. It holds bitmaps from several stages (original, bound-cropped,
 * filter-applied and result), the film type, a glare flag, the corner points and the rotation
 * angle, all replaceable by setters. The detected corners and the crop offset are set once in the
 * constructor. Bitmaps and Points are stored by reference, not copied.
 */
package com.elsadex.weldevikUP.util.wrapper;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.film.FilmType;

public final class WeldevikScanResult {
	private Bitmap filterAppliedBitmap;
	private Bitmap resultImage;
	private Bitmap originalImage;
	private Bitmap boundCroppedImage;
	private FilmType cardType;
	private boolean isGlareDetected;
	private Points cornerPoints;
	/**
	 * Boxed, so it may be null. Unboxing a null value throws.
	 */
	private Double rotationAngle;
	/**
	 * The reference is final, but Points is mutable, so its corners can still change through its
	 * own setters.
	 */
	private final Points detectedCornerPoints;
	private final PointF cropXYPoints;
	
	/**
	 * Stores every argument as given, with no null checks or copies. Passing the same Points for
	 * cornerPoints and detectedCornerPoints makes the two fields share it.
	 */
	public WeldevikScanResult(
		Bitmap filterAppliedBitmap,
		Bitmap resultImage, Bitmap originalImage,
		Bitmap boundCroppedImage,
		FilmType cardType,
		boolean isGlareDetected,
		Points cornerPoints,
		Double rotationAngle,
		Points detectedCornerPoints,
		PointF cropXYPoints
	) {
		this.filterAppliedBitmap = filterAppliedBitmap;
		this.resultImage = resultImage;
		this.originalImage = originalImage;
		this.boundCroppedImage = boundCroppedImage;
		this.cardType = cardType;
		this.isGlareDetected = isGlareDetected;
		this.cornerPoints = cornerPoints;
		this.rotationAngle = rotationAngle;
		this.detectedCornerPoints = detectedCornerPoints;
		this.cropXYPoints = cropXYPoints;
	}
	
	public final Bitmap getFilterAppliedBitmap() {
		return filterAppliedBitmap;
	}
	
	public final void setFilterAppliedBitmap(Bitmap filterAppliedBitmap) {
		this.filterAppliedBitmap = filterAppliedBitmap;
	}
	
	public final Bitmap getResultImage() {
		return resultImage;
	}
	
	public final void setResultImage(Bitmap resultImage) {
		this.resultImage = resultImage;
	}
	
	public final Bitmap getOriginalImage() {
		return originalImage;
	}
	
	public final void setOriginalImage(Bitmap originalImage) {
		this.originalImage = originalImage;
	}
	
	public final Bitmap getBoundCroppedImage() {
		return boundCroppedImage;
	}
	
	public final void setBoundCroppedImage(Bitmap boundCroppedImage) {
		this.boundCroppedImage = boundCroppedImage;
	}
	
	public final FilmType getCardType() {
		return cardType;
	}
	
	public final void setCardType(FilmType cardType) {
		this.cardType = cardType;
	}
	
	public final boolean isGlareDetected() {
		return isGlareDetected;
	}
	
	public final void setGlareDetected(boolean isGlareDetected) {
		this.isGlareDetected = isGlareDetected;
	}
	
	public final Points getCornerPoints() {
		return cornerPoints;
	}
	
	/**
	 * Replaces only cornerPoints. detectedCornerPoints keeps the object given to the constructor.
	 */
	public final void setCornerPoints(Points cornerPoints) {
		this.cornerPoints = cornerPoints;
	}
	
	public final Double getRotationAngle() {
		return rotationAngle;
	}
	
	public final void setRotationAngle(Double rotationAngle) {
		this.rotationAngle = rotationAngle;
	}
	
	public final Points getDetectedCornerPoints() {
		return detectedCornerPoints;
	}
	
	public final PointF getCropXYPoints() {
		return cropXYPoints;
	}
}
