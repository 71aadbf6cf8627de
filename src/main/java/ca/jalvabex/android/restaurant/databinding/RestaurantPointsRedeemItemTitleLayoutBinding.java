/*
 * Gives typed access to the title row of a redeem item: a tips icon, a subtitle and a title under
 * a ConstraintLayout root. inflate creates the layout without attaching it, adds it to parent only
 * on request, and passes the new root to bind. bind looks the three children up in order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding, whose
 * fields never change afterwards.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsRedeemItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShowTips;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantPointsRedeemItemTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShowTips, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShowTips = ivShowTips;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsRedeemItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the inflater has no
    // parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsRedeemItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_points_redeem_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsRedeemItemTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both iv_show_tips and tv_title are missing, the message
    // names iv_show_tips, the first one tried.
    missingId: {
      id = R.id.iv_show_tips;
      AppCompatImageView ivShowTips = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTips == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException.
      return new RestaurantPointsRedeemItemTitleLayoutBinding((ConstraintLayout) rootView, ivShowTips,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
