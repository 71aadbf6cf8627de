package ca.jalvabex.android.im.business.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import ca.jalvabex.android.im.api.FTUIKit;

/**
 * Short toasts in the middle of the screen, from the IM module's context; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showShortToastCenter(String msg) {
        if (TextUtils.isEmpty(msg) || FTUIKit.getContext() == null) {
            return;
        }
        Toast toast = Toast.makeText(FTUIKit.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
