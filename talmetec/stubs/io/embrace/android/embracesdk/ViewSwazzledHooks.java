// Stand-in for the Embrace SDK's click hook (io.embrace:embrace-android-sdk, not served here): Embrace records taps
// for its servers' session replays. No such server here, so a tap is recorded nowhere; the click itself runs as usual.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {
        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
