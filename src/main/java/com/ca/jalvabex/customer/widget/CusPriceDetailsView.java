/*
 * Builds a vertical list of price rows for an order. initPriceView discards earlier rows, inflates
 * one row per settlement item and then one per discount item, and fills each row from its entity.
 * Settlement rows get an explain icon that, when tapped, opens a HintDialog with the item's
 * description.
 */
package com.ca.jalvabex.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDiscountsItemEntity;
import com.ca.jalvabex.customer.app.order.model.OrderSettlementItemEntity;

import java.util.List;

public class CusPriceDetailsView extends LinearLayout
{
	private final LayoutInflater inflater = LayoutInflater.from(getContext());

	public CusPriceDetailsView(Context context)
	{
		this(context, null);
	}

	public CusPriceDetailsView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CusPriceDetailsView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
	}

	public void initPriceView(List<OrderSettlementItemEntity> item, List<OrderDiscountsItemEntity> discounts)
	{
		// Clearing first lets the method be called again with new data without stacking rows; a
		// null list adds nothing for that group.
		removeAllViews();
		if(item != null){
			for (OrderSettlementItemEntity mode : item)
			{
				addView(getPriceDetailView(mode));
			}
		}

		if(discounts != null){
			for (OrderDiscountsItemEntity mode : discounts)
			{
				addView(getDiscountsDetailView(mode));
			}
		}

	}

	private View getDiscountsDetailView(OrderDiscountsItemEntity mode)
	{
		// Because the row is inflated with no parent, its root layout attributes from XML are
		// ignored, and addView gives it this layout's default parameters.
		View v = inflater.inflate(R.layout.confirm_order_offers_details_view_old, null);
		TextView titleTextView = v.findViewById(R.id.confirm_order_offers_details_title);
		TextView priceTextView = v.findViewById(R.id.confirm_order_offers_details_price);
		TextView exclusiveTextView = v.findViewById(R.id.confirm_order_exclusive);
		// A null entry still yields a row, which keeps the layout's default texts.
		if(mode != null){
			titleTextView.setText(mode.getTitle());
			priceTextView.setText(mode.getAmount());
			if(mode.getDesc() != null)
			{
				exclusiveTextView.setText(mode.getDesc().getTitle());
			}
		}
		return v;
	}

	private View getPriceDetailView(OrderSettlementItemEntity mode)
	{
		View v = inflater.inflate(R.layout.confirm_order_price_detail_view, null);
		TextView titleTextView = v.findViewById(R.id.confirm_order_price_detail_title);
		ImageView explainImageView = v.findViewById(R.id.confirm_order_price_detail_explain);
		TextView priceTextView = v.findViewById(R.id.confirm_order_price_detail_price);
		// The listener is set before the null check; showTips repeats the checks itself, so
		// tapping a row with no entity does nothing.
		explainImageView.setOnClickListener(v1 -> showTips(mode));

		if(mode != null){
			titleTextView.setText(mode.getTitle());

			// The icon shows only when there is a description with a non-empty title, which is the
			// same text the dialog uses as its title.
			if(mode.getDesc()!=null && !TextUtils.isEmpty(mode.getDesc().getTitle())){
				explainImageView.setVisibility(VISIBLE);
			}else{
				explainImageView.setVisibility(GONE);
			}
			priceTextView.setText(mode.getAmount());
		}
		return v;
	}

	private void showTips(OrderSettlementItemEntity mode)
	{
		// The dialog needs an Activity, so in any other context the tap is ignored.
		if(mode != null && mode.getDesc() != null && getContext() instanceof Activity)
		{
			new HintDialog.Builder((Activity) getContext())
					.setButton(mode.getDesc().getButton())
					.setTitle(mode.getDesc().getTitle())
					.setItems(mode.getDesc().getContent())
					.show();
		}

	}
}
