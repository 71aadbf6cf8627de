/*
 * Binds the coupon list title bar, made of a back image and three text views for enter-code, rule
 * and title, all found by ID. inflate adds the layout's content straight into the given parent and
 * then binds against that parent, so the parent itself becomes getRoot and the four views sit
 * beneath it. bind can also be used on any view tree already holding those IDs. It returns only
 * when every view is found, and otherwise throws naming the first absent ID.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCouponListLeftBack;

  @NonNull
  public final AppCompatTextView tvCouponListEnterCode;

  @NonNull
  public final AppCompatTextView tvCouponListRule;

  @NonNull
  public final AppCompatTextView tvCouponListTitle;

  private CouponListTitleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivCouponListLeftBack,
      @NonNull AppCompatTextView tvCouponListEnterCode, @NonNull AppCompatTextView tvCouponListRule,
      @NonNull AppCompatTextView tvCouponListTitle) {
    this.rootView = rootView;
    this.ivCouponListLeftBack = ivCouponListLeftBack;
    this.tvCouponListEnterCode = tvCouponListEnterCode;
    this.tvCouponListRule = tvCouponListRule;
    this.tvCouponListTitle = tvCouponListTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so nothing is added by hand;
    // calling inflate twice on one parent adds the content twice.
    inflater.inflate(R.layout.coupon_list_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponListTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup stores its ID before searching, so a break leaves id on the view that was not
    // found; if tv_coupon_list_rule is absent, the first two lookups succeed and the break skips
    // the constructor with id equal to R.id.tv_coupon_list_rule.
    missingId: {
      id = R.id.iv_coupon_list_left_back;
      AppCompatImageView ivCouponListLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponListLeftBack == null) {
        break missingId;
      }

      id = R.id.tv_coupon_list_enter_code;
      AppCompatTextView tvCouponListEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponListEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_list_rule;
      AppCompatTextView tvCouponListRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponListRule == null) {
        break missingId;
      }

      id = R.id.tv_coupon_list_title;
      AppCompatTextView tvCouponListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponListTitle == null) {
        break missingId;
      }

      return new CouponListTitleLayoutBinding(rootView, ivCouponListLeftBack, tvCouponListEnterCode,
          tvCouponListRule, tvCouponListTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/tv_coupon_list_rule for the case above rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
