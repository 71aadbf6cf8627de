/*
 * Shows a location-permission prompt from its own layout. It has an open control and a close
 * control, and each forwards its click to a single registered listener. The open control calls
 * requestLocationPermission and the close control calls dismissPermissionView. Any request for the
 * permission or hiding of this view is left to the listener.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ca.jalvabex.customer.R;

/**
 *
 *@Description  location permission view
 *
 */
public class LocationPermissionView extends ConstraintLayout {

    private View mPermissionViewOpenView;
    private View mPermissionViewCloseView;
    /**
     * Set through setLocationPermissionViewListener; while it is null, clicks on either control
     * are ignored.
     */
    private LocationPermissionViewListener listener;

    public LocationPermissionView(Context context) {
        super(context);
        initView(context);
    }

    public LocationPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LocationPermissionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor runs this, so the children exist and their click handlers are attached
     * before a listener can be set. The handlers read the listener field at click time, so a
     * listener set later still receives clicks.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.location_permission_view, this, true);
        mPermissionViewOpenView = findViewById(R.id.open_permission_tv);
        mPermissionViewCloseView = findViewById(R.id.close_btn);

        mPermissionViewOpenView.setOnClickListener(v -> {
            if (listener != null) {
                listener.requestLocationPermission();
            }
        });
        mPermissionViewCloseView.setOnClickListener(v -> {
            if (listener != null) {
                listener.dismissPermissionView();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns both controls into no-ops.
     */
    public void setLocationPermissionViewListener(LocationPermissionViewListener listener){
        this.listener = listener;
    }

    /**
     *
     *@Description  location permission view listener
     *
     */
    public interface LocationPermissionViewListener{
        void requestLocationPermission();
        void dismissPermissionView();
    }
}
