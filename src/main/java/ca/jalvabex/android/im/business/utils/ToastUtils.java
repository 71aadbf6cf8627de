package ca.jalvabex.android.im.business.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import ca.jalvabex.android.im.impl.FTUIKitImpl;

/**
 * Short toasts in the middle of the screen, from the IM module's context; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showShortToastCenter(String msg) {
        if (TextUtils.isEmpty(msg) || !FTUIKitImpl.isInitComplete()) {
            return;
        }
        Toast toast = Toast.makeText(FTUIKitImpl.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
