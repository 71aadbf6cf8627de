/*
 * Binds the layout that shows coupons inside a restaurant screen: a LinearLayout root holding a
 * count TextView and a RecyclerView. inflate builds the views and bind resolves both children by
 * ID, failing with a NullPointerException that names the first missing one. The private
 * constructor then stores them in final fields, so a returned binding always has both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_coupon_show_in_restaurant.xml that the code binds. */
public final class FragmentCouponShowInRestaurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHowManyCoupons;

  @NonNull
  public final RecyclerView rvCoupon;

  private FragmentCouponShowInRestaurantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHowManyCoupons, @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.tvHowManyCoupons = tvHowManyCoupons;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentCouponShowInRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponShowInRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only when requested. A true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_coupon_show_in_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponShowInRestaurantBinding bind(@NonNull View rootView) {
    TextView tvHowManyCoupons = ViewBindings.findChildViewById(rootView, R.id.tv_how_many_coupons);
    if (tvHowManyCoupons == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_how_many_coupons)));
    }
    // rv_coupon is the same ID name used by the coupon list layout, but here it is looked up only
    // inside this root.
    RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, R.id.rv_coupon);
    if (rvCoupon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_coupon)));
    }
    // Built only after both lookups pass. A root that is not a LinearLayout throws
    // ClassCastException at the cast.
    return new FragmentCouponShowInRestaurantBinding((LinearLayout) rootView, tvHowManyCoupons, rvCoupon);
  }
}
