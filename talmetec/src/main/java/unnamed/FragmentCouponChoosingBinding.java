/*
 * Binds the coupon-choosing layout: a LinearLayout root with a close ImageView, a CommonTabLayout
 * tab strip and a ViewPager2. inflate creates the views and hands the root to bind. bind resolves
 * the three children by ID in field order, throws a NullPointerException naming the first missing
 * ID, and only then builds the binding. The fields are final and the constructor is private, so
 * every instance comes from these factory methods with all views present.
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

/** The views of layout/fragment_coupon_choosing.xml that the code binds. */
public final class FragmentCouponChoosingBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager2 vpChoosing;

  private FragmentCouponChoosingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull CommonTabLayout slidingTabLayout, @NonNull ViewPager2 vpChoosing) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.slidingTabLayout = slidingTabLayout;
    this.vpChoosing = vpChoosing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponChoosingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater. With true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_coupon_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponChoosingBinding bind(@NonNull View rootView) {
    // findChildViewById returns a generic type. If btn_close is not an ImageView in the XML, the
    // assignment throws ClassCastException.
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_close)));
    }
    // CommonTabLayout comes from the flyco tab library, and the XML view under sliding_tab_layout
    // must be that class.
    CommonTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, R.id.sliding_tab_layout);
    if (slidingTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sliding_tab_layout)));
    }
    ViewPager2 vpChoosing = ViewBindings.findChildViewById(rootView, R.id.vp_choosing);
    if (vpChoosing == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_choosing)));
    }
    // Reached only when all three lookups succeed. The root cast requires the layout's top view to
    // be a LinearLayout.
    return new FragmentCouponChoosingBinding((LinearLayout) rootView, btnClose, slidingTabLayout, vpChoosing);
  }
}
