/*
 * Shows the shared-delivery banner of an order with an icon and a description. updateView hides
 * the whole view when the order or its shared_delivery is null. Otherwise it shows the view, loads
 * the icon through GlideUtils from a URL built by RequestUtils.assembleImageUrl, and sets the
 * description text.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.common.ui.glide.GlideUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.OrderSharedDeliveryEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.domain.logic.request.RequestUtils;

public class SharedDeliveryView extends BaseCustomView {
    private ImageView icon;
    private TextView desc;


    public SharedDeliveryView(@NonNull Context context) {
        super(context);
    }

    public SharedDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SharedDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SharedDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_shared_delivery_view;
    }

    @Override
    protected void initView(View view) {
        icon = view.findViewById(R.id.confirm_order_shared_delivery_icon);
        desc = view.findViewById(R.id.confirm_order_shared_delivery_desc);
    }

    public void updateView(OrderEntity data) {
        if (data == null || data.getShared_delivery() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        OrderSharedDeliveryEntity sharedDelivery = data.getShared_delivery();
        // When the icon is null or empty, no load is made, so the ImageView keeps whatever image
        // it held before.
        if (!TextUtils.isEmpty(sharedDelivery.getIcon())) {
            GlideUtils.getInstance().loadContextBitmap(getContext(), RequestUtils.assembleImageUrl(sharedDelivery.getIcon()), icon);
        }
        // The description is always set. A null value leaves the TextView showing empty text.
        desc.setText(sharedDelivery.getDesc());
    }


    /**
     * The banner takes no clicks, so nothing is handled here.
     */
    @Override
    public void onNotFastClickCallBack(View v) {

    }
}
