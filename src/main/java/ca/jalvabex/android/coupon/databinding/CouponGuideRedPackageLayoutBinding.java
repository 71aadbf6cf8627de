/*
 * Wraps an inflated coupon guide layout and exposes six of its child views as typed fields, each
 * resolved once by id so callers skip repeated lookups. Callers either pass a parent to inflate,
 * which adds the layout's views straight into that parent and then binds the parent itself, or
 * hand an existing view to bind. Every lookup in bind must succeed; otherwise construction stops
 * with an exception naming the first missing id.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponGuideRedPackageLayoutBinding implements ViewBinding {
  /**
   * The view the lookups were made under; when built through inflate this is the caller's parent,
   * not a newly created view.
   */
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final RelativeLayout rlGuidePackage;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvUnit;

  private CouponGuideRedPackageLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAmount, @NonNull RelativeLayout rlGuidePackage,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.rlGuidePackage = rlGuidePackage;
    this.tvAmount = tvAmount;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvUnit = tvUnit;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponGuideRedPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind must search parent to
    // find them.
    inflater.inflate(R.layout.coupon_guide_red_package_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponGuideRedPackageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports exactly that one.
    missingId: {
      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.rl_guide_package;
      RelativeLayout rlGuidePackage = ViewBindings.findChildViewById(rootView, id);
      if (rlGuidePackage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new CouponGuideRedPackageLayoutBinding(rootView, clAmount, rlGuidePackage, tvAmount,
          tvCountDown, tvDesc, tvUnit);
    }
    // Example: if tv_count_down is absent, id equals R.id.tv_count_down and getResourceName gives
    // its package:id/tv_count_down name for the message; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
