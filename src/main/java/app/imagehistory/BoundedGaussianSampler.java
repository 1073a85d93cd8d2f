/*
 * Draws a normal value with the given mean and deviation, adds minValue to it, and retries by
 * recursion until the sum lies strictly between minValue and maxValue; with mean 0, deviation 1,
 * min 10 and max 20, a draw of 0.5 returns 10.5.
 */
package app.imagehistory;

import java.util.Random;

public final class BoundedGaussianSampler {
    public final float mean;
    public final float minValue;
    public final float maxValue;
    public final float deviation;

    public BoundedGaussianSampler(float mean2, float deviation2, float minValue2, float maxValue2) {
        this.mean = mean2;
        this.deviation = deviation2;
        this.minValue = minValue2;
        this.maxValue = maxValue2;
    }

    public final float sample() {
        double gaussian = new Random().nextGaussian() * this.deviation + this.mean;
        float minValue = this.minValue;
        double shifted = gaussian + minValue;
        if (shifted <= minValue || this.maxValue <= shifted) {
            return sample();
        }
        return (float) shifted;
    }
}
