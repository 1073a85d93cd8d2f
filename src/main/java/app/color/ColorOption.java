/*
 * Describes one selectable colour: an id, a colour resource, a name that also serves as its key,
 * and default and extra flags, with the colour value resolved from the resource through a Context.
 */
package app.color;

import android.content.Context;

public final class ColorOption {

    public final int uid;
    public final int colorResId;
    public final String name;
    /** The key saved details carry: the colour's name. */
    public final String key;
    public final boolean defaultSelected;
    public final boolean extra;

    // Bit 8 of the mask makes defaultSelected fall back to false
    public ColorOption(int uid, int colorResId, String name, boolean defaultSelected, int defaultsMask) {
        // Options built through this constructor always have extra set to false.
        this(uid, colorResId, name, (defaultsMask & 8) != 0 ? false : defaultSelected, false);
    }


    public ColorOption(
        int uid, int colorResId, String name, boolean defaultSelected, boolean extra) {
        this.uid = uid;
        this.colorResId = colorResId;
        this.name = name;
        this.key = name;
        this.defaultSelected = defaultSelected;
        this.extra = extra;
    }

    public int getColor(Context context) {
        // The colour is resolved on each call and not cached, so the result follows the Context
        // passed in.
        return androidx.core.content.ContextCompat.getColor(context, colorResId);
    }
}
