/*
 * Binds the home card layout by inflating it straight into a required parent and treating that
 * parent as the binding's root. bind searches the parent for five children (two images, two text
 * views and a VipProgressBarLayout) in a fixed order and throws, naming the first absent one.
 * Because the root is the caller's container, getRoot returns that container rather than a view
 * created by this class.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.ui.widgets.VipProgressBarLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipHomeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * bind casts the view found under iv_more to AppCompatTextView, so the layout must declare a
   * view of a compatible type under that id.
   */
  @NonNull
  public final AppCompatTextView ivMore;

  @NonNull
  public final AppCompatImageView ivVipLevelBigLogo;

  @NonNull
  public final VipProgressBarLayout progressBarUiVip;

  @NonNull
  public final AppCompatTextView tvVipCardTitle;

  private VipHomeCardLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView ivMore, @NonNull AppCompatImageView ivVipLevelBigLogo,
      @NonNull VipProgressBarLayout progressBarUiVip, @NonNull AppCompatTextView tvVipCardTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.ivVipLevelBigLogo = ivVipLevelBigLogo;
    this.progressBarUiVip = progressBarUiVip;
    this.tvVipCardTitle = tvVipCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHomeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and it becomes the root. A
    // null parent throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_home_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipHomeCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The search order is iv_arrow, iv_more, iv_vip_level_big_logo, progress_bar_ui_vip,
    // tv_vip_card_title. If the progress bar is missing, the first three are found, the title is
    // never searched, and the message names progress_bar_ui_vip.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatTextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_big_logo;
      AppCompatImageView ivVipLevelBigLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelBigLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar_ui_vip;
      VipProgressBarLayout progressBarUiVip = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUiVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_title;
      AppCompatTextView tvVipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardTitle == null) {
        break missingId;
      }

      return new VipHomeCardLayoutBinding(rootView, ivArrow, ivMore, ivVipLevelBigLogo,
          progressBarUiVip, tvVipCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
