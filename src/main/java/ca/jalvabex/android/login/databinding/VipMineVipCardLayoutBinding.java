/*
 * Binds the views of a card layout that is inflated straight into a caller-given parent, so the
 * parent becomes the binding's root instead of a new view. inflate adds the layout's views to that
 * parent and then passes the parent to bind. bind looks up eleven child views by ID in a fixed
 * order. It either builds the binding from all of them or throws, naming the first one it could
 * not find. Every field is assigned once in the private constructor, and the binding holds nothing
 * but view references.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.mine.card.MineVipEquitiesCardView;
import com.ca.jalvabex.android.vip.mine.card.MineVipProgressBarLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipMineVipCardLayoutBinding implements ViewBinding {
  /**
   * The view that bind was called with. After inflate, this is the caller's parent, because the
   * layout's views were added to it rather than wrapped in a root of their own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frVipInterest;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, not
   * to a view of its own.
   */
  @NonNull
  public final Group groupVipInterest;

  @NonNull
  public final AppCompatImageView ivVipLevel;

  @NonNull
  public final AppCompatImageView ivVipLevelLogo;

  @NonNull
  public final MineVipProgressBarLayout progressBardLayout;

  @NonNull
  public final AppCompatTextView tvViewInterest;

  @NonNull
  public final AppCompatTextView tvVipInfo;

  @NonNull
  public final AppCompatTextView tvVipInterest;

  @NonNull
  public final AppCompatTextView tvVipInterestLabel;

  @NonNull
  public final MineVipEquitiesCardView vVipCardEquities;

  @NonNull
  public final View vVipCardTopLine;

  /**
   * Private, so a binding only comes out of bind, which passes a value here only after its lookup
   * returned non-null.
   */
  private VipMineVipCardLayoutBinding(@NonNull View rootView, @NonNull FrameLayout frVipInterest,
      @NonNull Group groupVipInterest, @NonNull AppCompatImageView ivVipLevel,
      @NonNull AppCompatImageView ivVipLevelLogo,
      @NonNull MineVipProgressBarLayout progressBardLayout,
      @NonNull AppCompatTextView tvViewInterest, @NonNull AppCompatTextView tvVipInfo,
      @NonNull AppCompatTextView tvVipInterest, @NonNull AppCompatTextView tvVipInterestLabel,
      @NonNull MineVipEquitiesCardView vVipCardEquities, @NonNull View vVipCardTopLine) {
    this.rootView = rootView;
    this.frVipInterest = frVipInterest;
    this.groupVipInterest = groupVipInterest;
    this.ivVipLevel = ivVipLevel;
    this.ivVipLevelLogo = ivVipLevelLogo;
    this.progressBardLayout = progressBardLayout;
    this.tvViewInterest = tvViewInterest;
    this.tvVipInfo = tvVipInfo;
    this.tvVipInterest = tvVipInterest;
    this.tvVipInterestLabel = tvVipInterestLabel;
    this.vVipCardEquities = vVipCardEquities;
    this.vVipCardTopLine = vVipCardTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the layout brings no root of its own to return. The two-argument
   * LayoutInflater.inflate attaches the inflated views to that parent.
   */
  @NonNull
  public static VipMineVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_mine_vip_card_layout, parent);
    // Binding the parent works because the inflated views are now among its descendants.
    return bind(parent);
  }

  @NonNull
  public static VipMineVipCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Each step stores its ID in id before searching, so
    // after a break id holds exactly the ID that was not found.
    missingId: {
      id = R.id.fr_vip_interest;
      FrameLayout frVipInterest = ViewBindings.findChildViewById(rootView, id);
      if (frVipInterest == null) {
        break missingId;
      }

      id = R.id.group_vip_interest;
      Group groupVipInterest = ViewBindings.findChildViewById(rootView, id);
      if (groupVipInterest == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      AppCompatImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_logo;
      AppCompatImageView ivVipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelLogo == null) {
        break missingId;
      }

      id = R.id.progress_bard_layout;
      MineVipProgressBarLayout progressBardLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBardLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_interest;
      AppCompatTextView tvViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInterest == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      AppCompatTextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_interest;
      AppCompatTextView tvVipInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInterest == null) {
        break missingId;
      }

      id = R.id.tv_vip_interest_label;
      AppCompatTextView tvVipInterestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInterestLabel == null) {
        break missingId;
      }

      id = R.id.v_vip_card_equities;
      MineVipEquitiesCardView vVipCardEquities = ViewBindings.findChildViewById(rootView, id);
      if (vVipCardEquities == null) {
        break missingId;
      }

      id = R.id.v_vip_card_top_line;
      View vVipCardTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vVipCardTopLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no field of the result is null.
      return new VipMineVipCardLayoutBinding(rootView, frVipInterest, groupVipInterest, ivVipLevel,
          ivVipLevelLogo, progressBardLayout, tvViewInterest, tvVipInfo, tvVipInterest,
          tvVipInterestLabel, vVipCardEquities, vVipCardTopLine);
    }
    // For example, if tv_vip_info is absent, id still holds R.id.tv_vip_info, and getResourceName
    // turns it into the package:id/tv_vip_info form shown in the message. Lookups stop at the
    // first gap, so any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
