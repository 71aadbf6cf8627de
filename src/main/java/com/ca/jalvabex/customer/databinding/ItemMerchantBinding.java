/*
 * Binds a merchant list item rooted in a RelativeLayout and gives typed access to seventeen
 * descendant views: a discounts tag flow, three ImageViews and a RoundedImageView, three nested
 * RelativeLayouts, eight text views and one plain View. Both inflate overloads end in bind, which
 * must find every one of those views, in the order the fields are declared, before the private
 * constructor runs. The first absent id stops bind with a NullPointerException that names it, so
 * callers get either a fully filled holder or none.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.flow.TagFlowLayout;
import com.library.kit.roundedimageview.RoundedImageView;

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses this app's own TagFlowLayout; bind needs that exact type under discounts_label_merchant,
   * and any other view class there fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout discountsLabelMerchant;

  @NonNull
  public final ImageView ivArrowMerchant;

  /**
   * Required like every field here, so a layout variant without iv_logo_merchant cannot be bound.
   */
  @NonNull
  public final RoundedImageView ivLogoMerchant;

  @NonNull
  public final ImageView ivShadeMerchant;

  @NonNull
  public final ImageView ivStarMerchant;

  /**
   * The nested containers are looked up by id like leaf views and must each be a RelativeLayout.
   * The search covers all descendants of the root, so views inside these containers are still
   * found directly from rootView.
   */
  @NonNull
  public final RelativeLayout rlInfoMerchant;

  @NonNull
  public final RelativeLayout rlLogoMerchant;

  @NonNull
  public final RelativeLayout rlStarComment;

  @NonNull
  public final TextView tvCommentMerchant;

  /**
   * tvLabel and tvLaber come from two distinct ids, tv_label and tv_laber. Both lookups must
   * succeed, so renaming either id in the layout breaks bind at that step.
   */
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

  /**
   * Held as plain View, so any view class under v_line_merchant satisfies the lookup.
   */
  @NonNull
  public final View vLineMerchant;

  /**
   * Despite its v prefix this is a TextView, and bind requires the view under v_shade_merchant to
   * be one.
   */
  @NonNull
  public final TextView vShadeMerchant;

  /**
   * Takes the root plus seventeen views in the same order bind finds them. Keep this list and the
   * call in bind in step when adding or removing a view: several parameters share a type, so a
   * swap would still compile and wire the wrong view to a field.
   */
  private ItemMerchantBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout discountsLabelMerchant, @NonNull ImageView ivArrowMerchant,
      @NonNull RoundedImageView ivLogoMerchant, @NonNull ImageView ivShadeMerchant,
      @NonNull ImageView ivStarMerchant, @NonNull RelativeLayout rlInfoMerchant,
      @NonNull RelativeLayout rlLogoMerchant, @NonNull RelativeLayout rlStarComment,
      @NonNull TextView tvCommentMerchant, @NonNull TextView tvLabel, @NonNull TextView tvLaber,
      @NonNull TextView tvOrderQuantityMerchant, @NonNull TextView tvPlaceOrderMerchant,
      @NonNull TextView tvStarMerchant, @NonNull TextView tvTitleMerchant,
      @NonNull View vLineMerchant, @NonNull TextView vShadeMerchant) {
    this.rootView = rootView;
    this.discountsLabelMerchant = discountsLabelMerchant;
    this.ivArrowMerchant = ivArrowMerchant;
    this.ivLogoMerchant = ivLogoMerchant;
    this.ivShadeMerchant = ivShadeMerchant;
    this.ivStarMerchant = ivStarMerchant;
    this.rlInfoMerchant = rlInfoMerchant;
    this.rlLogoMerchant = rlLogoMerchant;
    this.rlStarComment = rlStarComment;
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

  /**
   * Gives a detached root with no parent; the caller must add it to a container before it is
   * shown.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, then added through addView only on
   * request. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from discounts_label_merchant to v_shade_merchant. If everything through
    // tv_comment_merchant is found but tv_label is missing, id holds R.id.tv_label when the block
    // is left, the nine views already fetched are dropped, and the message names tv_label.
    missingId: {
      id = R.id.discounts_label_merchant;
      TagFlowLayout discountsLabelMerchant = ViewBindings.findChildViewById(rootView, id);
      if (discountsLabelMerchant == null) {
        break missingId;
      }

      id = R.id.iv_arrow_merchant;
      ImageView ivArrowMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMerchant == null) {
        break missingId;
      }

      id = R.id.iv_logo_merchant;
      RoundedImageView ivLogoMerchant = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a RelativeLayout, and the argument order here must match the
      // constructor's parameter list exactly.
      return new ItemMerchantBinding((RelativeLayout) rootView, discountsLabelMerchant,
          ivArrowMerchant, ivLogoMerchant, ivShadeMerchant, ivStarMerchant, rlInfoMerchant,
          rlLogoMerchant, rlStarComment, tvCommentMerchant, tvLabel, tvLaber, tvOrderQuantityMerchant,
          tvPlaceOrderMerchant, tvStarMerchant, tvTitleMerchant, vLineMerchant, vShadeMerchant);
    }
    // Reached only by a break from a failed lookup; id is turned into its resource name so the
    // message shows which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
