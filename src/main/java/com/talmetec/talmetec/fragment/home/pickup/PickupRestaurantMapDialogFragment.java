/*
 * Shows restaurants both as map markers and as swipeable pages in a ViewPager, and keeps the two
 * in step. Selecting a page finds the marker tagged with that page's restaurant and runs the
 * marker-click path. Clicking a marker moves the camera if needed and sets the pager to the
 * matching index. newInstance supplies the list and listener, and onCreateView calls setUpMap,
 * which requests the map asynchronously. Markers exist only after onMapReady, so page changes
 * before that move nothing on the map. Tapping a page dismisses the dialog and hands the
 * restaurant to the listener.
 */
package com.talmetec.talmetec.fragment.home.pickup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.util.RoundedCornersTransformation;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import unnamed.FragmentPickupRestaurantMapBinding;
import unnamed.GlideOptions;

public class PickupRestaurantMapDialogFragment extends BaseDialogFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private FragmentPickupRestaurantMapBinding binding;

    /**
     * Holds one marker per restaurant that has an available location, each tagged with its
     * Restaurant; the user marker is not kept here. Restaurants without a location are skipped, so
     * an index in this list need not equal a page index.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Backs the pager pages by index and the marker tags; markers and pages are matched by object
     * identity, so the same instances must stay in this list.
     */
    private ArrayList<Restaurant> restaurants = new ArrayList<>();

    /**
     * Stays null until onMapReady runs; moveCameraToUserLocation and onMarkerClick return early
     * while it is null.
     */
    private GoogleMap map;
    private OnClickRestaurantListener listener;

    public static PickupRestaurantMapDialogFragment newInstance(
            ArrayList<Restaurant> restaurants,
            OnClickRestaurantListener listener) {
        PickupRestaurantMapDialogFragment fragment = new PickupRestaurantMapDialogFragment();

        // A null list becomes an empty one, so getCount returns 0 and the loops over restaurants
        // run zero times.
        fragment.restaurants = restaurants == null ? new ArrayList<>() : restaurants;
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setUpMap, which reads binding.viewPager and
        // binding.locateButton.
        binding = FragmentPickupRestaurantMapBinding.inflate(inflater, container, false);

        binding.locateButton.setOnClickListener(v -> onLocateClick(v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));

        setUpMap();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The map child fragment is looked up by id and removed only when found; any exception
        // from the lookup or commit is printed so the rest of teardown still runs.
        try {
            final SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fas_map);
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            if (fragment != null) {
                ft.remove(fragment);
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = null;

        super.onDestroyView();
    }

    private void setUpMap() {
        // Initializes the Maps SDK with an application context obtained from FacebookSdk before
        // the map is requested.
        MapsInitializer.initialize(FacebookSdk.getApplicationContext());

        final SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fas_map);

        if (fragment != null) {
            fragment.getMapAsync(this);
        }

        // Side padding narrows each page so neighbouring pages show at the edges; the gap between
        // pages is half of it, e.g. 24 px padding gives a 12 px margin.
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_lv3);

        binding.viewPager.setPadding(padding, 0, padding, 0);
        binding.viewPager.setPageMargin(padding / 2);
        // Turning clipping off lets the neighbouring pages draw inside the padding instead of
        // being cut at it.
        binding.viewPager.setClipChildren(false);
        binding.viewPager.setClipToPadding(false);

        RestaurantPagerAdapter adapter = new RestaurantPagerAdapter();

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Finds the marker by identity with the selected restaurant; onMarkerClick then
                // shows its info window, moves the camera if needed and sets the pager to the same
                // index.
                for (Marker marker : markers) {
                    if (marker.getTag() == restaurants.get(position)) {
                        PickupRestaurantMapDialogFragment.this.onMarkerClick(marker);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The button's visibility is decided once, from the coordinate known at setup; it is not
        // updated when a location arrives later.
        if (TalmetecApplication.getInstance().getUserService().getLocationService().getCurrentCoordinate() == null) {
            binding.locateButton.hide();
        } else {
            binding.locateButton.show();
        }

        AnalyticsManager.trackScreen("pickup map");
    }

    private void onLocateClick(View v) {
        moveCameraToUserLocation();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Animates to the user at zoom 14; does nothing before the map is ready or when no coordinate
     * is known.
     */
    public void moveCameraToUserLocation() {
        if (map == null) {
            return;
        }

        final Coordinate coordinate = TalmetecApplication.getInstance()
                .getUserService()
                .getLocationService()
                .getCurrentCoordinate();

        if (coordinate == null) {
            return;
        }

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), 14));
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;

        Coordinate userCoordinate = TalmetecApplication.getInstance()
                .getUserService()
                .getLocationService()
                .getCurrentCoordinate();

        // Starts as the user's coordinate and is replaced only when that is null.
        Coordinate cameraCoordinate = userCoordinate;

        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.setOnMarkerClickListener(this);

        int padding = getResources().getDimensionPixelSize(R.dimen.padding_lv3);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.padding_lv6);

        // Map padding shifts where the camera centres and fits bounds; the bottom uses the larger
        // padding_lv6.
        this.map.setPadding(padding, padding, padding, bottomPadding);

        // Restaurants without an address or location get no marker but still have a page.
        for (Restaurant restaurant: restaurants) {
            if (restaurant.address != null && restaurant.address.hasAvailableLocation()) {
                // With no user location, the first located restaurant stands in as the centre. The
                // user-location marker is drawn only for a real user location.
                if (cameraCoordinate == null) {
                    cameraCoordinate = restaurant.address.getCoordinate();
                }

                Marker marker = this.map.addMarker(new MarkerOptions()
                        .position(restaurant.address.getLatLng())
                        .title(restaurant.getDisplayName())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker_unselected)));

                marker.setTag(restaurant);
                markers.add(marker);
            }
        }

        // The user marker carries no tag and is not added to markers, so clicking it never changes
        // the page.
        if (userCoordinate != null) {
            this.map.addMarker(new MarkerOptions().position(userCoordinate.toLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user)));
        }

        // Zoom 14 on the user, or on the first located restaurant when there is no user location.
        if (cameraCoordinate != null) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraCoordinate.toLatLng(), 14));
        } else if (!markers.isEmpty()) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 14));
        }

        // The first marker belongs to the first located restaurant, which need not be page 0.
        if (!markers.isEmpty()) {
            markers.get(0).showInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        if (this.map == null) {
            return false;
        }

        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }

        // The camera moves only when the marker lies outside the visible region. With a user
        // location it fits both points with twice padding_lv3; otherwise it zooms to 15 on the
        // marker.
        if (!this.map.getProjection().getVisibleRegion().latLngBounds.contains(marker.getPosition())) {
            final Coordinate userCoordinate = TalmetecApplication.getInstance()
                    .getUserService()
                    .getLocationService()
                    .getCurrentCoordinate();

            if (userCoordinate != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(userCoordinate.toLatLng());
                builder.include(marker.getPosition());

                int padding = getResources().getDimensionPixelSize(R.dimen.padding_lv3) * 2;

                this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
            } else {
                this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
            }
        }

        // Matches markers by their restaurant tag. Untagged markers, such as the user marker,
        // never change the page.
        for (int i = 0; i < restaurants.size(); i++) {
            if (marker.getTag() != null && marker.getTag() == restaurants.get(i)) {
                // This index is a position in restaurants, so it equals the page.
                binding.viewPager.setCurrentItem(i);
                break;
            }
        }

        // Returning false leaves the map's default marker handling in place as well.
        return false;
    }

    // MARK: Internal Classes

    private class RestaurantPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return restaurants.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates one page and fills it: the image is center-cropped with 10 dp rounded
            // corners, and the name and subtitle come from the restaurant.
            final Restaurant restaurant = restaurants.get(position);
            final View view = LayoutInflater.from(container.getContext())
                            .inflate(R.layout.item_restaurant_detail_page, container, false);
            final ImageView imageView = view.findViewById(R.id.iv_image);
            final Context context = container.getContext();

            Glide.with(context).load(restaurant.image_url).apply(
                    new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(
                            Math.round(TalmetecApplication.getInstance().dpToPx(10)), 0)))
                            .transition(GlideOptions.defaultTransition()).into(imageView);

            final TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(restaurant.getDisplayName());

            final TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
            tvSubtitle.setText(restaurant.getRestaurantSubtitle(true));

            final TextView dineInView = view.findViewById(R.id.tv_dine_in);
            final String dineInString = restaurant.getPickupDineInString(getContext(), true);

            // An empty dine-in string hides the row; otherwise it is shown in lower case.
            if (TextUtils.isEmpty(dineInString)) {
                dineInView.setVisibility(View.GONE);
            } else {
                dineInView.setVisibility(View.VISIBLE);
                dineInView.setText(dineInString.toLowerCase());
            }

            view.setOnClickListener(v -> onRestaurantClicked(restaurant, v));

            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        private void onRestaurantClicked(Restaurant restaurant, View view) {
            // Without a listener a tap does nothing, not even dismiss; with one, the dialog is
            // dismissed before the callback runs.
            if (listener != null) {
                dismiss();
                listener.onClickRestaurant(restaurant);
            }
        }
    }

    public interface OnClickRestaurantListener {
        void onClickRestaurant(Restaurant restaurant);
    }
}
