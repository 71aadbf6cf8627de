/*
 * Fills a driver card from a Driver model. bindDriver loads the avatar with Glide, writes the
 * title-cased first name, builds the car and plate text, and shows the call button only when a
 * phone number exists. The button's click handler captures the bound driver and listener, so the
 * latest bindDriver call decides what a tap does. A tap passes the number to the listener, or
 * shows a toast when the number is empty.
 */
package com.talmetec.talmetec.view.orderhistory;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.user.Driver;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.RoundedCornersTransformation;

import java.util.Locale;

import unnamed.DriverDetailBinding;
import unnamed.GlideOptions;

public class DriverDetailView extends ConstraintLayout {
    public interface OnCallDriverListener {
        void onClickCallButton(String driverPhoneNumber);
    }

    private DriverDetailBinding binding;

    public DriverDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = DriverDetailBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    private void onCallButtonClicked(Driver driver, OnCallDriverListener listener, View view) {
        // The number is checked again because the click handler is attached whether or not the
        // button was hidden.
        if (TextUtils.isEmpty(driver.phone_number)) {
            Toast.makeText(getContext(), "No driver phone number", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onClickCallButton(driver.phone_number);
            }
        }
    }

    public void bindDriver(@NonNull Driver driver, OnCallDriverListener listener) {
        // Center-crops the avatar, applies a rounded-corner transform sized from 5 dp in pixels,
        // and falls back to the profile icon if loading fails.
        Glide.with(getContext()).load(driver.getAvatar_url()).apply(
                new RequestOptions()
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(
                                Math.round(TalmetecApplication.getInstance().dpToPx(5)), 0))
        ).error(R.drawable.ic_profile)
                .transition(GlideOptions.defaultTransition()).into(binding.avatarImage);

        // Set the driver name.
        binding.driverNameText.setText(AppUtils.toTitleCase(driver.first_name));

        // Preformat the driver car model and plate number.
        // If the combined text is short, one row string. If it is too long, two rows string.
        String driverCarModel = TextUtils.isEmpty(driver.car_model) ?
                getResources().getString(R.string.restaurant_order_not_available) :
                driver.car_model;
        // Each missing field becomes the "not available" string, so no part of the joined text is
        // ever empty.
        String driverCarColor = TextUtils.isEmpty(driver.car_color) ?
                getResources().getString(R.string.restaurant_order_not_available) :
                driver.car_color;
        String formattedTextCarModelColor =
                String.format(Locale.US, "%s %s", driverCarColor, driverCarModel);
        String formattedTextPlateNumber = TextUtils.isEmpty(driver.getPlate_number()) ?
                getResources().getString(R.string.restaurant_order_not_available) :
                driver.getPlate_number();
        String formattedTextCarModelAndPlateNumberInOneRow =
                String.format(Locale.US, "%s · %s", formattedTextCarModelColor, formattedTextPlateNumber);
        // The 30-character limit applies to the whole joined string. For example, "Red Toyota
        // Corolla · ABC1234" is 28 characters and stays on one row. "Silver Toyota Corolla ·
        // ABC1234" is 31 characters and splits into color and model on the first row, with the
        // plate on the second.
        if (formattedTextCarModelAndPlateNumberInOneRow.length() > 30) {
            binding.carInfoText.setText(formattedTextCarModelColor);
            binding.plateNumberText.setText(formattedTextPlateNumber);
            binding.plateNumberText.setVisibility(VISIBLE);
        } else {
            binding.carInfoText.setText(formattedTextCarModelAndPlateNumberInOneRow);
            // In one-row mode the plate row is hidden because the plate is already inside
            // carInfoText.
            binding.plateNumberText.setVisibility(GONE);
        }

        // Init the call driver button.
        if (TextUtils.isEmpty(driver.phone_number)) {
            binding.callButton.hide();
        } else {
            binding.callButton.show();
        }
        // Replaces the handler from any earlier bind, so a reused view always calls about the
        // driver bound last.
        binding.callButton.setOnClickListener((view) -> {
            onCallButtonClicked(driver, listener, view);
        });
    }
}
