/*
 * Gives twenty views of a card layout as typed final fields: three ConstraintLayouts, three
 * GroupCompat views, five image views, one LinearLayoutCompat and eight text views, two of them
 * AppCompatIconTextView. inflate places the layout's views into a supplied parent and passes that
 * parent to bind, so the parent is the binding root. bind resolves all twenty ids one after
 * another and calls the private constructor only when every lookup found a view, so no binding
 * exists with a null field. The first missing id aborts bind with an exception that names that id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.create.view.widgets.GroupCompat;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class OrderCreateBenefitInfoCardLayoutBinding implements ViewBinding {
  /**
   * This is not a view found by id but the view bind was given; after inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitInfoTitle;

  @NonNull
  public final ConstraintLayout clMobileProtection;

  @NonNull
  public final ConstraintLayout clPrivacyPackaging;

  /**
   * The three GroupCompat fields are required like every other field; bind throws if any of their
   * ids is absent from the layout.
   */
  @NonNull
  public final GroupCompat groupMobileProtectionInfo;

  @NonNull
  public final GroupCompat groupMobileProtectionLabel;

  @NonNull
  public final GroupCompat groupPrivacyPackagingLabel;

  @NonNull
  public final AppCompatImageView ivBenefitInfoArrow;

  @NonNull
  public final AppCompatImageView ivBenefitPrivacyPackagingCheck;

  @NonNull
  public final AppCompatImageView ivMobileProtectionCheck;

  @NonNull
  public final AppCompatImageView ivMobileProtectionExplain;

  @NonNull
  public final AppCompatImageView ivPrivacyPackagingExplain;

  @NonNull
  public final LinearLayoutCompat llBenefitInfoContent;

  @NonNull
  public final AppCompatTextView tvBenefitInfoTitle;

  @NonNull
  public final AppCompatTextView tvBenefitMobileProtectionBottomDesc;

  @NonNull
  public final AppCompatTextView tvBenefitMobileProtectionInfo;

  @NonNull
  public final AppCompatTextView tvBenefitPrivacyPackagingInfo;

  /**
   * Two of the tag fields use AppCompatIconTextView rather than AppCompatTextView, so the layout
   * must declare these ids with that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatIconTextView tvBenefitPrivacyPackagingTag;

  @NonNull
  public final AppCompatIconTextView tvBenefitProtectionMobileTag;

  @NonNull
  public final AppCompatTextView tvMobileProtectionLabel;

  @NonNull
  public final AppCompatTextView tvPrivacyPackagingLabel;

  /**
   * This constructor is private and called only from bind after all twenty lookups succeed, so
   * every argument is non-null. Many neighbouring parameters share a type, so swapping two
   * arguments in bind's call would still compile but wire the wrong views to the fields.
   */
  private OrderCreateBenefitInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitInfoTitle, @NonNull ConstraintLayout clMobileProtection,
      @NonNull ConstraintLayout clPrivacyPackaging,
      @NonNull GroupCompat groupMobileProtectionInfo,
      @NonNull GroupCompat groupMobileProtectionLabel,
      @NonNull GroupCompat groupPrivacyPackagingLabel,
      @NonNull AppCompatImageView ivBenefitInfoArrow,
      @NonNull AppCompatImageView ivBenefitPrivacyPackagingCheck,
      @NonNull AppCompatImageView ivMobileProtectionCheck,
      @NonNull AppCompatImageView ivMobileProtectionExplain,
      @NonNull AppCompatImageView ivPrivacyPackagingExplain,
      @NonNull LinearLayoutCompat llBenefitInfoContent, @NonNull AppCompatTextView tvBenefitInfoTitle,
      @NonNull AppCompatTextView tvBenefitMobileProtectionBottomDesc,
      @NonNull AppCompatTextView tvBenefitMobileProtectionInfo,
      @NonNull AppCompatTextView tvBenefitPrivacyPackagingInfo,
      @NonNull AppCompatIconTextView tvBenefitPrivacyPackagingTag,
      @NonNull AppCompatIconTextView tvBenefitProtectionMobileTag,
      @NonNull AppCompatTextView tvMobileProtectionLabel,
      @NonNull AppCompatTextView tvPrivacyPackagingLabel) {
    this.rootView = rootView;
    this.clBenefitInfoTitle = clBenefitInfoTitle;
    this.clMobileProtection = clMobileProtection;
    this.clPrivacyPackaging = clPrivacyPackaging;
    this.groupMobileProtectionInfo = groupMobileProtectionInfo;
    this.groupMobileProtectionLabel = groupMobileProtectionLabel;
    this.groupPrivacyPackagingLabel = groupPrivacyPackagingLabel;
    this.ivBenefitInfoArrow = ivBenefitInfoArrow;
    this.ivBenefitPrivacyPackagingCheck = ivBenefitPrivacyPackagingCheck;
    this.ivMobileProtectionCheck = ivMobileProtectionCheck;
    this.ivMobileProtectionExplain = ivMobileProtectionExplain;
    this.ivPrivacyPackagingExplain = ivPrivacyPackagingExplain;
    this.llBenefitInfoContent = llBenefitInfoContent;
    this.tvBenefitInfoTitle = tvBenefitInfoTitle;
    this.tvBenefitMobileProtectionBottomDesc = tvBenefitMobileProtectionBottomDesc;
    this.tvBenefitMobileProtectionInfo = tvBenefitMobileProtectionInfo;
    this.tvBenefitPrivacyPackagingInfo = tvBenefitPrivacyPackagingInfo;
    this.tvBenefitPrivacyPackagingTag = tvBenefitPrivacyPackagingTag;
    this.tvBenefitProtectionMobileTag = tvBenefitProtectionMobileTag;
    this.tvMobileProtectionLabel = tvMobileProtectionLabel;
    this.tvPrivacyPackagingLabel = tvPrivacyPackagingLabel;
  }

  /**
   * Returns the view passed to bind, which after inflate is the parent rather than a view created
   * by the inflater.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateBenefitInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so the parent is checked explicitly before the
    // inflater receives it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to it, and bind below then
    // searches parent for them.
    inflater.inflate(R.layout.order_create_benefit_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateBenefitInfoCardLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can be
    // turned into a resource name for the error.
    int id;
    missingId: {
      id = R.id.cl_benefit_info_title;
      // findChildViewById is generic, and its result is cast to the variable's type on assignment.
      // A view that has this id but is not a ConstraintLayout therefore ends in a
      // ClassCastException, not the missing-view message below.
      ConstraintLayout clBenefitInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitInfoTitle == null) {
        break missingId;
      }

      id = R.id.cl_mobile_protection;
      ConstraintLayout clMobileProtection = ViewBindings.findChildViewById(rootView, id);
      if (clMobileProtection == null) {
        break missingId;
      }

      id = R.id.cl_privacy_packaging;
      ConstraintLayout clPrivacyPackaging = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPackaging == null) {
        break missingId;
      }

      id = R.id.group_mobile_protection_info;
      // Each GroupCompat is found by id under rootView the same way as the plain views; this file
      // decides nothing about its behaviour.
      GroupCompat groupMobileProtectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupMobileProtectionInfo == null) {
        break missingId;
      }

      id = R.id.group_mobile_protection_label;
      GroupCompat groupMobileProtectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupMobileProtectionLabel == null) {
        break missingId;
      }

      id = R.id.group_privacy_packaging_label;
      GroupCompat groupPrivacyPackagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivacyPackagingLabel == null) {
        break missingId;
      }

      id = R.id.iv_benefit_info_arrow;
      AppCompatImageView ivBenefitInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitInfoArrow == null) {
        break missingId;
      }

      id = R.id.iv_benefit_privacy_packaging_check;
      AppCompatImageView ivBenefitPrivacyPackagingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitPrivacyPackagingCheck == null) {
        break missingId;
      }

      id = R.id.iv_mobile_protection_check;
      AppCompatImageView ivMobileProtectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileProtectionCheck == null) {
        break missingId;
      }

      id = R.id.iv_mobile_protection_explain;
      AppCompatImageView ivMobileProtectionExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileProtectionExplain == null) {
        break missingId;
      }

      id = R.id.iv_privacy_packaging_explain;
      AppCompatImageView ivPrivacyPackagingExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPackagingExplain == null) {
        break missingId;
      }

      id = R.id.ll_benefit_info_content;
      LinearLayoutCompat llBenefitInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_benefit_info_title;
      AppCompatTextView tvBenefitInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_mobile_protection_bottom_desc;
      AppCompatTextView tvBenefitMobileProtectionBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitMobileProtectionBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_benefit_mobile_protection_info;
      AppCompatTextView tvBenefitMobileProtectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitMobileProtectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_benefit_privacy_packaging_info;
      AppCompatTextView tvBenefitPrivacyPackagingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitPrivacyPackagingInfo == null) {
        break missingId;
      }

      id = R.id.tv_benefit_privacy_packaging_tag;
      // Both icon-text tags are looked up with the same typed cast, so each id must belong to an
      // AppCompatIconTextView in the layout.
      AppCompatIconTextView tvBenefitPrivacyPackagingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitPrivacyPackagingTag == null) {
        break missingId;
      }

      id = R.id.tv_benefit_protection_mobile_tag;
      AppCompatIconTextView tvBenefitProtectionMobileTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitProtectionMobileTag == null) {
        break missingId;
      }

      id = R.id.tv_mobile_protection_label;
      AppCompatTextView tvMobileProtectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileProtectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_packaging_label;
      AppCompatTextView tvPrivacyPackagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPackagingLabel == null) {
        break missingId;
      }

      // Reached only when none of the twenty lookups broke out of the block, so every argument
      // here has been checked for null.
      return new OrderCreateBenefitInfoCardLayoutBinding((View) rootView, clBenefitInfoTitle,
          clMobileProtection, clPrivacyPackaging, groupMobileProtectionInfo,
          groupMobileProtectionLabel, groupPrivacyPackagingLabel, ivBenefitInfoArrow,
          ivBenefitPrivacyPackagingCheck, ivMobileProtectionCheck, ivMobileProtectionExplain,
          ivPrivacyPackagingExplain, llBenefitInfoContent, tvBenefitInfoTitle,
          tvBenefitMobileProtectionBottomDesc, tvBenefitMobileProtectionInfo,
          tvBenefitPrivacyPackagingInfo, tvBenefitPrivacyPackagingTag, tvBenefitProtectionMobileTag,
          tvMobileProtectionLabel, tvPrivacyPackagingLabel);
    }
    // Lookups stop at the first null. If both tv_benefit_info_title and tv_privacy_packaging_label
    // were absent, id would be R.id.tv_benefit_info_title, the thirteenth lookup, and only that
    // name would appear.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException with this message,
    // the same exception type as the null-parent check in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
