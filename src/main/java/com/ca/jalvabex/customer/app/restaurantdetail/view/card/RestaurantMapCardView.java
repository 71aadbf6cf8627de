/*
 * Shows a restaurant's location on a map card. Construction inflates the layout, prepares the map
 * view with a style, enables the map logo when the audit switch allows it, and wraps the map in an
 * extension object. initData passes the location straight to that extension to draw.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.jalvabex.ca.map.AppcompatMapBoxView;
import com.jalvabex.ca.map.setting.LogoSetting;

public class RestaurantMapCardView extends ConstraintLayout {

    private AppcompatMapBoxView mapView;
    private RestaurantMapCardViewExtension extension;

    public RestaurantMapCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RestaurantMapCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantMapCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantMapCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_map_layout, this, true);
        mapView = findViewById(R.id.restaurant_map_view);
        mapView.prepare("mapbox://styles/mapbox/streets-v12", style -> {
            // Runs once the style is ready; the logo setting is applied only when the switch is
            // on, and otherwise the map keeps its defaults.
            if (AuditSwitchManager.Companion.getInstance().isShowMapLogo()) {
                LogoSetting.Builder builder = new LogoSetting.Builder();
                builder.setEnabled(true);
                mapView.setLogoConfig(builder.build());
            }
            // The callback has to return a value, and null is returned because nothing is needed
            // from it.
            return null;
        }, null);
        // The extension keeps the map view, so all drawing for initData goes through it.
        extension = new RestaurantMapCardViewExtension(mapView);
    }

    public void initData(final RestaurantLocationBean data) {
        extension.drawMap(data);
    }
}
