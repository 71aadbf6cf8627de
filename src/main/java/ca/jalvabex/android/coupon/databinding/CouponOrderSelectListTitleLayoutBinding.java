/*
 * Binds the order-select list title bar: a back image and text views for the code action, the
 * rules action and the title. As in the other title binding, inflate adds the layout's content
 * into the passed parent and binds on that parent, which getRoot then returns. bind resolves the
 * four IDs in order. When one is missing it throws with that ID's resource name instead of
 * returning a partial binding.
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

public final class CouponOrderSelectListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvActionCode;

  @NonNull
  public final AppCompatTextView tvActionRules;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CouponOrderSelectListTitleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvActionCode,
      @NonNull AppCompatTextView tvActionRules, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvActionCode = tvActionCode;
    this.tvActionRules = tvActionRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOrderSelectListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, attaching happens inside this call, and bind then searches
    // parent, where the new views now live.
    inflater.inflate(R.layout.coupon_order_select_list_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponOrderSelectListTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The order decides which ID is reported when several are absent: with both tv_action_rules
    // and tv_title missing, the search stops at tv_action_rules and tv_title is never checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_action_code;
      AppCompatTextView tvActionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCode == null) {
        break missingId;
      }

      id = R.id.tv_action_rules;
      AppCompatTextView tvActionRules = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRules == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CouponOrderSelectListTitleLayoutBinding(rootView, ivBack, tvActionCode,
          tvActionRules, tvTitle);
    }
    // The name comes from rootView's resources, so the exception shows the ID's resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
