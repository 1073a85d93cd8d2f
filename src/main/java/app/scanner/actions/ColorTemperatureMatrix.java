/*
 * Builds an Android ColorMatrix from four slider values on a 0–100 scale. At 50, brightness,
 * contrast and saturation are each left unchanged. The constructor loads a JSON array of colour
 * strings from assets, reverses it, and copies cooler and warmer ranges out of it.
 * buildColorMatrix picks one of those colours for the temperature step. It then combines
 * saturation, brightness, contrast and temperature, applied in that order.
 */
package app.scanner.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import app.backup2.PhotoUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.CharsKt;

public final class ColorTemperatureMatrix {
    /**
     * Full list in reversed asset order. The cooler and warmer lists are copies of ranges of it.
     */
    public final ArrayList<String> colorTemperatureList;
    public ArrayList<String> coolerTemperatureList;
    public ArrayList<String> warmerTemperatureList;

    public ColorTemperatureMatrix(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            this.colorTemperatureList = new ArrayList<>();
            this.coolerTemperatureList = new ArrayList<>();
            this.warmerTemperatureList = new ArrayList<>();
            String json = PhotoUtils.readAssetJson(context, "color_temperature_list.json");
            JSONArray jsonArray = new JSONArray(json);
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                this.colorTemperatureList.add(jsonArray.getString(i));
            }
            ArrayList<String> arrayList = this.colorTemperatureList;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            Collections.reverse(arrayList);
            // The list needs at least 128 entries, since subList(98, size - 30) throws when size -
            // 30 is below 98. For example, 200 entries give a cooler list of 97 and a warmer list
            // of 72.
            this.coolerTemperatureList = new ArrayList<>(this.colorTemperatureList.subList(0, 97));
            this.warmerTemperatureList = new ArrayList<>(this.colorTemperatureList.subList(98, this.colorTemperatureList.size() - 30));
        } catch (JSONException e) {
            // JSONException is checked. It is rethrown as is, not wrapped.
            throw sneakyThrow(e);
        }
    }

    public final ColorMatrix buildColorMatrix(int brightnessProgress, int contrastProgress, int saturationProgress, int colorTemperatureProgress) {
        ColorMatrix matrix = new ColorMatrix();
        // Brightness: an offset below 50, a scale above 50, identity at 50.
        ColorMatrix brightnessMatrix;
        if (brightnessProgress < 50) {
            // At 0 the offset is -101.6, rising linearly toward 0 at 50. For example, 25 gives
            // 50.8 - 101.6 = -50.8, added to each colour channel.
            float offset = 203.2F / 100 * brightnessProgress - 101.6F;
            brightnessMatrix = new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, offset, 0.0F, 1.0F, 0.0F, 0.0F, offset, 0.0F, 0.0F,
                    1.0F, 0.0F, offset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        } else if (50 < brightnessProgress) {
            // The scale is 2 raised to (2.54·p − 127)/101.6. Only values above 50 reach here, and
            // 100 gives 2^1.25 ≈ 2.38.
            float scale = (float) Math.pow(2.0, (254.0F / 100 * brightnessProgress - 127.0F) / 101.6F);
            brightnessMatrix = new ColorMatrix(new float[]{scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        } else {
            brightnessMatrix = new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        }
        // Contrast: scales the channels around mid grey.
        float contrast;
        if (50 <= contrastProgress) {
            // From 50 up the factor is 0.01·p + 0.5, so 50 gives 1.0 and 100 gives 1.5. Below 50
            // it is 0.005·p + 0.75, so 0 gives 0.75 and 49 gives 0.995.
            contrast = 2.0F / 100 * 0.5F * contrastProgress + 0.5F;
        } else {
            contrast = 0.5F / 100 * contrastProgress + 0.75F;
        }
        // The offset keeps 127.5 fixed. With factor 1.5 it is -63.75, and 127.5·1.5 − 63.75 =
        // 127.5.
        float contrastOffset = (-0.5F * contrast + 0.5F) * 255.0F;
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{contrast, 0.0F, 0.0F, 0.0F, contrastOffset, 0.0F, contrast, 0.0F, 0.0F,
                contrastOffset, 0.0F, 0.0F, contrast, 0.0F, contrastOffset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        // Colour temperature: a per-channel scale taken from the temperature colour lists.
        ArrayList<String> temperatures = this.colorTemperatureList;
        float listSize = temperatures.size();
        float progress = colorTemperatureProgress;
        float progressFraction = progress / 100.0F;
        int red;
        int green;
        int blue;
        // Main branch: the rounded position size·p/100 lies strictly between 0 and size − 1.
        // Progress 0 and 100 fall through to the later branches.
        if (MathKt.roundToInt(listSize * progressFraction) > 0
                && MathKt.roundToInt(temperatures.size() * progressFraction) < temperatures.size() - 1) {
            String color;
            if (colorTemperatureProgress < 50) {
                ArrayList<String> cooler = this.coolerTemperatureList;
                // Below 50 the index scales progress over the cooler list. For example, 97 entries
                // and progress 20 give round(0.4·97) = 39.
                color = cooler.get(MathKt.roundToInt(progress / 50.0F * cooler.size()));
            } else if (colorTemperatureProgress > 50) {
                ArrayList<String> warmer = this.warmerTemperatureList;
                // Above 50 the index scales the part past 50 over the warmer list. For example, 72
                // entries and progress 75 give round(0.5·72) = 36.
                color = warmer.get(MathKt.roundToInt((colorTemperatureProgress - 50) / 50.0F * warmer.size()));
            } else {
                // Exactly 50 reads from the middle of the full list, not from either sublist.
                color = temperatures.get(MathKt.roundToInt(temperatures.size() * progressFraction));
            }
            // Entries are hex colour strings; each channel is read from the parsed value.
            String redHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            red = Color.red(Integer.parseInt(redHex, 16));
            String greenHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            green = Color.green(Integer.parseInt(greenHex, 16));
            String blueHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            blue = Color.blue(Integer.parseInt(blueHex, 16));
        } else if (MathKt.roundToInt(temperatures.size() * progressFraction) < 0) {
            String color = this.coolerTemperatureList.get(0);
            String redHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            red = Color.red(Integer.parseInt(redHex, 16));
            String greenHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            green = Color.green(Integer.parseInt(greenHex, 16));
            String blueHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            blue = Color.blue(Integer.parseInt(blueHex, 16));
        } else if (MathKt.roundToInt(temperatures.size() * progressFraction) > temperatures.size() - 1) {
            ArrayList<String> warmer = this.warmerTemperatureList;
            String color = warmer.get(warmer.size() - 1);
            String redHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            red = Color.red(Integer.parseInt(redHex, 16));
            String greenHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            green = Color.green(Integer.parseInt(greenHex, 16));
            String blueHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            blue = Color.blue(Integer.parseInt(blueHex, 16));
        } else {
            // The remaining cases are a rounded index of exactly 0, as at progress 0, or exactly
            // size − 1. Both take the first entry of the full list.
            String color = temperatures.get(0);
            String redHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            red = Color.red(Integer.parseInt(redHex, 16));
            String greenHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            green = Color.green(Integer.parseInt(greenHex, 16));
            String blueHex = kotlin.text.StringsKt.drop(color, 1);
            CharsKt.checkRadix(16);
            blue = Color.blue(Integer.parseInt(blueHex, 16));
        }
        // Each channel is multiplied by its colour value over 255. A channel at 255 is unchanged,
        // and lower values dim that channel.
        ColorMatrix temperatureMatrix = new ColorMatrix(new float[]{red / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, green / 255.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, blue / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        // The saturation factor is p·0.02: 0 gives grayscale, 50 gives 1 and 100 gives 2.
        // setSaturation overwrites the matrix, so it must come before the postConcat calls, each
        // of which applies after the steps before it.
        matrix.setSaturation(saturationProgress * 0.02F);
        matrix.postConcat(brightnessMatrix);
        matrix.postConcat(contrastMatrix);
        matrix.postConcat(temperatureMatrix);
        return matrix;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
