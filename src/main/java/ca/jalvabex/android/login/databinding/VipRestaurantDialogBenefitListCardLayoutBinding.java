/*
 * Binds a layout made of two mirrored halves, each with a container, an image and a title/subtitle
 * pair, plus one more image between or beside them. The layout is inflated directly into a parent
 * the caller supplies, and that parent is what bind receives and getRoot returns. bind fetches
 * nine descendants by ID in a fixed order, starting with iv_plus and ending with the right-hand
 * title. It constructs the binding only when all nine exist and otherwise throws with the resource
 * name of the first absent one.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipRestaurantDialogBenefitListCardLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind directly; it is never a
   * view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivPlus;

  /**
   * A GlideImageViewCompat; the same type is used for its right-hand counterpart below.
   */
  @NonNull
  public final GlideImageViewCompat ivVipRightsTimesLeft;

  @NonNull
  public final GlideImageViewCompat ivVipRightsTimesRight;

  @NonNull
  public final LinearLayoutCompat llBenefitLeft;

  @NonNull
  public final LinearLayoutCompat llBenefitRight;

  @NonNull
  public final AppCompatTextView tvLeftBenefitSubTitle;

  @NonNull
  public final AppCompatTextView tvLeftBenefitTitle;

  @NonNull
  public final AppCompatTextView tvRightBenefitSubTitle;

  @NonNull
  public final AppCompatTextView tvRightBenefitTitle;

  private VipRestaurantDialogBenefitListCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivPlus, @NonNull GlideImageViewCompat ivVipRightsTimesLeft,
      @NonNull GlideImageViewCompat ivVipRightsTimesRight,
      @NonNull LinearLayoutCompat llBenefitLeft, @NonNull LinearLayoutCompat llBenefitRight,
      @NonNull AppCompatTextView tvLeftBenefitSubTitle,
      @NonNull AppCompatTextView tvLeftBenefitTitle,
      @NonNull AppCompatTextView tvRightBenefitSubTitle,
      @NonNull AppCompatTextView tvRightBenefitTitle) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivVipRightsTimesLeft = ivVipRightsTimesLeft;
    this.ivVipRightsTimesRight = ivVipRightsTimesRight;
    this.llBenefitLeft = llBenefitLeft;
    this.llBenefitRight = llBenefitRight;
    this.tvLeftBenefitSubTitle = tvLeftBenefitSubTitle;
    this.tvLeftBenefitTitle = tvLeftBenefitTitle;
    this.tvRightBenefitSubTitle = tvRightBenefitSubTitle;
    this.tvRightBenefitTitle = tvRightBenefitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike an inflate that creates a standalone view, this overload has no form without a parent,
   * because the inflated views go straight into it.
   */
  @NonNull
  public static VipRestaurantDialogBenefitListCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, rather than letting the
    // inflater or bind fail later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, LayoutInflater.inflate attaches the result to
    // parent, which is why the return value is not needed.
    inflater.inflate(R.layout.vip_restaurant_dialog_benefit_list_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipRestaurantDialogBenefitListCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_vip_rights_times_left;
      GlideImageViewCompat ivVipRightsTimesLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRightsTimesLeft == null) {
        break missingId;
      }

      id = R.id.iv_vip_rights_times_right;
      GlideImageViewCompat ivVipRightsTimesRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRightsTimesRight == null) {
        break missingId;
      }

      id = R.id.ll_benefit_left;
      LinearLayoutCompat llBenefitLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitLeft == null) {
        break missingId;
      }

      id = R.id.ll_benefit_right;
      LinearLayoutCompat llBenefitRight = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitRight == null) {
        break missingId;
      }

      id = R.id.tv_left_benefit_sub_title;
      AppCompatTextView tvLeftBenefitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBenefitSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_benefit_title;
      AppCompatTextView tvLeftBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_benefit_sub_title;
      AppCompatTextView tvRightBenefitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBenefitSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_benefit_title;
      AppCompatTextView tvRightBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBenefitTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeeded.
      return new VipRestaurantDialogBenefitListCardLayoutBinding(rootView, ivPlus,
          ivVipRightsTimesLeft, ivVipRightsTimesRight, llBenefitLeft, llBenefitRight,
          tvLeftBenefitSubTitle, tvLeftBenefitTitle, tvRightBenefitSubTitle, tvRightBenefitTitle);
    }
    // getResourceName returns the package:type/entry form. For example, a missing ll_benefit_right
    // yields a message ending in id/ll_benefit_right. The order of the lookups decides which ID is
    // reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
