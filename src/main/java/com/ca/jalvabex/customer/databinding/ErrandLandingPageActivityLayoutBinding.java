/*
 * Binds the errand landing page screen. Its ConstraintLayout root holds a gradient background
 * view, a nested scroll view, a title view, two banner views, a map card, an init card, a material
 * card and a bottom spacer. The inflate overloads build the tree and defer to bind, which resolves
 * all nine children by ID before constructing the binding. A caller holding a binding can
 * therefore use each public field without null checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandInitCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandLandingBannerView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandLandingTitleView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandMapCardView;
import com.google.android.material.card.MaterialCardView;

public final class ErrandLandingPageActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bannerView and guideBannerView share the ErrandLandingBannerView type but come from different
   * IDs, banner_view and guide_banner_view, so they are two separate widgets.
   */
  @NonNull
  public final ErrandLandingBannerView bannerView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ErrandInitCardView errandInitCard;

  @NonNull
  public final ErrandLandingBannerView guideBannerView;

  @NonNull
  public final ErrandMapCardView mapCardLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ErrandLandingTitleView titleView;

  @NonNull
  public final View vGradientBg;

  private ErrandLandingPageActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrandLandingBannerView bannerView, @NonNull Space bottomSpace,
      @NonNull MaterialCardView cardView, @NonNull ErrandInitCardView errandInitCard,
      @NonNull ErrandLandingBannerView guideBannerView, @NonNull ErrandMapCardView mapCardLayout,
      @NonNull NestedScrollView scrollView, @NonNull ErrandLandingTitleView titleView,
      @NonNull View vGradientBg) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomSpace = bottomSpace;
    this.cardView = cardView;
    this.errandInitCard = errandInitCard;
    this.guideBannerView = guideBannerView;
    this.mapCardLayout = mapCardLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.vGradientBg = vGradientBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandLandingPageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below handles attachToParent instead of the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.errand_landing_page_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandLandingPageActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The nine lookups follow the order of the fields, and each assigns id before searching. The
    // first null breaks out and the message names that view. For example, a layout without
    // map_card_layout throws after the first five lookups succeed.
    missingId: {
      id = R.id.banner_view;
      ErrandLandingBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.errand_init_card;
      ErrandInitCardView errandInitCard = ViewBindings.findChildViewById(rootView, id);
      if (errandInitCard == null) {
        break missingId;
      }

      id = R.id.guide_banner_view;
      ErrandLandingBannerView guideBannerView = ViewBindings.findChildViewById(rootView, id);
      if (guideBannerView == null) {
        break missingId;
      }

      id = R.id.map_card_layout;
      ErrandMapCardView mapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ErrandLandingTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v_gradient_bg;
      View vGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. Because of the cast, the root passed to
      // bind must be a ConstraintLayout or a ClassCastException is thrown.
      return new ErrandLandingPageActivityLayoutBinding((ConstraintLayout) rootView, bannerView,
          bottomSpace, cardView, errandInitCard, guideBannerView, mapCardLayout, scrollView,
          titleView, vGradientBg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // exception thrown is a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
