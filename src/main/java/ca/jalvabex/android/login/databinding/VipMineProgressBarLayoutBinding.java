/*
 * Binds a layout whose progress bar and two text views are inflated straight into a parent the
 * caller supplies, so the parent itself becomes the binding's root. inflate adds the views to that
 * parent and then calls bind on it. bind finds the three descendants by ID in a fixed order and
 * throws with the name of the first one missing.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipMineProgressBarLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, which after inflate is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar mineProgressBarVip;

  @NonNull
  public final AppCompatTextView tvMineProgress;

  @NonNull
  public final AppCompatTextView tvVipCardUpgradingChallenge;

  private VipMineProgressBarLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar mineProgressBarVip, @NonNull AppCompatTextView tvMineProgress,
      @NonNull AppCompatTextView tvVipCardUpgradingChallenge) {
    this.rootView = rootView;
    this.mineProgressBarVip = mineProgressBarVip;
    this.tvMineProgress = tvMineProgress;
    this.tvVipCardUpgradingChallenge = tvVipCardUpgradingChallenge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMineProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout's views must be added to a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches, so the views join parent's
    // children. bind then searches parent, so inflating twice into the same parent binds the first
    // copy found.
    inflater.inflate(R.layout.vip_mine_progress_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipMineProgressBarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The progress bar is checked first; if it and tv_mine_progress are both absent, only
      // mine_progress_bar_vip is named.
      id = R.id.mine_progress_bar_vip;
      ProgressBar mineProgressBarVip = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mineProgressBarVip == null) {
        break missingId;
      }

      id = R.id.tv_mine_progress;
      AppCompatTextView tvMineProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineProgress == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_upgrading_challenge;
      AppCompatTextView tvVipCardUpgradingChallenge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardUpgradingChallenge == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new VipMineProgressBarLayoutBinding(rootView, mineProgressBarVip, tvMineProgress,
          tvVipCardUpgradingChallenge);
    }
    // The resource name gives the message a readable ID instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
