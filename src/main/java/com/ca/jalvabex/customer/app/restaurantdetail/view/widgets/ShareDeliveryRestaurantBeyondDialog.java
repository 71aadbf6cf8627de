/*
 * Centered dialog built from a fixed layout, at most 300dp wide, whose confirm button only
 * dismisses it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;

import ca.jalvabex.android.widgets.dialog.CustomCenterDialog;

import com.ca.jalvabex.customer.R;
import com.jalvabex.utils.DisplayUtils;
import com.lxj.xpopup.XPopup;

public class ShareDeliveryRestaurantBeyondDialog extends CustomCenterDialog {
    public ShareDeliveryRestaurantBeyondDialog(Context context) {
        super(context);
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // The width cap goes onto the builder before it is passed to the base class's
        // configXPopup.
        builder.maxWidth(DisplayUtils.dp2px(getContext(), 300));
        return super.configXPopup(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_desc_one_btn_restaurant_beyond_delivery;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissDialog());
    }
}
