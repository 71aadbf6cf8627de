/*
 * Gives typed access to the views of the school meals restaurant page layout, including four
 * placeholders held as ViewStub objects. Either inflate overload inflates the layout detached,
 * optionally adds it to a parent, and hands the root to bind. bind searches for fifteen child
 * views by id, in declaration order. It builds the binding only if all fifteen are found, and
 * otherwise throws a NullPointerException naming the first id that was absent. Fields are final
 * and set once in the private constructor, so a binding reflects the tree as it was when bind ran.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals.SchoolMealsRestaurantContentView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals.SchoolMealsRestaurantTitleView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySchoolMealsRestaurantLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout contentPageView;

  /**
   * Holds the stub object itself. ViewStub.inflate returns a separate view and removes the stub
   * from its parent, so this field keeps pointing at the stub rather than at what it produced. The
   * same holds for the other three ViewStub fields.
   */
  @NonNull
  public final ViewStub emptyPageLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GlideImageViewCompat ivTop;

  @NonNull
  public final LinearLayoutCompat llTopView;

  @NonNull
  public final RelativeLayout rlMenuLayout;

  @NonNull
  public final SchoolMealsRestaurantContentView schoolMealsRestaurantContentView;

  @NonNull
  public final SchoolMealsRestaurantTitleView schoolMealsRestaurantTitleView;

  @NonNull
  public final ViewStub serverErrorLayout;

  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final ViewStub skeletonViewBottom;

  @NonNull
  public final ViewStub skeletonViewTop;

  @NonNull
  public final AppCompatTextView tvMenu;

  private ActivitySchoolMealsRestaurantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout contentPageView,
      @NonNull ViewStub emptyPageLayout, @NonNull FrameLayout flContainer,
      @NonNull GlideImageViewCompat ivTop, @NonNull LinearLayoutCompat llTopView,
      @NonNull RelativeLayout rlMenuLayout,
      @NonNull SchoolMealsRestaurantContentView schoolMealsRestaurantContentView,
      @NonNull SchoolMealsRestaurantTitleView schoolMealsRestaurantTitleView,
      @NonNull ViewStub serverErrorLayout, @NonNull MiniShopCartView shopCartCard,
      @NonNull FrameLayout shopCartContainerLayout, @NonNull ViewStub skeletonViewBottom,
      @NonNull ViewStub skeletonViewTop, @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contentPageView = contentPageView;
    this.emptyPageLayout = emptyPageLayout;
    this.flContainer = flContainer;
    this.ivTop = ivTop;
    this.llTopView = llTopView;
    this.rlMenuLayout = rlMenuLayout;
    this.schoolMealsRestaurantContentView = schoolMealsRestaurantContentView;
    this.schoolMealsRestaurantTitleView = schoolMealsRestaurantTitleView;
    this.serverErrorLayout = serverErrorLayout;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.skeletonViewBottom = skeletonViewBottom;
    this.skeletonViewTop = skeletonViewTop;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolMealsRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolMealsRestaurantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, and the parent is
    // used only for layout parameters. That keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_school_meals_restaurant_layout, parent, false);
    // attachToParent set with a null parent makes addView throw, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolMealsRestaurantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id equal to the missing view's id
    // for the message below. The search order decides which id is reported when several are
    // missing. For example, if both fl_container and tv_menu are absent, fl_container is named
    // because it is checked fourth and tv_menu last.
    missingId: {
      id = R.id.appbarLayout;
      // The found view is assigned straight to the declared type. A view of another class under
      // this id therefore fails with ClassCastException, not through the missing-id path.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content_page_view;
      CoordinatorLayout contentPageView = ViewBindings.findChildViewById(rootView, id);
      if (contentPageView == null) {
        break missingId;
      }

      // The resource name is matched exactly, including the capital L in empty_page_Layout, so the
      // layout file must use the same spelling.
      id = R.id.empty_page_Layout;
      // A stub can be found only while it is still in the hierarchy. Once inflated, it replaces
      // itself in its parent, so bind must run before any of the four stubs is inflated.
      ViewStub emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_top;
      GlideImageViewCompat ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayoutCompat llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rl_menu_layout;
      RelativeLayout rlMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuLayout == null) {
        break missingId;
      }

      id = R.id.school_meals_restaurant_content_view;
      // Custom view classes are cast like any other, so the layout must declare exactly this
      // class, or a subclass of it, for the id.
      SchoolMealsRestaurantContentView schoolMealsRestaurantContentView = ViewBindings.findChildViewById(rootView, id);
      if (schoolMealsRestaurantContentView == null) {
        break missingId;
      }

      id = R.id.school_meals_restaurant_title_view;
      SchoolMealsRestaurantTitleView schoolMealsRestaurantTitleView = ViewBindings.findChildViewById(rootView, id);
      if (schoolMealsRestaurantTitleView == null) {
        break missingId;
      }

      id = R.id.server_error_layout;
      ViewStub serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.skeleton_view_bottom;
      ViewStub skeletonViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewBottom == null) {
        break missingId;
      }

      id = R.id.skeleton_view_top;
      ViewStub skeletonViewTop = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewTop == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null views. The root is cast here, so a
      // root of any other type fails even though every child was found.
      return new ActivitySchoolMealsRestaurantLayoutBinding((ConstraintLayout) rootView, appbarLayout,
          contentPageView, emptyPageLayout, flContainer, ivTop, llTopView, rlMenuLayout,
          schoolMealsRestaurantContentView, schoolMealsRestaurantTitleView, serverErrorLayout,
          shopCartCard, shopCartContainerLayout, skeletonViewBottom, skeletonViewTop, tvMenu);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, such as one
    // ending in id/tv_menu, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
