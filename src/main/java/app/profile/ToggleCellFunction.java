/*
 * Three-argument callback that flips one item's flag in the profile activity's deviceLogProperty
 * map. It finds the CameraImageList at the given section and row of cameraModels. It then reads
 * the flag string stored under that entry's logPropertyName, or starts from a fresh string of '0'
 * characters. It toggles the character at the entry's logIndex and stores the string back under
 * the same key. If a list, entry or property name is missing, nothing changes, and the callback
 * returns Unit.
 */
package app.profile;

import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

import camera.model.CameraImageList;
import camera.model.CameraModelSection;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class ToggleCellFunction extends Lambda implements Function3 {
    public final ProfileActivity activity;

    public ToggleCellFunction(ProfileActivity profileActivity) {
        super(3);
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object sectionArg, Object rowArg, Object itemArg) {
        // The arguments arrive boxed. The first indexes cameraModels, the second indexes that
        // section's imageList, and the third is read but not used.
        int sectionIndex = ((Number) sectionArg).intValue();
        int rowIndex = ((Number) rowArg).intValue();
        ((Number) itemArg).intValue();
        String logPropertyName;
        ProfileActivity profileActivity = this.activity;
        ArrayList<CameraModelSection> arrayList = profileActivity.cameraModels;
        // A null list gives null, but an index past the end of an existing list throws
        // IndexOutOfBoundsException.
        CameraModelSection cameraModelSection = arrayList != null ? arrayList.get(sectionIndex) : null;
        ArrayList<CameraImageList> arrayList2 = cameraModelSection != null ? cameraModelSection.imageList : null;
        CameraImageList cameraImageList = arrayList2 != null ? arrayList2.get(rowIndex) : null;
        // If there is no entry or no property name, the map is left untouched.
        if (!(cameraImageList == null || (logPropertyName = cameraImageList.logPropertyName) == null)) {
            HashMap<String, String> brandModelMap = profileActivity.deviceLogProperty;
            String storedFlags;
            char[] charArray;
            if (brandModelMap != null && (storedFlags = brandModelMap.get(logPropertyName)) != null) {
                charArray = storedFlags.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            } else {
                // Nothing stored yet: start with 36 '0' flags.
                charArray = new char[36];
                int i = 0;
                while (i < 36) {
                    charArray[i] = (char) 48;
                    i++;
                }
            }
            // The entry is looked up a second time with the same indices to get its logIndex.
            ArrayList<CameraModelSection> arrayList3 = profileActivity.cameraModels;
            CameraModelSection cameraModelSection2 = arrayList3 != null ? arrayList3.get(sectionIndex) : null;
            ArrayList<CameraImageList> arrayList4 = cameraModelSection2 != null ? cameraModelSection2.imageList : null;
            CameraImageList toggledImage;
            // logIndex must be below the array length, which is 36 for a fresh string. Example:
            // stored "01000…" with logIndex 1 becomes "00000…".
            if (!(arrayList4 == null || (toggledImage = arrayList4.get(rowIndex)) == null)) {
                // Flip this item's flag between '0' and '1'.
                charArray[toggledImage.logIndex] = charArray[toggledImage.logIndex] != '1' ? '1' : '0';
            }
            Map<String, String> updatedMap = profileActivity.deviceLogProperty;
            // If the map is null, the toggled flags are discarded.
            if (updatedMap != null) {
                updatedMap.put(logPropertyName, new String(charArray));
            }
        }
        return Unit.INSTANCE;
    }
}
