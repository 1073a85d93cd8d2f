/*
 * Holds a background colour's state: a current colour, an original colour, hue, saturation and
 * brightness components and a colour name, with value-style equality, hashing and text output over
 * all six public fields. The fields are public and mutable, so changing one after the object is
 * put in a hash-based collection changes its hash.
 */
package app.color;

import kotlin.jvm.internal.Intrinsics;

public final class BgColorProperties {

    public Integer currentBgColorWithHSB;
    public Integer originalBgColor;
    public float colorHue;
    public float colorSaturation;
    public float colorBrightness;
    public String selectedColorName;

    public BgColorProperties() {
        this(0);
    }

    /**
     * Whatever the argument, both colour fields start at -1, the three components at 0 and the
     * name at "white"; the no-argument constructor gives the same result.
     */
    public BgColorProperties(int defaultBgColor) {
        this.currentBgColorWithHSB = Integer.valueOf(-1);
        this.originalBgColor = Integer.valueOf(-1);
        this.colorHue = 0.0f;
        this.colorSaturation = 0.0f;
        this.colorBrightness = 0.0f;
        this.selectedColorName = "white";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BgColorProperties) {
                BgColorProperties other = (BgColorProperties) o;
                // Float.compare, not ==, makes two NaN components equal and 0.0 and -0.0 unequal,
                // which matches the Float.hashCode calls below.
                if (Intrinsics.areEqual(this.currentBgColorWithHSB, other.currentBgColorWithHSB) && Intrinsics.areEqual(this.originalBgColor, other.originalBgColor) && Float.compare(this.colorHue, other.colorHue) == 0 && Float.compare(this.colorSaturation, other.colorSaturation) == 0 && Float.compare(this.colorBrightness, other.colorBrightness) == 0 && Intrinsics.areEqual(this.selectedColorName, other.selectedColorName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer color = this.currentBgColorWithHSB;
        int originalHash = 0;
        int currentHash = color != null ? color.hashCode() : 0;
        color = this.originalBgColor;
        if (color != null) {
            originalHash = color.hashCode();
        }

        // Null Integer fields hash as 0, but the name is dereferenced directly, so a null
        // selectedColorName throws here.
        return ((((currentHash * 31 + originalHash) * 31 + Float.hashCode(this.colorHue)) * 31 + Float.hashCode(this.colorSaturation)) * 31 + Float.hashCode(this.colorBrightness)) * 31 + this.selectedColorName.hashCode();
    }

    @Override
    public String toString() {
        return "BgColorProperties(currentBgColorWithHSB=" + this.currentBgColorWithHSB + ", originalBgColor=" + this.originalBgColor + ", colorHue=" + this.colorHue + ", colorSaturation=" + this.colorSaturation + ", colorBrightness=" + this.colorBrightness + ", selectedColorName=" + this.selectedColorName + ")";
    }
}
