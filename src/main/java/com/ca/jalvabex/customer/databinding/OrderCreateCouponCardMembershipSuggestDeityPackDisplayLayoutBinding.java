/*
 * Binds the membership suggest-deity-pack display layout: a LinearLayoutCompat root holding a
 * required image view and a required description text view. Both inflate overloads funnel into
 * bind, which is also the entry point for a root that is already inflated. bind checks the two ids
 * in turn and throws on the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDeityPackIcon;

  @NonNull
  public final AppCompatTextView tvDeityPackDesc;

  private OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivDeityPackIcon,
      @NonNull AppCompatTextView tvDeityPackDesc) {
    this.rootView = rootView;
    this.ivDeityPackIcon = ivDeityPackIcon;
    this.tvDeityPackDesc = tvDeityPackDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the same bind
    // call serves both the attached and detached cases. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.order_create_coupon_card_membership_suggest_deity_pack_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block gives every lookup failure a single exit to the shared error code after
    // it, so no fallback or partially filled binding is ever returned.
    missingId: {
      id = R.id.iv_deity_pack_icon;
      AppCompatImageView ivDeityPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_desc;
      AppCompatTextView tvDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDesc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat, and a root of any other type
      // fails here with ClassCastException.
      return new OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding((LinearLayoutCompat) rootView,
          ivDeityPackIcon, tvDeityPackDesc);
    }
    // Reports the id left in id by the last lookup, which is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
