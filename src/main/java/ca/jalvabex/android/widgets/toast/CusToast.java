package ca.jalvabex.android.widgets.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import jalvabex.app.android.widgets.R;

/**
 * Toast Description:自定义Toast
 */

public class CusToast {

    /**
     * @param context context:上下文对象;
     * @param resId   resId:toast的Message;
     *                Toast Description:短时间显示Toast
     */
    public static void showToast(final Context context, final int resId) {
        // A null context makes the call a silent no-op; the check has to come before the resource
        // lookup, which would otherwise throw on the null.
        if (context == null) {
            return;
        }
        // The id is resolved through the caller's resources here; an id with no string resource
        // throws before anything is shown.
        CusToast.showCusToast(context, context.getResources().getString(resId));
    }

    /**
     * Toast Description:短时间显示Toast
     *
     * @param context  context:上下文对象;
     * @param toastMsg toastMsg:toast的Message;
     */
    public static void showToast(final Context context, final String toastMsg) {
        if (context == null) {
            return;
        }
        CusToast.showCusToast(context, toastMsg);
    }

    /**
     * @param context  context:上下文对象;
     * @param toastMsg toastMsg:toast的Message;
     * @param duration duration:toast显示时间;
     *                 Toast Description:根据输入的时间显示Toast
     */
    public static void showToast(final Context context, final String toastMsg, final int duration) {
        if (context == null) {
            return;
        }
        CusToast.showCusToast(context, toastMsg, duration);
    }

    /**
     * @param context  context:上下文对象;
     * @param resId    resId:toast的Message;
     * @param duration duration:toast显示时间;
     *                 Toast Description:根据输入的时间显示Toast
     */
    public static void showToast(final Context context, final int resId, final int duration) {
        if (context == null) {
            return;
        }
        CusToast.showCusToast(context, context.getResources().getString(resId), duration);
    }

    /**
     * ShowToast Description: 将自定义的Toast显示出来
     *
     * @param context:上下文;
     * @param message:要显示的文本;
     * @return void;
     */
    private static void showCusToast(final Context context, final String message) {
        // A duration of 0 equals Toast.LENGTH_SHORT, so this overload gives the short toast.
        CusToast.showCusToast(context, message, 0);
    }

    /**
     * ShowToast Description: 将自定义的Toast显示出来
     *
     * @param context:上下文;
     * @param message:要显示的文本;
     * @return void;
     */
    @SuppressLint("InflateParams")
    private static void showCusToast(final Context context, final String message,
                                     final int duration) {
        // <1>.判断是否为空
        if (TextUtils.isEmpty(message)) {
            // Null or empty messages show nothing, so callers may pass unchecked strings.
            return;
        }
        // <2>.将自定义toast显示出来
        Toast toast = Toast.makeText(context.getApplicationContext(), "", duration);
        // Both the toast and its view use the application context, so the toast does not hold a
        // reference to the caller's context.
        View toastView = View.inflate(context.getApplicationContext(), R.layout.cus_toast_layout, null);
        // The layout has to contain a TextView with id tv_message, otherwise the call on the next
        // line fails with a null pointer.
        TextView tvMessage = toastView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        //设置toast在屏幕中显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The inflated view replaces the default one, so the empty text passed to makeText is
        // never seen; the message shows only through tvMessage.
        toast.setView(toastView);
        toast.show();
    }

}
