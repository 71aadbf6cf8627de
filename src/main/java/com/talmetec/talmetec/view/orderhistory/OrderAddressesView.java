/*
 * Lists an order's addresses as vertically stacked rows. bindOrder clears earlier rows, then adds
 * one row per restaurant address for pickup and dine-in orders, or a single row for the order's
 * own address for other types. Each row's title comes from the order type and the delivery state.
 */
package com.talmetec.talmetec.view.orderhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.callbacks.OrderHistoryListener;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.order.OrderType;
import com.talmetec.talmetec.model.user.Address;

public class OrderAddressesView extends LinearLayout {
	public OrderAddressesView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	private void initLayout() {
		setOrientation(VERTICAL);
	}

	private View createAddressView(Address address, OrderType orderType, boolean isOrderDelivered, OrderHistoryListener listener) {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.row_address, this, false);
		TextView titleView = v.findViewById(R.id.tvTitle);
		// 0 means no title. DINE_IN and any other type without a case keep 0, and the title view
		// is then hidden.
		int title = 0;
		switch (orderType) {
			case PICKUP:
				title = R.string.order_order_type_restaurant;
				break;
			case ON_DEMAND:
			case GROCERY:
			case LUNCH:
			case PREORDER:
				// Delivered orders read "delivered to"; all other delivery-type orders read
				// "delivery to".
				if (isOrderDelivered) {
					title = R.string.order_order_type_delivered_to;
				} else {
					title = R.string.order_order_type_delivery_to;
				}
				break;
		}
		if (title == 0) {
			titleView.setVisibility(GONE);
		} else {
			titleView.setText(title);
		}

		TextView addressTextView = v.findViewById(R.id.tvAddress);
		addressTextView.setText(address.getFullAddress());

		addressTextView.setOnClickListener((view) -> {
			// Taps are forwarded for navigation only on pickup and dine-in rows, which hold
			// restaurant addresses. Taps on a delivery address do nothing.
			if (orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN) {
				if (listener != null) {
					listener.onClickNavigateAddress(address);
				}
			}
		});

		return v;
	}

	public void bindOrder(Order order, OrderHistoryListener listener) {
		// Clearing first keeps rows from piling up when the same view is bound to another order.
		removeAllViews();
		if (order.getOrderType() == OrderType.PICKUP || order.getOrderType() == OrderType.DINE_IN) {
			for (Address restaurantAddress : order.getRestaurantsAddresses()) {
				addView(createAddressView(restaurantAddress, order.getOrderType(), false, listener));
			}
		} else {
			// If the order has no address, no row is added and the view stays empty.
			if (order.address != null) {
				addView(createAddressView(order.address, order.getOrderType(), order.isDelivered(), listener));
			}
		}
	}
}
