/*
 * Collects the twelve views of the level card layout. inflate attaches the layout to a non-null
 * parent and binds from that parent; bind resolves each id in declaration order and only then
 * calls the private constructor. Two AppCompatTextView classes appear here: most fields use the
 * common widgets one imported at the top, while one uses the androidx class written out in full.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipDetailLevelCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTaskTitle;

  @NonNull
  public final AppCompatImageView ivTaskInfo;

  @NonNull
  public final AppCompatImageView ivVipLevelLogo;

  /**
   * Typed as ConstraintLayout, so the layout must declare ll_vip_task_tips with that class,
   * whatever its prefix suggests.
   */
  @NonNull
  public final ConstraintLayout llVipTaskTips;

  @NonNull
  public final AppCompatTextView tvNeverOpenSubTitle;

  /**
   * Fully qualified because the simple name AppCompatTextView is already taken by the common
   * widgets import. The layout's view with this id must be an instance of the androidx class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTips;

  @NonNull
  public final AppCompatTextView tvTaskTips;

  @NonNull
  public final AppCompatTextView tvVipManagerPage;

  @NonNull
  public final AppCompatTextView tvVipSubTitle;

  @NonNull
  public final AppCompatTextView tvVipTitle;

  @NonNull
  public final AppCompatTextView tvVipUnlockTitle;

  /**
   * Declared as plain View, so a widget of any class with this id binds without a cast failure.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View vVipLevelLine;

  /**
   * Argument order must match the final call in bind. Many parameters share the same text view
   * type, so swapping two of them would compile unnoticed and bind fields to the wrong views.
   */
  private VipDetailLevelCardLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flTaskTitle, @NonNull AppCompatImageView ivTaskInfo,
      @NonNull AppCompatImageView ivVipLevelLogo, @NonNull ConstraintLayout llVipTaskTips,
      @NonNull AppCompatTextView tvNeverOpenSubTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTips,
      @NonNull AppCompatTextView tvTaskTips, @NonNull AppCompatTextView tvVipManagerPage,
      @NonNull AppCompatTextView tvVipSubTitle, @NonNull AppCompatTextView tvVipTitle,
      @NonNull AppCompatTextView tvVipUnlockTitle, @NonNull View vVipLevelLine) {
    this.rootView = rootView;
    this.flTaskTitle = flTaskTitle;
    this.ivTaskInfo = ivTaskInfo;
    this.ivVipLevelLogo = ivVipLevelLogo;
    this.llVipTaskTips = llVipTaskTips;
    this.tvNeverOpenSubTitle = tvNeverOpenSubTitle;
    this.tvSubTips = tvSubTips;
    this.tvTaskTips = tvTaskTips;
    this.tvVipManagerPage = tvVipManagerPage;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
    this.tvVipUnlockTitle = tvVipUnlockTitle;
    this.vVipLevelLine = vVipLevelLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailLevelCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_detail_level_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailLevelCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order, and the first null leaves id at that view's resource and
    // jumps past the return. For example, with tv_vip_title missing, nine lookups succeed, the
    // tenth fails, and tv_vip_unlock_title and v_vip_level_line are never searched.
    missingId: {
      id = R.id.fl_task_title;
      FrameLayout flTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTaskTitle == null) {
        break missingId;
      }

      id = R.id.iv_task_info;
      AppCompatImageView ivTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskInfo == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_logo;
      AppCompatImageView ivVipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelLogo == null) {
        break missingId;
      }

      id = R.id.ll_vip_task_tips;
      ConstraintLayout llVipTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (llVipTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_never_open_sub_title;
      AppCompatTextView tvNeverOpenSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverOpenSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_tips;
      androidx.appcompat.widget.AppCompatTextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      AppCompatTextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_manager_page;
      AppCompatTextView tvVipManagerPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVipManagerPage == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      AppCompatTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      AppCompatTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_unlock_title;
      AppCompatTextView tvVipUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnlockTitle == null) {
        break missingId;
      }

      id = R.id.v_vip_level_line;
      View vVipLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (vVipLevelLine == null) {
        break missingId;
      }

      return new VipDetailLevelCardLayoutBinding(rootView, flTaskTitle, ivTaskInfo, ivVipLevelLogo,
          llVipTaskTips, tvNeverOpenSubTitle, tvSubTips, tvTaskTips, tvVipManagerPage, tvVipSubTitle,
          tvVipTitle, tvVipUnlockTitle, vVipLevelLine);
    }
    // Shared exit for all twelve failures. The exception is a NullPointerException carrying the
    // resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
