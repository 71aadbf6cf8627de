/*
 * Shows a bottom sheet with delete, edit and cancel entries and forwards each tap to one
 * registered listener. onCreate inflates the layout, sizes the window and then wires the three
 * views in initView. Each click handler reads the listener field at tap time, so setActionListener
 * works whether it is called before or after the dialog is shown.
 */
package ca.jalvabex.android.im.business.session.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import ca.jalvabex.android.design.widget.BaseBottomSheetDialog;
import ca.jalvabex.android.im.R;

/**
 * 常用语管理弹窗
 */
public class CommonMenuButtonSheetDialog extends BaseBottomSheetDialog {

    /**
     * Null until setActionListener is called, and a tap with no listener does nothing.
     */
    private onActionListener listener;

    public CommonMenuButtonSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_common_words_button_dialog);
        Window window = getWindow();
        if (window != null) {
            // Fills the screen in both directions and anchors the content to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Must follow setContentView, because the findViewById calls in initView need the inflated
        // layout.
        initView();
    }

    private void initView() {
        View tvDelete = findViewById(R.id.tvDelete);
        View tvEdit = findViewById(R.id.tvEdit);
        View tvCancel = findViewById(R.id.tvCancel);
        tvDelete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRemoveAction();
            }
        });
        tvEdit.setOnClickListener(view -> {
            if (listener != null) {
                listener.onEditAction();
            }
        });
        tvCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public interface onActionListener {
        void onRemoveAction();

        void onEditAction();

        void onCancel();
    }

    public void setActionListener(onActionListener listener) {
        this.listener = listener;
    }
}
