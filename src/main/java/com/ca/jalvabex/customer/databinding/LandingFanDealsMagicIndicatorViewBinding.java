/*
 * Exposes a constraint Group, a bottom ConstraintLayout, a title text and right icon, and a
 * MagicIndicator from a layout that inflate merges into a container the caller provides. The views
 * are inflated straight into parent, and parent becomes the root, so getRoot returns the caller's
 * own container. bind resolves all five children by ID in declaration order. The first absent
 * child aborts with a NullPointerException naming its resource, so a returned binding always has
 * every field set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.library.kit.indicator.MagicIndicator;

public final class LandingFanDealsMagicIndicatorViewBinding implements ViewBinding {
  /**
   * This is the caller's container, because inflate binds against parent and not against a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references, so the title views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group gpFanDealsIndicatorTitle;

  @NonNull
  public final ConstraintLayout infoBottomView;

  @NonNull
  public final ImageView ivFanDealsIndicatorTitleRightIcon;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  @NonNull
  public final AppCompatTextView tvFanDealsIndicatorTitle;

  private LandingFanDealsMagicIndicatorViewBinding(@NonNull View rootView,
      @NonNull Group gpFanDealsIndicatorTitle, @NonNull ConstraintLayout infoBottomView,
      @NonNull ImageView ivFanDealsIndicatorTitleRightIcon,
      @NonNull MagicIndicator magicIndicatorView,
      @NonNull AppCompatTextView tvFanDealsIndicatorTitle) {
    this.rootView = rootView;
    this.gpFanDealsIndicatorTitle = gpFanDealsIndicatorTitle;
    this.infoBottomView = infoBottomView;
    this.ivFanDealsIndicatorTitleRightIcon = ivFanDealsIndicatorTitleRightIcon;
    this.magicIndicatorView = magicIndicatorView;
    this.tvFanDealsIndicatorTitle = tvFanDealsIndicatorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsMagicIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No explicit attachToRoot is given, so with a non-null parent the views are added to parent
    // right away; the explicit null check gives a named failure before inflation starts.
    inflater.inflate(R.layout.landing_fan_deals_magic_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsMagicIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: each lookup stores its ID in id first, so a
    // break reports exactly the view that was not found. The lookups run in a fixed order, so if
    // both magic_indicator_view and tv_fan_deals_indicator_title are absent, only
    // magic_indicator_view is reported.
    missingId: {
      id = R.id.gp_fan_deals_indicator_title;
      Group gpFanDealsIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpFanDealsIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.info_bottom_view;
      ConstraintLayout infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_indicator_title_right_icon;
      ImageView ivFanDealsIndicatorTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsIndicatorTitleRightIcon == null) {
        break missingId;
      }

      // MagicIndicator must be the declared type in the layout for this assignment to succeed once
      // it is found.
      id = R.id.magic_indicator_view;
      MagicIndicator magicIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_indicator_title;
      AppCompatTextView tvFanDealsIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsIndicatorTitle == null) {
        break missingId;
      }

      return new LandingFanDealsMagicIndicatorViewBinding(rootView, gpFanDealsIndicatorTitle,
          infoBottomView, ivFanDealsIndicatorTitleRightIcon, magicIndicatorView,
          tvFanDealsIndicatorTitle);
    }
    // This line is reached only by a break, and id then holds the missing view's ID, so
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
