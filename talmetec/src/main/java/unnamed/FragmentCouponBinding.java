/*
 * Binds the coupon list layout: a FrameLayout root with a SwipeRefreshLayout, a RecyclerView and
 * an included empty-state layout. bind resolves the two plain views by ID, then finds the
 * include's root and hands it to EmptyViewBinding.bind, so the nested binding runs its own child
 * checks. Any missing ID stops the bind with a NullPointerException naming it. The result exposes
 * the nested binding as a field rather than a raw View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_coupon.xml that the code binds. */
public final class FragmentCouponBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlCoupon;

  @NonNull
  public final RecyclerView rvCoupon;

  /**
   * A nested binding for the included empty layout. Its views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  private FragmentCouponBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout srlCoupon, @NonNull RecyclerView rvCoupon, @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.srlCoupon = srlCoupon;
    this.rvCoupon = rvCoupon;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the view to the parent only when asked. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Checks run in the order srl_coupon, rv_coupon, empty_view. The first missing ID is the one
    // reported.
    SwipeRefreshLayout srlCoupon = ViewBindings.findChildViewById(rootView, R.id.srl_coupon);
    if (srlCoupon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.srl_coupon)));
    }
    RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, R.id.rv_coupon);
    if (rvCoupon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_coupon)));
    }
    // The include's root is fetched as a plain View because its real type belongs to the nested
    // layout.
    View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
    if (emptyViewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_view)));
    }
    // EmptyViewBinding.bind does the lookups inside the included layout, so a failure there
    // surfaces from that call, not from the checks above.
    EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
    return new FragmentCouponBinding((FrameLayout) rootView, srlCoupon, rvCoupon, emptyView);
  }
}
