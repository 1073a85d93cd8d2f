/*
 * Returns a new, empty builder for accessibility collection item info on each call.
 */
package app.util;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityUtils {
    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }
}
