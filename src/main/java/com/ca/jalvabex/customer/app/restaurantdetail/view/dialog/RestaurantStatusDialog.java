/*
 * Shows a centered dialog with a title, an optional description and one confirm button.
 * Constructors store the texts, and setters store the confirm listener and two dismiss flags.
 * configXPopup copies the flags into the popup builder, and initView binds the texts and the
 * confirm click. The disable setters therefore only take effect if they are called before
 * configXPopup runs.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.CustomCenterDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.jalvabex.utils.DisplayUtils;
import com.lxj.xpopup.XPopup;

public class RestaurantStatusDialog extends CustomCenterDialog {
    /**
     * When set, a confirm click calls only this listener, which then has to dismiss the dialog
     * itself; when it is null, the click just dismisses.
     */
    private OnConfirmClickListener listener;
    private String title;
    private String desc;
    private String buttonText;
    /**
     * Both flags default to true, so the dialog closes on an outside touch or a back press unless
     * a disable setter is called.
     */
    private boolean outsideDismiss = true;
    private boolean backDismiss = true;

    public RestaurantStatusDialog(Context context) {
        super(context);
    }

    public RestaurantStatusDialog(Context context, String title, String desc) {
        super(context);
        this.title = title;
        this.desc = desc;
    }

    public RestaurantStatusDialog(Context context, String title, String desc, String buttonText) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // Width is capped at 300dp, converted to pixels with the application context, and dragging
        // is turned off.
        builder.enableDrag(false)
                .dismissOnBackPressed(backDismiss)
                .dismissOnTouchOutside(outsideDismiss)
                .maxWidth(DisplayUtils.dp2px(FTApplication.getApp(), 300));
        return super.configXPopup(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restaurant_detail_status_error_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.tv_center_title);
        TextView descTv = findViewById(R.id.tv_message);
        titleTv.setText(title);
        // An empty or null description hides its line instead of leaving a blank gap.
        descTv.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        descTv.setText(desc);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        // Without custom button text, the label from the layout stays.
        if (!TextUtils.isEmpty(buttonText)) {
            confirmTv.setText(buttonText);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick();
                } else {
                    dismissDialog();
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setDisableBackPressDismiss() {
        backDismiss = false;
    }

    public void setDisableOutsideDismiss() {
        outsideDismiss = false;
    }

    public interface OnConfirmClickListener {
        void onClick();
    }
}
