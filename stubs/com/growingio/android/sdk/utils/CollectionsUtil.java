// Stand-in for GrowingIO's analytics SDK (com.growingio.android:vds-android-agent), which no registry here serves and
// whose collection servers can't be reached: its collection helper.
package com.growingio.android.sdk.utils;

import java.util.Collection;

public class CollectionsUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
