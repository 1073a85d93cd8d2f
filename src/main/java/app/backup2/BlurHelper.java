/*
 * Blurs bitmaps with RenderScript. The constructor creates one RenderScript context and one blur
 * intrinsic for 8-bit RGBA pixels (U8_4), and every blurBitmap call reuses both. Each call shrinks
 * the input to 40 percent, blurs that small copy into a second bitmap of the same size, then frees
 * the two allocations it made, so the caller gets back a bitmap smaller than the one passed in.
 */
package app.backup2;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * a blur helper class for app
 *
 */
public final class BlurHelper {

    /**
     *  blur script
     */
    public final ScriptIntrinsicBlur blurScript;
    /**
     *  renderscript
     */
    public final RenderScript renderScript;

    /**
     * initialize renderScript and blurScript with create function
     *
     */
    public BlurHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
//      Create renderScript
        RenderScript create = RenderScript.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(context)");
        this.renderScript = create;
//      Create ScriptIntrinsicBlur with CREATE
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
        Intrinsics.checkNotNullExpressionValue(create2, "create(renderScript, Element.U8_4(renderScript))");
        this.blurScript = create2;
    }

    /**
     * Method to blur a scaled bitmap for the given radius
     *
     *  @param radius blur radius
     *  @return the blurred bitmap, scaled to 40 percent
     *
     */
    public final Bitmap blurBitmap(Bitmap inputBitmap, float radius) {
        // Scales each side to 40 percent and rounds it, so 1080x1920 becomes 432x768. Blurring the
        // smaller bitmap costs less work.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, MathKt.roundToInt(((float) inputBitmap.getWidth()) * 0.4f),MathKt.roundToInt(((float) inputBitmap.getHeight()) * 0.4f), true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(bitma\u2026red, width, height, true)");
        // A copy of the scaled bitmap serves as the output target, so it matches the input
        // allocation in size and config.
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        Intrinsics.checkNotNullExpressionValue(outputBitmap, "createBitmap(inputBitmap)");
        Allocation inputAllocation = Allocation.createFromBitmap(this.renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(this.renderScript, outputBitmap);
        // The radius is passed straight to the intrinsic, which accepts only values above 0 and up
        // to 25.
        this.blurScript.setRadius(radius);
        this.blurScript.setInput(inputAllocation);
        this.blurScript.forEach(outputAllocation);
        // The blur writes into the allocation and not the bitmap, so the result has to be copied
        // back before it is returned.
        outputAllocation.copyTo(outputBitmap);
        // Only the allocations made in this call are destroyed here. The script and the
        // RenderScript context stay alive for later calls.
        inputAllocation.destroy();
        outputAllocation.destroy();
        return outputBitmap;
    }
}
