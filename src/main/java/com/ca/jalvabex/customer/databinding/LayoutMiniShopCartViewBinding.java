/*
 * Binds the layout_mini_shop_cart_view resource to its ConstraintLayout root and ten required
 * members. Nine of these are views. One is a nested binding created from an included subtree.
 * inflate passes the new tree to bind, which resolves each member in declaration order. The first
 * absent view aborts the search with a NullPointerException naming its id. Only when every lookup
 * succeeds does bind call the private constructor. The nested binding is built in the middle of
 * that sequence, so it is created even if a later lookup then fails.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.vip.restaurant.view.widget.RestaurantBottomVipPromptWidget;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartPriceView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutMiniShopCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buyNow;

  @NonNull
  public final MiniShopCartDiscountView cartDiscountLayout;

  @NonNull
  public final ConstraintLayout clShopCartView;

  @NonNull
  public final AppCompatTextView count;

  /**
   * This field is not a view but another binding over the subtree under disable_layout; its own
   * fields give access to that subtree's children.
   */
  @NonNull
  public final RestaurantDetailBottomShopcartDisableLayoutBinding disableLayout;

  @NonNull
  public final RestaurantBottomVipPromptWidget llVipPrompt;

  @NonNull
  public final MiniShopCartPriceView priceLayout;

  @NonNull
  public final AppCompatImageView shopCartIcon;

  /**
   * shopCartLayout and clShopCartView are separate ConstraintLayouts found by different ids;
   * neither is the root.
   */
  @NonNull
  public final ConstraintLayout shopCartLayout;

  @NonNull
  public final View vDiscountShadow;

  /**
   * The constructor is private and is reached only after bind has resolved all ten members.
   */
  private LayoutMiniShopCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyNow, @NonNull MiniShopCartDiscountView cartDiscountLayout,
      @NonNull ConstraintLayout clShopCartView, @NonNull AppCompatTextView count,
      @NonNull RestaurantDetailBottomShopcartDisableLayoutBinding disableLayout,
      @NonNull RestaurantBottomVipPromptWidget llVipPrompt,
      @NonNull MiniShopCartPriceView priceLayout, @NonNull AppCompatImageView shopCartIcon,
      @NonNull ConstraintLayout shopCartLayout, @NonNull View vDiscountShadow) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.cartDiscountLayout = cartDiscountLayout;
    this.clShopCartView = clShopCartView;
    this.count = count;
    this.disableLayout = disableLayout;
    this.llVipPrompt = llVipPrompt;
    this.priceLayout = priceLayout;
    this.shopCartIcon = shopCartIcon;
    this.shopCartLayout = shopCartLayout;
    this.vDiscountShadow = vDiscountShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniShopCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniShopCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root, not parent, since bind casts and searches
    // from it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mini_shop_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniShopCartViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buy_now;
      AppCompatTextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.cart_discount_layout;
      // Custom view classes are cast on assignment, so a view of another class under
      // cart_discount_layout throws ClassCastException instead of breaking out.
      MiniShopCartDiscountView cartDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountLayout == null) {
        break missingId;
      }

      id = R.id.cl_shop_cart_view;
      ConstraintLayout clShopCartView = ViewBindings.findChildViewById(rootView, id);
      if (clShopCartView == null) {
        break missingId;
      }

      // The id is named count, and the field of that name holds a text view, not a number.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.disable_layout;
      // The included subtree is first found as a plain View so that a missing include reports
      // disable_layout through the common error path.
      View disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }
      // The found subtree is wrapped by the nested binding's bind before the remaining lookups
      // run. Nothing here catches its failures, so any exception from it propagates unchanged, and
      // the message then comes from that bind rather than from this one.
      RestaurantDetailBottomShopcartDisableLayoutBinding binding_disableLayout = RestaurantDetailBottomShopcartDisableLayoutBinding.bind(disableLayout);

      id = R.id.ll_vip_prompt;
      RestaurantBottomVipPromptWidget llVipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrompt == null) {
        break missingId;
      }

      id = R.id.price_layout;
      MiniShopCartPriceView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_icon;
      AppCompatImageView shopCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopCartIcon == null) {
        break missingId;
      }

      id = R.id.shop_cart_layout;
      ConstraintLayout shopCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartLayout == null) {
        break missingId;
      }

      id = R.id.v_discount_shadow;
      View vDiscountShadow = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The nested binding, not the raw
      // disable_layout view, is what gets stored.
      return new LayoutMiniShopCartViewBinding((ConstraintLayout) rootView, buyNow,
          cartDiscountLayout, clShopCartView, count, binding_disableLayout, llVipPrompt,
          priceLayout, shopCartIcon, shopCartLayout, vDiscountShadow);
    }
    // Example: with buy_now and cart_discount_layout present but cl_shop_cart_view absent, id
    // holds R.id.cl_shop_cart_view and the message ends in "<package>:id/cl_shop_cart_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
