/*
 * Connects the item_group_delivery_merchant layout to typed references for seventeen of its child
 * views and its RelativeLayout root. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks each child up by id in a fixed order and calls the private constructor
 * only when every lookup succeeds. A missing view ends the lookups at once and becomes a
 * NullPointerException naming that view's resource, so an instance never holds a null field. The
 * object keeps no state beyond these final references.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemGroupDeliveryMerchantBinding implements ViewBinding {
  /**
   * The same view given to bind, narrowed to RelativeLayout, and the one getRoot returns; a root
   * of any other type fails the cast in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and is never null,
   * because bind builds the object only after all lookups return a view.
   */
  @NonNull
  public final GlideImageView ivLogoMerchant;

  @NonNull
  public final ImageView ivShadeMerchant;

  @NonNull
  public final ImageView ivStarMerchant;

  @NonNull
  public final RelativeLayout rlInfoMerchant;

  @NonNull
  public final RelativeLayout rlLogoMerchant;

  @NonNull
  public final RelativeLayout rlStarComment;

  @NonNull
  public final ImageView tagArrowIv;

  @NonNull
  public final MaterialTagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvCommentMerchant;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLaber;

  @NonNull
  public final TextView tvOrderQuantityMerchant;

  @NonNull
  public final TextView tvPlaceOrderMerchant;

  @NonNull
  public final TextView tvStarMerchant;

  @NonNull
  public final TextView tvTitleMerchant;

  @NonNull
  public final View vLineMerchant;

  /**
   * Typed TextView although ivShadeMerchant is an ImageView; the view under v_shade_merchant must
   * be a TextView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView vShadeMerchant;

  /**
   * Private, so bind is the only way to create an instance; it just stores the arguments, whose
   * order must match the call at the end of bind.
   */
  private ItemGroupDeliveryMerchantBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivLogoMerchant, @NonNull ImageView ivShadeMerchant,
      @NonNull ImageView ivStarMerchant, @NonNull RelativeLayout rlInfoMerchant,
      @NonNull RelativeLayout rlLogoMerchant, @NonNull RelativeLayout rlStarComment,
      @NonNull ImageView tagArrowIv, @NonNull MaterialTagFlowLayout tagFlowLayout,
      @NonNull TextView tvCommentMerchant, @NonNull TextView tvLabel, @NonNull TextView tvLaber,
      @NonNull TextView tvOrderQuantityMerchant, @NonNull TextView tvPlaceOrderMerchant,
      @NonNull TextView tvStarMerchant, @NonNull TextView tvTitleMerchant,
      @NonNull View vLineMerchant, @NonNull TextView vShadeMerchant) {
    this.rootView = rootView;
    this.ivLogoMerchant = ivLogoMerchant;
    this.ivShadeMerchant = ivShadeMerchant;
    this.ivStarMerchant = ivStarMerchant;
    this.rlInfoMerchant = rlInfoMerchant;
    this.rlLogoMerchant = rlLogoMerchant;
    this.rlStarComment = rlStarComment;
    this.tagArrowIv = tagArrowIv;
    this.tagFlowLayout = tagFlowLayout;
    this.tvCommentMerchant = tvCommentMerchant;
    this.tvLabel = tvLabel;
    this.tvLaber = tvLaber;
    this.tvOrderQuantityMerchant = tvOrderQuantityMerchant;
    this.tvPlaceOrderMerchant = tvPlaceOrderMerchant;
    this.tvStarMerchant = tvStarMerchant;
    this.tvTitleMerchant = tvTitleMerchant;
    this.vLineMerchant = vLineMerchant;
    this.vShadeMerchant = vShadeMerchant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDeliveryMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDeliveryMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true the inflater would return the parent
    // instead of the new root, and bind would search and cast the wrong view. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_group_delivery_merchant, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDeliveryMerchantBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: a break leaves it for the error path below, while success leaves it only
    // through the return.
    missingId: {
      id = R.id.iv_logo_merchant;
      // Lookups run in field order and stop at the first null. For example, if tv_label is absent,
      // the nine views before it are found, the break happens there, and the seven after it are
      // never searched.
      GlideImageView ivLogoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoMerchant == null) {
        break missingId;
      }

      id = R.id.iv_shade_merchant;
      ImageView ivShadeMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivShadeMerchant == null) {
        break missingId;
      }

      id = R.id.iv_star_merchant;
      ImageView ivStarMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivStarMerchant == null) {
        break missingId;
      }

      id = R.id.rl_info_merchant;
      RelativeLayout rlInfoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoMerchant == null) {
        break missingId;
      }

      id = R.id.rl_logo_merchant;
      RelativeLayout rlLogoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoMerchant == null) {
        break missingId;
      }

      id = R.id.rl_star_comment;
      RelativeLayout rlStarComment = ViewBindings.findChildViewById(rootView, id);
      if (rlStarComment == null) {
        break missingId;
      }

      id = R.id.tag_arrow_iv;
      ImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      MaterialTagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_merchant;
      TextView tvCommentMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMerchant == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_laber;
      TextView tvLaber = ViewBindings.findChildViewById(rootView, id);
      if (tvLaber == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity_merchant;
      TextView tvOrderQuantityMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantityMerchant == null) {
        break missingId;
      }

      id = R.id.tv_place_order_merchant;
      TextView tvPlaceOrderMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrderMerchant == null) {
        break missingId;
      }

      id = R.id.tv_star_merchant;
      TextView tvStarMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvStarMerchant == null) {
        break missingId;
      }

      id = R.id.tv_title_merchant;
      TextView tvTitleMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMerchant == null) {
        break missingId;
      }

      id = R.id.v_line_merchant;
      View vLineMerchant = ViewBindings.findChildViewById(rootView, id);
      if (vLineMerchant == null) {
        break missingId;
      }

      id = R.id.v_shade_merchant;
      TextView vShadeMerchant = ViewBindings.findChildViewById(rootView, id);
      if (vShadeMerchant == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view, so every constructor argument is
      // non-null.
      return new ItemGroupDeliveryMerchantBinding((RelativeLayout) rootView, ivLogoMerchant,
          ivShadeMerchant, ivStarMerchant, rlInfoMerchant, rlLogoMerchant, rlStarComment,
          tagArrowIv, tagFlowLayout, tvCommentMerchant, tvLabel, tvLaber, tvOrderQuantityMerchant,
          tvPlaceOrderMerchant, tvStarMerchant, tvTitleMerchant, vLineMerchant, vShadeMerchant);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the failure
    // points at the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
