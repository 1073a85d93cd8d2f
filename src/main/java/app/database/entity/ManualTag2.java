/*
 * Represents a named manual tag with a uid, a last-modified date and a mutable selected flag; it
 * is Serializable and compares by value.
 */
package app.database.entity;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ManualTag2 implements Serializable {

    public final int uid;
    public final String name;
    public final Date lastModifiedDate;
    /**
     * Not part of equals, hashCode or toString, so toggling selection leaves a tag's identity in
     * sets and maps unchanged.
     */
    public boolean selected;

    /**
     * A new tag gets uid 0 and the current time as its date, so two tags built from the same name
     * differ unless created in the same millisecond.
     */
    public ManualTag2(String name) {
        this(0, name, new Date());
    }

    public ManualTag2(int uid, String name, Date lastModifiedDate) {
        this.uid = uid;
        this.name = name;
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManualTag2)) {
            return false;
        }
        final ManualTag2 other = (ManualTag2) o;
        if (this.uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastModifiedDate, other.lastModifiedDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(uid);
        result = 31 * result + name.hashCode();
        result = 31 * result + lastModifiedDate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ManualTagEntity("
            + "uid=" + uid + ", "
            + "name=" + name + ", "
            + "lastModifiedDate=" + lastModifiedDate
            + ")";
    }
}
