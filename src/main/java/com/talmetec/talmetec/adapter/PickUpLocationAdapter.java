/*
 * Lists pickup stops in an ArrayAdapter. getView builds each row with a numbered name, delivery
 * times, a distance or walking time from an optional search point, a rounded image and a pick-up
 * button. Tapping that button passes the row's stop to the callback set through setCallback.
 * setSearchPoint only stores the point, so distances change when rows are next drawn.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.lunch.Stop;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GlideOptions;

/**
 * Stops adapter
 */

public class PickUpLocationAdapter extends ArrayAdapter<Stop> {
    /**
     * Null until setSearchPoint is called; while it is null, rows show no distance.
     */
    private LatLng searchPoint;
    private PickUpLocationAdapterCallback callback;

    public PickUpLocationAdapter(Context context, ArrayList<Stop> stops) {
        // The resource id is 0 because getView inflates its own layout and never uses the
        // superclass's default row.
        super(context, 0, stops);
    }

    private void onStopClicked(Stop stop, View v) {
        if (this.callback != null) {
            this.callback.didSelectStop(stop);
        }
    }

    public void setCallback(PickUpLocationAdapterCallback callback) {
        this.callback = callback;
    }

    public void setSearchPoint(LatLng searchPoint) {
        this.searchPoint = searchPoint;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final Stop stop = getItem(position);

        View view = convertView;
        // Reuses the recycled row when one is given, so every field set below must also be reset
        // in the other branches.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pick_up_location_cell, parent, false);
        }

        // A null stop returns the row unfilled.
        if (stop == null) {
            return view;
        }

        TextView sequenceView = view.findViewById(R.id.sequence_number);
        sequenceView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());

        TextView nameView = view.findViewById(R.id.stop_name);
        nameView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        // Rows are numbered from 1: position 0 with stop "Main St" reads "1. Main St".
        nameView.setText(String.format(Locale.US, "%d. %s", position + 1, stop.name));

        TextView timeView = view.findViewById(R.id.stop_time);
        timeView.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        timeView.setText(stop.getDeliveryTimesString());

        TextView distanceView = view.findViewById(R.id.stop_distance);
        distanceView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        ImageView walkingView = view.findViewById(R.id.walking_icon);

        if (this.searchPoint != null) {
            Location searchPointLocation = new Location("search point");
            searchPointLocation.setLatitude(this.searchPoint.latitude);
            searchPointLocation.setLongitude(this.searchPoint.longitude);
            Location stopLocation = new Location("stop");
            stopLocation.setLatitude(stop.address.latitude.floatValue());
            stopLocation.setLongitude(stop.address.longitude.floatValue());

            // distanceTo gives the distance in metres between the two points.
            double distance = stopLocation.distanceTo(searchPointLocation);
            // Assumes walking at 1.4 meters per second
            double timeInMinute = distance / 1.4 / 60;

            double mileDistance = distance / 1609.34;
            // Below 10 minutes, which is about 840 m, the walking time shows as whole minutes plus
            // one: 500 m gives 5.95 min and "6 min". Farther stops show miles: 2000 m gives "1.24
            // mi".
            if (timeInMinute < 10.0) {
                distanceView.setText(String.format(Locale.US, "%d min", (int) timeInMinute + 1));
                distanceView.setTextColor(view.getResources().getColor(R.color.colorNeonGreen));
                walkingView.setVisibility(View.VISIBLE);
            } else {
                distanceView.setText(String.format(Locale.US, "%.2f mi", mileDistance));
                distanceView.setTextColor(view.getResources().getColor(R.color.darkGrayColor));
                walkingView.setVisibility(View.GONE);
            }
        } else {
            // Without a search point the text, colour and icon are reset because the row may be
            // recycled.
            distanceView.setText("");
            walkingView.setVisibility(View.GONE);
            distanceView.setTextColor(view.getResources().getColor(R.color.darkGrayColor));
        }

        ImageView imageView = view.findViewById(R.id.restaurant_pickup_icon);
        // Loads through the application context and applies a centre crop, then 5 dp rounded
        // corners.
        Glide.with(TalmetecApplication.getInstance())
                .load(stop.image_url)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners(Math.round(TalmetecApplication.getInstance().dpToPx(5.0F)))))
                .transition(GlideOptions.defaultTransition())
                .into(imageView);

        Button buttonPickUp = view.findViewById(R.id.btn_pickup);
        buttonPickUp.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        // Replaced on each getView so the button reports the stop now shown in the reused row.
        buttonPickUp.setOnClickListener(v -> onStopClicked(stop, v));

        return view;
    }

    public interface PickUpLocationAdapterCallback {
        void didSelectStop(Stop stop);
    }
}
