/*
 * Holds one entry of a drop-down menu: an id, a title, an icon resource, an optional text colour,
 * and two mutable flags for selection and for disabling sorting. Equality, hashing and the text
 * form all cover the same six fields, so two options are equal only when every field matches, the
 * mutable flags included.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownMenuOption {
    public final int itemId;
    public final String title;
    public final int drawableResourceId;
    /**
     * These two flags can change after construction and take part in equals and hashCode, so
     * change them only while the option is not held as a key in a hash-based collection.
     */
    public boolean isSelected;
    public boolean disableSortOption;
    public final Integer textColor;

    /**
     * Only bit 0x20 of defaultsMask is read and any other bits are ignored. For example, mask 0x20
     * with textColor 5 stores null, while mask 0 stores 5. Both flags start false whatever the
     * mask.
     */
    public DropDownMenuOption(int itemId, String title, int drawableResourceId, Integer textColor, int defaultsMask) {
        // Bit 0x20 marks textColor as left at its default value.
        Integer color = (defaultsMask & 0x20) != 0 ? null : textColor;
        this.itemId = itemId;
        this.title = title;
        this.drawableResourceId = drawableResourceId;
        isSelected = false;
        disableSortOption = false;
        this.textColor = color;
    }

    /** An item with its text colour (null: the list's default colour). */
    public DropDownMenuOption(int itemId, String title, int drawableResourceId, Integer textColor) {
        // Passes mask 0, so the given colour, null included, is stored exactly as passed.
        this(itemId, title, drawableResourceId, textColor, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DropDownMenuOption)) {
            return false;
        }
        DropDownMenuOption other = (DropDownMenuOption) o;
        if (itemId != other.itemId) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (drawableResourceId != other.drawableResourceId) {
            return false;
        }
        if (isSelected != other.isSelected) {
            return false;
        }
        if (disableSortOption != other.disableSortOption) {
            return false;
        }
        if (!Intrinsics.areEqual(textColor, other.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the sum multiplied by 31, in the same field order as equals.
        // Booleans count as 1 or 0 and a null colour counts as 0.
        int result = Integer.hashCode(itemId) * 31;
        result = (result + title.hashCode()) * 31;
        result = (result + Integer.hashCode(drawableResourceId)) * 31;
        result = (result + (isSelected ? 1 : 0)) * 31;
        result = (result + (disableSortOption ? 1 : 0)) * 31;
        return result + (textColor == null ? 0 : textColor.hashCode());
    }

    @Override
    public final String toString() {
        return "DropDownMenuOptionsDataClass(itemId=" + itemId + ", title=" + title + ", drawableResourceId=" + drawableResourceId
                + ", isSelected=" + isSelected + ", disableSortOption=" + disableSortOption + ", textColor=" + textColor + ")";
    }
}
