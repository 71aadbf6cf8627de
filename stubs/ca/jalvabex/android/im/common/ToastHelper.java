// Stand-in for the NetEase IM UIKit's ToastHelper (not in the tree, not served): shows a toast.
package ca.jalvabex.android.im.common;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToastLong(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
