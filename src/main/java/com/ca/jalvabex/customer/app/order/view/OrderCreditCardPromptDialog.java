/*
 * A centered popup that reminds the user about their credit card and offers two buttons. The
 * change button and the sure button each dismiss the popup first and then report onCancel or
 * onConfirm to a listener set through setOnPromptDialogClickListener. The popup cannot be dragged,
 * is capped at 300dp wide and closes on a touch outside it, and that outside touch reaches no
 * listener method in this class.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.utils.DisplayUtil;
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog;

import com.ca.jalvabex.customer.R;
import com.lxj.xpopup.XPopup;

public class OrderCreditCardPromptDialog extends CustomCenterDialog {
    
    private OnPromptDialogClickListener mListener;

    public OrderCreditCardPromptDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_credit_card_reminder;
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // dip2px turns the 300dp cap into pixels for the current screen density before it is
        // handed to XPopup.
        builder.enableDrag(false)
                .dismissOnTouchOutside(true)
                .maxWidth(DisplayUtil.dip2px(getContext(), 300f));
        return super.configXPopup(builder);
    }

    @Override
    protected void initView() {
        TextView changeTv = findViewById(R.id.tv_change_credit_card_reminder);
        changeTv.setOnClickListener(view -> {
            dismissDialog();
            // The listener is optional; with none set, either button only closes the popup.
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        TextView sureTv = findViewById(R.id.tv_sure_credit_card_reminder);
        sureTv.setOnClickListener(view -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
    }

    public void setOnPromptDialogClickListener(OnPromptDialogClickListener listener) {
        mListener = listener;
    }

    public interface OnPromptDialogClickListener {
        void onCancel();
        
        void onConfirm();
    }
}
