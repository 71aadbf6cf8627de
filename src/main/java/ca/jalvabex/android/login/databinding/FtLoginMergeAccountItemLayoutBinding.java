/*
 * Gives typed field access to the views of R.layout.ft_login_merge_account_item_layout, whose root
 * is a ConstraintLayout. Both inflate overloads pass the inflated root to bind. bind looks up
 * eight child views by id, among them an image view from the widgets image package and several
 * text views. It calls the private constructor only when all of them are found. If any id has no
 * view, bind throws a NullPointerException naming the first one absent, so an instance never holds
 * a null field.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtLoginMergeAccountItemLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckedStatus;

  @NonNull
  public final GlideImageViewCompat ivUserPhoto;

  @NonNull
  public final LinearLayoutCompat llLabelList;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvHasCardLabel;

  @NonNull
  public final AppCompatTextView tvLastOrderLabel;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVipLabel;

  /**
   * Private so that bind, after its eight lookups succeed, is the only way to create an instance.
   */
  private FtLoginMergeAccountItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckedStatus, @NonNull GlideImageViewCompat ivUserPhoto,
      @NonNull LinearLayoutCompat llLabelList, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvHasCardLabel, @NonNull AppCompatTextView tvLastOrderLabel,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVipLabel) {
    this.rootView = rootView;
    this.ivCheckedStatus = ivCheckedStatus;
    this.ivUserPhoto = ivUserPhoto;
    this.llLabelList = llLabelList;
    this.tvCreateTime = tvCreateTime;
    this.tvHasCardLabel = tvHasCardLabel;
    this.tvLastOrderLabel = tvLastOrderLabel;
    this.tvUserName = tvUserName;
    this.tvVipLabel = tvVipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root keeps only the layout params that inflation without a container
   * gives it.
   */
  @NonNull
  public static FtLoginMergeAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginMergeAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root, which depend on the container
    // type. Attaching is refused here so that bind receives the root.
    View root = inflater.inflate(R.layout.ft_login_merge_account_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order and stops at the first miss. With two views absent, only the
   * earlier one in this order is reported.
   */
  @NonNull
  public static FtLoginMergeAccountItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_checked_status;
      AppCompatImageView ivCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      // The generic lookup casts to GlideImageViewCompat. A view with this id but another class
      // throws a ClassCastException here.
      GlideImageViewCompat ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_label_list;
      // A LinearLayoutCompat must carry this id. A plain LinearLayout would fail the cast.
      LinearLayoutCompat llLabelList = ViewBindings.findChildViewById(rootView, id);
      if (llLabelList == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_has_card_label;
      AppCompatTextView tvHasCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_order_label;
      AppCompatTextView tvLastOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_label;
      AppCompatTextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any object is built.
      return new FtLoginMergeAccountItemLayoutBinding((ConstraintLayout) rootView, ivCheckedStatus,
          ivUserPhoto, llLabelList, tvCreateTime, tvHasCardLabel, tvLastOrderLabel, tvUserName,
          tvVipLabel);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
