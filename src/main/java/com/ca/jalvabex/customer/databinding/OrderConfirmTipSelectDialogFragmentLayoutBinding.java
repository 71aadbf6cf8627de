/*
 * Binds the order_confirm_tip_select_dialog_fragment_layout resource to an object holding typed
 * view references. inflate creates the view tree and hands its root to bind. bind looks up 23
 * descendants by resource id in a fixed order and passes them, with the root, to the private
 * constructor. Every field is final and set once, so an instance exists only when all 23 views
 * were found and the root is a ConstraintLayout. Callers that already hold an inflated view may
 * call bind directly, and getRoot then returns that same view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.customerview.MaxHeightAdapterLinearLayout;
import com.ca.jalvabex.customer.app.order.view.MaxHeightLinearLayout;

/**
 * Holds nothing but view references and never queries the tree again, so views added or replaced
 * after bind are not reflected in its fields.
 */
public final class OrderConfirmTipSelectDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as the androidx AppCompatTextView, unlike the text fields typed as
   * com.jalvabex.ca.common.widgets.basic.AppCompatTextView; the fully qualified names keep the two
   * same-named classes apart in this file.
   */
  @NonNull
  public final AppCompatTextView conformOrderButton;

  @NonNull
  public final GlideImageViewCompat deliveryIcon;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliveryNameSimpleTv;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliverySayingTv;

  @NonNull
  public final View dividerLayout;

  /**
   * MaxHeightLinearLayout here and MaxHeightAdapterLinearLayout on tipListLayout come from
   * different packages. Each field's type must match the class the layout declares for that id, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MaxHeightLinearLayout llContent;

  @NonNull
  public final AppCompatImageView provinceHintIcon;

  @NonNull
  public final LinearLayout provinceInfoLayout;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView provinceTitleTv;

  @NonNull
  public final View statusBgV;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView statusTextTv;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView subTitleTv;

  @NonNull
  public final MaxHeightAdapterLinearLayout tipListLayout;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptAmountTv;

  @NonNull
  public final AppCompatImageView tipPromptIcon;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptLabel;

  @NonNull
  public final ConstraintLayout tipPromptLayout;

  @NonNull
  public final AppCompatImageView titleHintIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv;

  private OrderConfirmTipSelectDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView closeIv,
      @NonNull AppCompatTextView conformOrderButton, @NonNull GlideImageViewCompat deliveryIcon,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliveryNameSimpleTv,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliverySayingTv,
      @NonNull View dividerLayout, @NonNull MaxHeightLinearLayout llContent,
      @NonNull AppCompatImageView provinceHintIcon, @NonNull LinearLayout provinceInfoLayout,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView provinceTitleTv,
      @NonNull View statusBgV, @NonNull ConstraintLayout statusLayout,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView statusTextTv,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView subTitleTv,
      @NonNull MaxHeightAdapterLinearLayout tipListLayout,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptAmountTv,
      @NonNull AppCompatImageView tipPromptIcon,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptLabel,
      @NonNull ConstraintLayout tipPromptLayout,
      @NonNull AppCompatImageView titleHintIcon, @NonNull ConstraintLayout titleLayout,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.closeIv = closeIv;
    this.conformOrderButton = conformOrderButton;
    this.deliveryIcon = deliveryIcon;
    this.deliveryNameSimpleTv = deliveryNameSimpleTv;
    this.deliverySayingTv = deliverySayingTv;
    this.dividerLayout = dividerLayout;
    this.llContent = llContent;
    this.provinceHintIcon = provinceHintIcon;
    this.provinceInfoLayout = provinceInfoLayout;
    this.provinceTitleTv = provinceTitleTv;
    this.statusBgV = statusBgV;
    this.statusLayout = statusLayout;
    this.statusTextTv = statusTextTv;
    this.subTitleTv = subTitleTv;
    this.tipListLayout = tipListLayout;
    this.tipPromptAmountTv = tipPromptAmountTv;
    this.tipPromptIcon = tipPromptIcon;
    this.tipPromptLabel = tipPromptLabel;
    this.tipPromptLayout = tipPromptLayout;
    this.titleHintIcon = titleHintIcon;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmTipSelectDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Callers that will
    // add the view to a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmTipSelectDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // params for the root. Attaching is done by hand below so that bind always receives the
    // layout's own root; inflate asked to attach would return the parent instead.
    View root = inflater.inflate(R.layout.order_confirm_tip_select_dialog_fragment_layout, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmTipSelectDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error path after it; reaching the return means all 23 views were found.
    missingId: {
      // Lookups run in declaration order, so when several ids are missing only the first is
      // reported: with both close_iv and title_tv absent, id still holds close_iv when the break
      // happens and the message names it.
      id = R.id.cl_title;
      // findChildViewById is generic, so the cast to the variable's type happens at this
      // assignment; a view of the wrong class under this id throws ClassCastException rather than
      // reaching the missing-id path.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.conform_order_button;
      AppCompatTextView conformOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (conformOrderButton == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      GlideImageViewCompat deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_name_simple_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliveryNameSimpleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameSimpleTv == null) {
        break missingId;
      }

      id = R.id.delivery_saying_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView deliverySayingTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverySayingTv == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      MaxHeightLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.province_hint_icon;
      AppCompatImageView provinceHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (provinceHintIcon == null) {
        break missingId;
      }

      id = R.id.province_info_layout;
      LinearLayout provinceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceInfoLayout == null) {
        break missingId;
      }

      id = R.id.province_title_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView provinceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTitleTv == null) {
        break missingId;
      }

      id = R.id.status_bg_v;
      View statusBgV = ViewBindings.findChildViewById(rootView, id);
      if (statusBgV == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView statusTextTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTextTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.tip_list_layout;
      MaxHeightAdapterLinearLayout tipListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipListLayout == null) {
        break missingId;
      }

      id = R.id.tip_prompt_amount_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (tipPromptAmountTv == null) {
        break missingId;
      }

      id = R.id.tip_prompt_icon;
      AppCompatImageView tipPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPromptIcon == null) {
        break missingId;
      }

      id = R.id.tip_prompt_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tipPromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipPromptLabel == null) {
        break missingId;
      }

      id = R.id.tip_prompt_layout;
      ConstraintLayout tipPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipPromptLayout == null) {
        break missingId;
      }

      id = R.id.title_hint_icon;
      AppCompatImageView titleHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleHintIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast is checked only here, after all children were found, so a layout whose root
      // element is not a ConstraintLayout fails with ClassCastException even when every id
      // resolves.
      return new OrderConfirmTipSelectDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clTitle, closeIv, conformOrderButton, deliveryIcon, deliveryNameSimpleTv,
          deliverySayingTv, dividerLayout, llContent, provinceHintIcon, provinceInfoLayout,
          provinceTitleTv, statusBgV, statusLayout, statusTextTv, subTitleTv, tipListLayout,
          tipPromptAmountTv, tipPromptIcon, tipPromptLabel, tipPromptLayout, titleHintIcon,
          titleLayout, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a layout that does not match this binding; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
