/*
 * Shows a restaurant's delivery cutoff line. bindRestaurant stores the restaurant's valid cutoff
 * times and hides the whole view when the restaurant has no cutoff. Otherwise it labels the view
 * with the first entry of the sorted list, or with the cut-off string when the list is empty. The
 * stored list and restaurant are shared with the click handler, which forwards the list to the
 * listener and logs an analytics event only when there are at least two times to choose from.
 */
package com.talmetec.talmetec.view.cutoff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.restaurant.Restaurant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DeliveryCutoffTimeIndicatorBinding;

public class DeliveryCutoffTimeIndicator extends ConstraintLayout {
	public interface OnDeliveryCutoffTimeIndicatorClickListener {
		void onDeliveryCutoffTimeIndicatorClicked(@NonNull ArrayList<DeliveryGroupHour> cutoffList);
	}

	/**
	 * Replaced on each bindRestaurant call; it starts empty, so a tap before binding does nothing.
	 */
	@NonNull
	private ArrayList<DeliveryGroupHour> cutoffTimes = new ArrayList<>();
	private OnDeliveryCutoffTimeIndicatorClickListener clickListener;
	private DeliveryCutoffTimeIndicatorBinding binding;
	private Restaurant restaurant;

	public DeliveryCutoffTimeIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		binding = DeliveryCutoffTimeIndicatorBinding.inflate(LayoutInflater.from(getContext()), this, true);
		setOnClickListener(this::onIndicatorClicked);
	}

	private void onIndicatorClicked(View view) {
		// With fewer than two entries the label already shows everything, so taps are ignored.
		if (clickListener != null && cutoffTimes.size() > 1) {
			clickListener.onDeliveryCutoffTimeIndicatorClicked(cutoffTimes);
			if (restaurant != null) {
				Map<String, Object> data = new HashMap<>();
				data.put("Restaurant", restaurant.getFullName());
				AnalyticsManager.logEvent("User tap more delivery times label", data);
			}
		}
	}

	/**
	 * Bind the current restaurant and related cutoff delivery times in the view
	 */
	public void bindRestaurant(@NonNull Restaurant restaurant) {
		// Stored before the hasCutoff check, so the click handler sees this restaurant's list even
		// when the view ends up hidden.
		cutoffTimes = restaurant.getValidCutoffDeliveryTimesSorted();
		this.restaurant = restaurant;
		if (restaurant.hasCutoff()) {
			setVisibility(VISIBLE);
			ViewGroup.LayoutParams barLayoutParams = binding.cutoffBar.getLayoutParams();
			ViewGroup.LayoutParams labelLayoutParams = binding.cutoffLabel.getLayoutParams();
			// With zero or one time, the bar and label shrink to their text and the expand icon is
			// hidden. With two or more, the bar spans the width and the label's 0 width lets its
			// constraints size it beside the icon.
			if (cutoffTimes.size() < 2) {
				binding.moreTimesIcon.setVisibility(GONE);
				barLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				labelLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				binding.moreTimesIcon.setVisibility(VISIBLE);
				barLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				labelLayoutParams.width = 0;
			}
			// The parameter objects were changed in place; setting them back makes the new widths
			// take effect.
			binding.cutoffBar.setLayoutParams(barLayoutParams);
			binding.cutoffLabel.setLayoutParams(labelLayoutParams);

			if (cutoffTimes.isEmpty()) {
				binding.cutoffLabel.setText(getContext().getString(R.string.deliveries_cutoffed));
			} else {
				DeliveryGroupHour cutoffTime = cutoffTimes.get(0);
				binding.cutoffLabel.setText(getContext().getString(R.string.cutoff_indicator_text,
						cutoffTime.getCutoffFormattedDateString(),
						cutoffTime.getDeliveryTimeRangeAsString()));
			}
		} else {
			setVisibility(GONE);
		}
	}

	public void setOnDeliveryCutoffTimeIndicatorClickListener(OnDeliveryCutoffTimeIndicatorClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
