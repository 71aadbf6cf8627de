// Stand-in for WeChatQRCode's OpenCV loader (com.github.jenly1314.WeChatQRCode:opencv), which no registry here serves:
// it would load OpenCV's native libraries; the stand-in detector needs none, so there is nothing to load.
package org.opencv;

import android.content.Context;

public class OpenCV {
    public static void initAsync(Context context) {
    }
}
