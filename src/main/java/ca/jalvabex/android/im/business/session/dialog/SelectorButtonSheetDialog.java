/*
 * Bottom-sheet dialog with take, select and cancel actions for picking media, each tap forwarded
 * to a caller-supplied listener. The media type given at construction changes only the label of
 * the take button, which initView chooses once onCreate has inflated the layout. Clicks read the
 * listener when they happen, so it may be set before or after the dialog is shown, and taps with
 * no listener do nothing.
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

public class SelectorButtonSheetDialog extends BaseBottomSheetDialog {

    private TextView tvTake;
    private TextView tvSelector;
    private TextView tvCancel;
    private onActionListener listener;
    /**
     * Fixed at construction and used only to pick the take-button label.
     */
    private SupportType type;

    public SelectorButtonSheetDialog(@NonNull Context context, SupportType type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_pic_selector_button_dialog);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        initView();
    }


    private void initView() {
        tvTake = findViewById(R.id.tvTake);
        tvSelector = findViewById(R.id.tvSelector);
        tvCancel = findViewById(R.id.tvCancel);

        // Calling equals on the constant copes with a null type, so VIDEO and null both fall
        // through to the video label.
        if (SupportType.IMAGE.equals(type)) {
            tvTake.setText(R.string.ft_button_sheet_pic_take);
        } else {
            tvTake.setText(R.string.ft_button_sheet_video_take);
        }

        tvSelector.setText(R.string.ft_button_sheet_pic_select);
        tvCancel.setText(R.string.ft_button_sheet_cancel);

        // No handler dismisses the dialog; the listener decides what follows each tap.
        tvTake.setOnClickListener((View view) -> {
            if (listener != null)
                listener.onTakeAction();
        });

        tvSelector.setOnClickListener((View view) -> {
            if (listener != null)
                listener.onSelectAction();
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
        void onTakeAction();

        void onSelectAction();

        void onCancel();
    }

    public enum SupportType {
        IMAGE, VIDEO
    }
}
