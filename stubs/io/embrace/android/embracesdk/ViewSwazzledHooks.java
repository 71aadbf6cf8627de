// Stand-in for Embrace's monitoring SDK (io.embrace:embrace-android-sdk), which no registry here serves and whose
// servers can't be reached here: the click hook its build plugin would call before a click listener runs; it
// records nothing.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {
    public static final class OnClickListener {
        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
