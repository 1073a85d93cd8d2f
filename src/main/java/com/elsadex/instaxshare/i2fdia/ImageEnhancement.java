/*
 * Sends an ARGB_8888 bitmap's pixels to native enhancement code and builds a new bitmap from them
 * on success. A static block loads the native libraries once, when the class initializes, with an
 * extra set first on 32-bit devices. enhanceImage checks the path, the mode, the bitmap and its
 * config before copying any pixels. It then maps the native result code to either a bitmap or an
 * I2FDIA_Exception.
 */
package com.elsadex.instaxshare.i2fdia;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.nio.ByteBuffer;

import app.dispatch.LayoutMode;

public class ImageEnhancement {
    // ==================================================================================================
    // Variable
    private static final int ERR_NONE = 0;
    /**
     * Native results from 20000 through 29999 inclusive are reported as JNI errors; any other
     * nonzero code is reported as a wrapper error.
     */
    private static final int JNI_ERROR = 20000;
    private static final int JNI_ERROR_END = 29999;

    // ==================================================================================================
    // Native
    private int enhanceImageImpl(Context context, String outputPath, int enhanceMode, byte[] imageData, int width, int height,byte[] bankId) {
        return FdiaNative.enhanceImageImpl(context, outputPath, enhanceMode, imageData, width, height, bankId);
    }

    // ==================================================================================================
    // Static
    static {
        // A device counts as 32-bit only when neither ABI string contains "64"; such devices load
        // ten extra libraries, in the order written, before the four shared ones.
        if (!(Build.CPU_ABI.contains("64") ||
                Build.CPU_ABI2.contains("64"))) {
            // 32bit only
            FdiaNative.loadLibrary("fdiatool");
            FdiaNative.loadLibrary("fdiabase");
            FdiaNative.loadLibrary("fdiaprofile");
            FdiaNative.loadLibrary("fdiaprofileex");
            FdiaNative.loadLibrary("fdiapreference");
            FdiaNative.loadLibrary("fdiafile");
            FdiaNative.loadLibrary("fdiaconv");
            FdiaNative.loadLibrary("fdiaprofilemgr");
            FdiaNative.loadLibrary("fdiasetup");
            FdiaNative.loadLibrary("i2fdiawrapper");
        }

        // 32bit and 64bit
        FdiaNative.loadLibrary("iconv");
        FdiaNative.loadLibrary("ffaipii");
        FdiaNative.loadLibrary("i2fdiainstaxwrapper");
        FdiaNative.loadLibrary("jnii2fdiainstaxwrapper");
    }

    // ==================================================================================================
    // Public
    public final Bitmap enhanceImage(Context context, String path, byte[] bankId, Bitmap src) throws I2FDIA_Exception {
        if(path == null || path.equals("")) {
            throw new I2FDIA_Exception("param Path is NULL or Empty");
        }

        if(!new File(path).exists()) {
            throw new I2FDIA_Exception("param Path is not exist");
        }

        final int LayoutPrintSimple = 2;
        int enhanceMode = LayoutMode.getEnhanceMode(LayoutPrintSimple);
        // Valid modes are 0 through 9, so a mode of 10 or -1 throws before any pixel work.
        if((enhanceMode < 0) || (enhanceMode >= 10)) {
            throw new I2FDIA_Exception("EnhanceMode is Out of Range");
        }

        if(src == null) {
            throw new I2FDIA_Exception("Image Data is NULL");
        }

        if(src.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new I2FDIA_Exception("Unsupported Image");
        }

        int width = src.getWidth();
        int height = src.getHeight();
        // ARGB_8888 takes 4 bytes per pixel, so a 100x50 bitmap needs 20000 bytes; allocate makes
        // a heap buffer, which the array() call below requires.
        ByteBuffer pImageData = ByteBuffer.allocate(src.getWidth() * src.getHeight() * 4);
        src.copyPixelsToBuffer(pImageData);
        // copyPixelsToBuffer advances the position, so it is rewound before the backing array is
        // handed over.
        pImageData.position(0);

        int result = enhanceImageImpl(context, path, LayoutMode.getEnhanceMode(LayoutPrintSimple), pImageData.array(), width, height, bankId);

        // Rewound again so copyPixelsFromBuffer reads from the start; the new bitmap gets whatever
        // the shared array holds after the native call.
        pImageData.position(0);
        if(result == ERR_NONE) {
            Bitmap enhancedBitmap = Bitmap.createBitmap(new int[width * height], width, height, Bitmap.Config.ARGB_8888);
            enhancedBitmap.copyPixelsFromBuffer(pImageData);
            return enhancedBitmap;
        }
        else if((JNI_ERROR <= result) && (result <= JNI_ERROR_END)) {
            throw new I2FDIA_Exception("JNI Error error_cd = " + Integer.toString(result));
        }
        else {
            throw new I2FDIA_Exception("WeldevikWrapper Error error_cd = " + Integer.toString(result));
        }
    }
}
