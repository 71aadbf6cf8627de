/*
 * Inflates or wraps the pickup restaurant map layout and keeps typed references to its view pager,
 * close button and locate button. Both inflate overloads end in bind, the only place an instance
 * is built, so every binding handed out holds all three views and a FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_pickup_restaurant_map.xml that the code binds. */
public final class FragmentPickupRestaurantMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FloatingActionButton locateButton;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentPickupRestaurantMapBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager, @NonNull ImageView closeButton, @NonNull FloatingActionButton locateButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.closeButton = closeButton;
    this.locateButton = locateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupRestaurantMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupRestaurantMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_pickup_restaurant_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupRestaurantMapBinding bind(@NonNull View rootView) {
    // Lookups search below the given root; the first missing view throws NullPointerException with
    // its resource name, and later views are not searched.
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
    }
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, R.id.locate_button);
    if (locateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.locate_button)));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentPickupRestaurantMapBinding((FrameLayout) rootView, viewPager, closeButton, locateButton);
  }
}
