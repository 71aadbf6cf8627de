package com.talmetec.talmetec.view.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.MapActivity;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.lunch.Stop;

/**
 * Checkout section showing a pickup stop's name with a button that opens it on a map. The context
 * must be an Activity.
 */
public class PickupLocation extends LinearLayout {
    private final Activity activity;
    private final View contentView;
    private final Button mapButton;

    public PickupLocation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_order_stop, this);

        // Setup the section title
        TextView titleTextView = contentView.findViewById(R.id.title);
        titleTextView.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());

        // Setup item text label
        TextView textView = contentView.findViewById(R.id.restaurant_address);
        textView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());

        // Setup "show in map" button
        mapButton = contentView.findViewById(R.id.showInMapButton);
        mapButton.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
    }

    private void openMap(Stop stop, View v) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("stop", stop);
        // Request code 1; the activity's result handling must use the same code to tell this
        // result apart.
        activity.startActivityForResult(intent, 1);
    }

    private void setLocation(String name) {
        TextView textView = contentView.findViewById(R.id.restaurant_address);
        textView.setText(name);
    }

    private void setupShowOnMap(Stop stop) {
        mapButton.setOnClickListener((v) -> openMap(stop, v));
    }

    /**
     * The stop must be non-null; its name is read directly. The map button only works after this
     * is called.
     */
    public void setStop(Stop stop) {
        setupShowOnMap(stop);
        setLocation(stop.name);
    }
}
