/*
 * Checkout section naming where an order is collected or delivered. Callers fill it with setStop,
 * which shows a stop's name and wires the map button to open MapActivity, or with
 * setAddress/bindAddress, which shows an address and hides the map button. setPickup switches the
 * title and the note input for pickup versus delivery. The note is written with setNoteContent or
 * updateNote and read back with getNote. The context must be an Activity, because the map is
 * started for a result.
 */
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
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.user.Address;

public class PickupLocation extends LinearLayout {
    private final Activity activity;
    private final View contentView;
    private final Button mapButton;

    public PickupLocation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException when the view is inflated with a context that is not an
        // Activity.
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

    /**
     * The stop travels in the intent under the key "stop", so Stop must be a type putExtra
     * accepts. Request code 1 comes back to the hosting activity's onActivityResult.
     */
    private void openMap(Stop stop, View v) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("stop", stop);
        activity.startActivityForResult(intent, 1);
    }

    private void setLocation(String name) {
        TextView textView = contentView.findViewById(R.id.restaurant_address);
        textView.setText(name);
    }

    private void setupShowOnMap(Stop stop) {
        // The lambda captures this stop; a later setStop call replaces the listener with one for
        // the new stop.
        mapButton.setOnClickListener((v) -> openMap(stop, v));
    }

    public void setStop(Stop stop) {
        setupShowOnMap(stop);
        // Needs a non-null stop, since its name is read directly.
        setLocation(stop.name);
    }

    /** Dinner checkouts: pick up from the restaurant, or deliver to an address with a note for the driver. */
    public void setPickup(boolean isPickup) {
        TextView titleTextView = contentView.findViewById(R.id.title);
        titleTextView.setText(isPickup ? R.string.pick_up_from : R.string.delivery_address);
        // The driver note only matters for delivery, so it is hidden for pickup.
        contentView.findViewById(R.id.note_input).setVisibility(isPickup ? GONE : VISIBLE);
    }

    public void setAddress(MenuType menuType, Address address) {
        mapButton.setVisibility(GONE);
        // A null address shows empty text instead of throwing.
        setLocation(address == null ? "" : address.getFullAddress());
    }

    public void bindAddress(MenuType menuType, Address address) {
        setAddress(menuType, address);
    }

    /** The note the address keeps for the driver (the order quote's note_content); the user may change it. */
    public void setNoteContent(String noteContent) {
        TextView noteInput = contentView.findViewById(R.id.note_input);
        noteInput.setText(noteContent);
    }

    public void updateNote(String noteContent) {
        setNoteContent(noteContent);
    }

    /**
     * Returns whatever is currently in the note field, including the user's edits; an empty field
     * gives an empty string.
     */
    public String getNote() {
        TextView noteInput = contentView.findViewById(R.id.note_input);
        return noteInput.getText().toString();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
