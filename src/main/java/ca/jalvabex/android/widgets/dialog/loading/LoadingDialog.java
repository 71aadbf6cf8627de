/*
 * Shows a modal loading dialog whose only content is a Lottie animation view, with the window
 * sized to wrap that content. onCreate inflates the layout and looks up the animation view. Dialog
 * runs onCreate on the first show() or create(), and until then lottView is null, so setLottFile
 * must come after that.
 */
package ca.jalvabex.android.widgets.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import jalvabex.app.android.widgets.R;

public class LoadingDialog extends Dialog {

    private LottieAnimationView lottView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.widget_dialog_no_title);
    }

    /**
     * Returns the dialog typed as Dialog, so a caller must cast it back to LoadingDialog to reach
     * setLottFile.
     */
    public static Dialog getDialog(Context context) {
        LoadingDialog loading = new LoadingDialog(context);
        return loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_loading_layout, null);
        setContentView(view);
        lottView = view.findViewById(R.id.lott_view);
        // Window attributes are changed only when a window exists; wrap content makes the dialog
        // no larger than the animation layout.
        if (null != getWindow()) {
            WindowManager.LayoutParams jesseWindow = getWindow().getAttributes();
            jesseWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            jesseWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(jesseWindow);
        }
    }

    /**
     * Loads the named animation asset, sets it to repeat without end and starts it at once, so it
     * loops until stopped.
     */
    public void setLottFile(String file) {
        lottView.setAnimation(file);
        lottView.setRepeatCount(LottieDrawable.INFINITE);
        lottView.playAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
