/*
 * Shows a small popup with one delete row for a message item and hands the delete action to a
 * caller-supplied OnDeleteListener. Each constructor stores the context and then calls initView,
 * which sizes the window to its content, makes it focusable and dismissable by outside touches,
 * and inflates the layout. A click on the delete row closes the popup and calls deleteItem, but
 * only once a listener has been set with setDeleteImMessageListener.
 */
package com.ca.jalvabex.customer.app.message_v2.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ca.jalvabex.customer.R;

public class DeleteImMessagePopupWindow extends PopupWindow implements View.OnClickListener {
    private OnDeleteListener onDeleteListener;
    private Context context;

    public DeleteImMessagePopupWindow(Context context) {
        super(context);
        // The context must be stored before initView runs, because inflating the layout reads this
        // field.
        this.context = context;
        initView();
    }

    public DeleteImMessagePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DeleteImMessagePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//设置PopupWindow可获得焦点
        setClippingEnabled(false);
        setOutsideTouchable(true);//设置PopupWindow外部可触摸
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background drawable is what lets the popup react to outside touches and the
        // back key on older Android versions, and a fully transparent color keeps the layout's own
        // look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View contentView = LayoutInflater.from(context).inflate(R.layout.delete_im_message_popup_window, null);
        LinearLayout llDelete = contentView.findViewById(R.id.ll_delete_im_message);
        setContentView(contentView);

        llDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v.getId() == R.id.ll_delete_im_message) {
            // With no listener set, a click does nothing and the popup stays open. The popup is
            // dismissed before the callback runs, so the listener works after the window is
            // already gone.
            if (onDeleteListener != null) {
                dismiss();
                onDeleteListener.deleteItem();
            }
        }
    }

    public interface OnDeleteListener {
        void deleteItem();
    }

    public void setDeleteImMessageListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
