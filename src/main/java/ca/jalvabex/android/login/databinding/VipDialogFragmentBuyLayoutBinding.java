/*
 * Binds the buy dialog layout, whose root is itself a LinearLayoutCompat, together with seven
 * child views including the order, payment method, coupon and benefits list widgets. Unlike the
 * other bindings here, inflate creates a new root from the layout and only optionally adds it to a
 * parent, and bind receives that new root. bind casts the root first and then resolves the
 * children by id, throwing on the first missing one.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.restaurant.view.widget.VipBenefitsListCardView;
import com.ca.jalvabex.android.vip.restaurant.view.widget.VipCreateOrderView;
import com.ca.jalvabex.android.vip.restaurant.view.widget.VipPayMethodCardView;
import com.ca.jalvabex.android.vip.restaurant.view.widget.VipSelectCouponView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class VipDialogFragmentBuyLayoutBinding implements ViewBinding {
  /**
   * Kept with its concrete type so getRoot can return a LinearLayoutCompat without callers
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. bind sets it from the root rather than from an id lookup, so it
   * is never searched for.
   */
  @NonNull
  public final LinearLayoutCompat clContainer;

  @NonNull
  public final VipCreateOrderView createOrderView;

  @NonNull
  public final VipPayMethodCardView payMethodCardView;

  @NonNull
  public final VipSelectCouponView selectCouponView;

  @NonNull
  public final AppCompatTextView tvVipRenewalInstructions;

  @NonNull
  public final AppCompatTextView tvVipRuleDesc;

  @NonNull
  public final AppCompatIconTextView tvVipTitle;

  @NonNull
  public final VipBenefitsListCardView vipRightsDoubleCardView;

  private VipDialogFragmentBuyLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clContainer, @NonNull VipCreateOrderView createOrderView,
      @NonNull VipPayMethodCardView payMethodCardView, @NonNull VipSelectCouponView selectCouponView,
      @NonNull AppCompatTextView tvVipRenewalInstructions,
      @NonNull AppCompatTextView tvVipRuleDesc, @NonNull AppCompatIconTextView tvVipTitle,
      @NonNull VipBenefitsListCardView vipRightsDoubleCardView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.createOrderView = createOrderView;
    this.payMethodCardView = payMethodCardView;
    this.selectCouponView = selectCouponView;
    this.tvVipRenewalInstructions = tvVipRenewalInstructions;
    this.tvVipRuleDesc = tvVipRuleDesc;
    this.tvVipTitle = tvVipTitle;
    this.vipRightsDoubleCardView = vipRightsDoubleCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogFragmentBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. With no parent, the inflater has
    // nothing from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogFragmentBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root from it, and attaching is done by addView below. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.vip_dialog_fragment_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogFragmentBuyLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another class fails with ClassCastException
    // instead of the missing-view exception. The same cast is repeated in the constructor call at
    // the end.
    LinearLayoutCompat clContainer = (LinearLayoutCompat) rootView;
    int id;
    missingId: {
      // Seven lookups follow in field order. For example, if only tv_vip_rule_desc is absent, the
      // first four succeed and the exception names tv_vip_rule_desc.
      id = R.id.create_order_view;
      VipCreateOrderView createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.pay_method_card_view;
      VipPayMethodCardView payMethodCardView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCardView == null) {
        break missingId;
      }

      id = R.id.select_coupon_view;
      VipSelectCouponView selectCouponView = ViewBindings.findChildViewById(rootView, id);
      if (selectCouponView == null) {
        break missingId;
      }

      id = R.id.tv_vip_renewal_instructions;
      AppCompatTextView tvVipRenewalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewalInstructions == null) {
        break missingId;
      }

      id = R.id.tv_vip_rule_desc;
      AppCompatTextView tvVipRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      AppCompatIconTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.vip_rights_double_card_view;
      VipBenefitsListCardView vipRightsDoubleCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsDoubleCardView == null) {
        break missingId;
      }

      return new VipDialogFragmentBuyLayoutBinding((LinearLayoutCompat) rootView, clContainer,
          createOrderView, payMethodCardView, selectCouponView, tvVipRenewalInstructions,
          tvVipRuleDesc, tvVipTitle, vipRightsDoubleCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
