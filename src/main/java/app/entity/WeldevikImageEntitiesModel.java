/*
 * Bundles one image entity with its optional date tag, location tag and list of manual tags, so
 * they can be passed around or serialized as a single value. Equality and hashing are structural
 * over the image and the three tag slots, so two bundles match only when their image entities and
 * each of their tags match field by field.
 */
package app.entity;

import app.database.DateTagEntity;
import app.database.entity.ManualTag2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only weldevikImageEntity is fixed. Reassigning the tag fields changes equals and hashCode, so an
 * instance must not be changed while it sits in a hash-based collection.
 */
public final class WeldevikImageEntitiesModel implements Serializable {
    public final WeldevikImageEntity weldevikImageEntity;
    /**
     * The same image entity under the shorter name several callers read.
     */
    public final WeldevikImageEntity entity;
    public DateTagEntity dateTagEntity;
    public LocationTagEntity locationTagEntity;
    public List<ManualTag2> manualTagEntityList;

    /**
     * Only the image is null-checked; any of the tags may be null, meaning not set. The list
     * reference is stored as given, so later changes to the caller's list show up here and in
     * equals and hashCode.
     */
    public WeldevikImageEntitiesModel(WeldevikImageEntity weldevikImageEntity, DateTagEntity dateTagEntity, LocationTagEntity locationTagEntity, ArrayList<ManualTag2> manualTagEntityList) {
        Intrinsics.checkNotNullParameter(weldevikImageEntity, "weldevikImageEntity");
        this.weldevikImageEntity = weldevikImageEntity;
        // Both fields point to the same object, so checking weldevikImageEntity alone in equals is
        // enough.
        this.entity = weldevikImageEntity;
        this.dateTagEntity = dateTagEntity;
        this.locationTagEntity = locationTagEntity;
        this.manualTagEntityList = manualTagEntityList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeldevikImageEntitiesModel)) {
            return false;
        } else {
            WeldevikImageEntitiesModel model = (WeldevikImageEntitiesModel) other;
            if (!Intrinsics.areEqual(this.weldevikImageEntity, model.weldevikImageEntity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateTagEntity, model.dateTagEntity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locationTagEntity, model.locationTagEntity)) {
                return false;
            } else {
                // List equality goes element by element in order, so the same manual tags in a
                // different order make the bundles unequal, and a null list equals only another
                // null list.
                return Intrinsics.areEqual(this.manualTagEntityList, model.manualTagEntityList);
            }
        }
    }

    public final int hashCode() {
        int result = this.weldevikImageEntity.hashCode();
        int locationHash = 0;
        int base = result * 31;
        DateTagEntity dateTag = this.dateTagEntity;
        result = (base + (dateTag == null ? 0 : dateTag.hashCode())) * 31;
        LocationTagEntity locationTag = this.locationTagEntity;
        if (locationTag != null) {
            locationHash = locationTag.hashCode();
        }

        // Like the two tags, a null tag list adds 0.
        List<ManualTag2> manualTags = this.manualTagEntityList;
        // For example, with no tags at all the result is the image hash times 31 cubed (29791),
        // wrapping on int overflow.
        return (result + locationHash) * 31 + (manualTags == null ? 0 : manualTags.hashCode());
    }

    public final String toString() {
        DateTagEntity dateTag = this.dateTagEntity;
        LocationTagEntity locationTag = this.locationTagEntity;
        List<ManualTag2> manualTags = this.manualTagEntityList;
        StringBuilder builder = new StringBuilder();
        builder.append("WeldevikImageEntitiesModel(weldevikImageEntity=");
        builder.append(this.weldevikImageEntity);
        builder.append(", dateTagEntity=");
        builder.append(dateTag);
        builder.append(", locationTagEntity=");
        builder.append(locationTag);
        builder.append(", manualTagEntityList=");
        builder.append(manualTags);
        builder.append(")");
        return builder.toString();
    }
}
