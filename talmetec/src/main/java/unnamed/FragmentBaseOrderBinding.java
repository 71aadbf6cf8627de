/*
 * Gives typed, final access to the back button, the CommonTabLayout tab strip and the ViewPager2
 * of the base-order layout, under a LinearLayout root. inflate builds the view tree and hands it
 * to bind. bind looks up each child by ID and fails fast with a NullPointerException naming the
 * missing resource. The constructor is private, so instances come only from inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_base_order.xml that the code binds. */
public final class FragmentBaseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CommonTabLayout tabOrdersType;

  @NonNull
  public final ViewPager2 vpOrders;

  private FragmentBaseOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull CommonTabLayout tabOrdersType, @NonNull ViewPager2 vpOrders) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabOrdersType = tabOrdersType;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored by LayoutInflater and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the parent only supplies layout params. It is
    // added by hand afterwards, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseOrderBinding bind(@NonNull View rootView) {
    // The lookups run in field order, and the first missing ID aborts the bind before the later
    // ones are tried.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    CommonTabLayout tabOrdersType = ViewBindings.findChildViewById(rootView, R.id.tab_orders_type);
    if (tabOrdersType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_orders_type)));
    }
    ViewPager2 vpOrders = ViewBindings.findChildViewById(rootView, R.id.vp_orders);
    if (vpOrders == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_orders)));
    }
    // The cast assumes the layout's root is a LinearLayout. Any other root type throws
    // ClassCastException here.
    return new FragmentBaseOrderBinding((LinearLayout) rootView, backButton, tabOrdersType, vpOrders);
  }
}
