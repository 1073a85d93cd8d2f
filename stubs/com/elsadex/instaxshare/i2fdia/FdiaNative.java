package com.elsadex.instaxshare.i2fdia;

import android.content.Context;

/**
 * Stand-in for the fdia native libraries (libjnii2fdiainstaxwrapper and the libraries it needs),
 * which are not in the tree and would not load here. enhanceImageImpl does the enhancement in
 * Java: a per-channel contrast stretch of the RGBA pixels, in place, that maps the 0.5th and
 * 99.5th percentile of each colour channel onto 0 and 255. Alpha is kept.
 */
public final class FdiaNative {

    private FdiaNative() {
    }

    /** The native libraries are not loaded: this replacement needs none. */
    public static void loadLibrary(String name) {
    }

    /**
     * Enhances imageData (width x height RGBA bytes, as Bitmap.copyPixelsToBuffer writes them) in
     * place. Returns 0 on success, or 20001 when the buffer is too small for the given size.
     */
    public static int enhanceImageImpl(Context context, String outputPath, int enhanceMode, byte[] imageData, int width, int height, byte[] bankId) {
        int pixels = width * height;
        if (imageData == null || pixels <= 0 || imageData.length < pixels * 4) {
            return 20001;
        }
        int[][] histogram = new int[3][256];
        for (int i = 0; i < pixels; i++) {
            for (int c = 0; c < 3; c++) {
                histogram[c][imageData[i * 4 + c] & 0xFF]++;
            }
        }
        int clip = pixels / 200;
        int[][] lut = new int[3][256];
        for (int c = 0; c < 3; c++) {
            int low = 0;
            for (int sum = 0; low < 255 && (sum += histogram[c][low]) <= clip; ) {
                low++;
            }
            int high = 255;
            for (int sum = 0; high > 0 && (sum += histogram[c][high]) <= clip; ) {
                high--;
            }
            for (int v = 0; v < 256; v++) {
                lut[c][v] = high <= low ? v : Math.max(0, Math.min(255, (v - low) * 255 / (high - low)));
            }
        }
        for (int i = 0; i < pixels; i++) {
            for (int c = 0; c < 3; c++) {
                imageData[i * 4 + c] = (byte) lut[c][imageData[i * 4 + c] & 0xFF];
            }
        }
        return 0;
    }
}
