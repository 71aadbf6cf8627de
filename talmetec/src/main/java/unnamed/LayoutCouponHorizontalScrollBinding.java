/*
 * Binds a coupon prompt: two message TextViews, a RecyclerView of coupons and a give-up TextView,
 * under a LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes
 * it to bind, which resolves the four children in order and throws on the first one missing. The
 * binding keeps only these references and sets no adapter on the RecyclerView.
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

/** The views of layout/layout_coupon_horizontal_scroll.xml that the code binds. */
public final class LayoutCouponHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSubMsg;

  /**
   * Assigned as a RecyclerView, so the element with rv_coupons must be a RecyclerView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvGiveUp;

  private LayoutCouponHorizontalScrollBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMsg, @NonNull TextView txtSubMsg, @NonNull RecyclerView rvCoupons, @NonNull TextView tvGiveUp) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
    this.txtSubMsg = txtSubMsg;
    this.rvCoupons = rvCoupons;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not kept as layout params.
   */
  @NonNull
  public static LayoutCouponHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields parent-typed layout params while
    // returning the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_coupon_horizontal_scroll, parent, false);
    // parent must be non-null here; a null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is txt_msg, txt_sub_msg, rv_coupons, tv_give_up; a layout missing both rv_coupons and
   * tv_give_up is reported as missing rv_coupons.
   */
  @NonNull
  public static LayoutCouponHorizontalScrollBinding bind(@NonNull View rootView) {
    TextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
    if (txtMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_msg)));
    }
    TextView txtSubMsg = ViewBindings.findChildViewById(rootView, R.id.txt_sub_msg);
    if (txtSubMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_sub_msg)));
    }
    RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, R.id.rv_coupons);
    if (rvCoupons == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_coupons)));
    }
    TextView tvGiveUp = ViewBindings.findChildViewById(rootView, R.id.tv_give_up);
    if (tvGiveUp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_give_up)));
    }
    // The root cast comes last, so a wrong root type is reported only once all four IDs are found.
    return new LayoutCouponHorizontalScrollBinding((LinearLayout) rootView, txtMsg, txtSubMsg, rvCoupons, tvGiveUp);
  }
}
