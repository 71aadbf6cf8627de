/*
 * Binds the two discount tag text views of a layout that is inflated directly into a parent the
 * caller supplies. inflate attaches the views to parent and then calls bind on parent, so the
 * binding's root is the caller's own container. bind finds tvDiscountTagNewUser and then
 * tvDiscountTagVip, and throws with the resource name of the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailDiscountTagsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDiscountTagNewUser;

  @NonNull
  public final AppCompatTextView tvDiscountTagVip;

  private FanDealsGoodsDetailDiscountTagsViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvDiscountTagNewUser,
      @NonNull AppCompatTextView tvDiscountTagVip) {
    this.rootView = rootView;
    this.tvDiscountTagNewUser = tvDiscountTagNewUser;
    this.tvDiscountTagVip = tvDiscountTagVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a real parent, because the views are added to it and it is returned as the root. A
   * null parent fails at once with NullPointerException("parent") instead of failing later inside
   * the inflater.
   */
  @NonNull
  public static FanDealsGoodsDetailDiscountTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the views, so parent contains both tags before
    // bind searches it.
    inflater.inflate(R.layout.fan_deals_goods_detail_discount_tags_view, parent);
    return bind(parent);
  }

  /**
   * Works on any view that has both tag ids beneath it, which is why inflate can pass the
   * container rather than a separate root.
   */
  @NonNull
  public static FanDealsGoodsDetailDiscountTagsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_discount_tag_new_user;
      AppCompatTextView tvDiscountTagNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTagNewUser == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag_vip;
      AppCompatTextView tvDiscountTagVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTagVip == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailDiscountTagsViewBinding(rootView, tvDiscountTagNewUser,
          tvDiscountTagVip);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
