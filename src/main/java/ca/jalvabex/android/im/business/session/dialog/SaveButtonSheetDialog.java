/*
 * Bottom-sheet dialog offering a save action and a cancel action, each tap forwarded to a
 * caller-supplied listener. The layout is inflated and its buttons are wired in onCreate, so they
 * exist only after the dialog has been created. Each click reads the listener when it happens, so
 * it may be set before or after the dialog is shown.
 */
package ca.jalvabex.android.im.business.session.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.jalvabex.android.design.widget.BaseBottomSheetDialog;
import ca.jalvabex.android.im.R;

public class SaveButtonSheetDialog extends BaseBottomSheetDialog {

    private TextView tvSelector;
    private TextView tvCancel;
    /**
     * Null until setActionListener is called; taps made while it is null are ignored.
     */
    private onActionListener listener;


    public SaveButtonSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_save_pic_button_dialog);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        initView();
    }

    private void initView() {
        tvSelector = findViewById(R.id.tvSelector);
        tvCancel = findViewById(R.id.tvCancel);

        // Neither handler dismisses the dialog, so closing it after a tap is left to the listener.
        tvSelector.setOnClickListener((View view) -> {
            if (listener != null)
                listener.onSaveAction();
        });


        tvCancel.setOnClickListener((View view) -> {
            if (listener != null)
                listener.onCancel();
        });
    }

    public void setActionListener(onActionListener listener) {
        this.listener = listener;
    }

    public interface onActionListener {

        void onSaveAction();

        void onCancel();
    }
}
