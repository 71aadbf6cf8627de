/*
 * Binds the restaurant detail page, whose ConstraintLayout root holds a content page, empty,
 * loading and server-error pages, a top layout, and a mini shop cart with its container. The
 * content page is an included layout: bind finds its root by content_page and passes it to
 * RestaurantDetailActivityContentLayoutBinding.bind, storing the nested binding rather than a
 * view. The other children are plain lookups, checked in a fixed order after the nested bind. The
 * object is built only if every one is found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantEmptyPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantLoadingPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantTopLayout;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;

public final class RestaurantDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantDetailActivityContentLayoutBinding contentPage;

  @NonNull
  public final RestaurantEmptyPage emptyLayout;

  @NonNull
  public final RestaurantLoadingPage loadingLayout;

  @NonNull
  public final RestaurantServerErrorPage serverErrorLayout;

  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final RestaurantTopLayout topLayout;

  private RestaurantDetailActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantDetailActivityContentLayoutBinding contentPage,
      @NonNull RestaurantEmptyPage emptyLayout, @NonNull RestaurantLoadingPage loadingLayout,
      @NonNull RestaurantServerErrorPage serverErrorLayout,
      @NonNull MiniShopCartView shopCartCard,
      @NonNull FrameLayout shopCartContainerLayout, @NonNull RestaurantTopLayout topLayout) {
    this.rootView = rootView;
    this.contentPage = contentPage;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.serverErrorLayout = serverErrorLayout;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView, so the view handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.restaurant_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_page;
      // Typed as View because only its presence is checked here; the nested binding decides its
      // real type and children.
      View contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if content_page exists but lacks one of its own
      // children, the nested bind throws and names that inner id even when later ids here are also
      // missing.
      RestaurantDetailActivityContentLayoutBinding binding_contentPage = RestaurantDetailActivityContentLayoutBinding.bind(contentPage);

      id = R.id.empty_Layout;
      RestaurantEmptyPage emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RestaurantLoadingPage loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.server_error_layout;
      RestaurantServerErrorPage serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_card;
      MiniShopCartView shopCartCard = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCard == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RestaurantTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Only the root is cast; a root that is not a ConstraintLayout throws ClassCastException
      // after all seven checks pass.
      return new RestaurantDetailActivityLayoutBinding((ConstraintLayout) rootView,
          binding_contentPage, emptyLayout, loadingLayout, serverErrorLayout, shopCartCard,
          shopCartContainerLayout, topLayout);
    }
    // id still holds the outer lookup that failed; failures inside the content page never reach
    // here because the nested bind throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
