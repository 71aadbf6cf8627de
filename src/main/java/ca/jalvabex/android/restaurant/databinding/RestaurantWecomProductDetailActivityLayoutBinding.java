/*
 * Binds the twelve required views of the restaurant_wecom_product_detail_activity_layout layout,
 * whose root is a SwipeDownDismissOverlay, giving typed access to its scroll view, title area,
 * close and product images, description card and list, and slogan, claim and title texts. inflate
 * builds a detached root, optionally attaches it, and passes it to bind. bind looks up each id
 * under the root in a fixed order and either returns a binding holding all twelve or throws naming
 * the first one missing. The fields are final and set once in the private constructor, so a
 * binding never changes which views it points to.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantWecomProductDetailActivityLayoutBinding implements ViewBinding {
  /**
   * Typed as SwipeDownDismissOverlay rather than View so getRoot can return the overlay without a
   * cast. The cast in bind is what guarantees this type.
   */
  @NonNull
  private final SwipeDownDismissOverlay rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clWecomProductTitleLayout;

  @NonNull
  public final AppCompatImageView ivWecomProductClose;

  @NonNull
  public final GlideImageViewCompat ivWecomProductImage;

  @NonNull
  public final AppCompatImageView ivWecomProductSloganBg;

  @NonNull
  public final LinearLayoutCompat llWecomProductDescCardLayout;

  @NonNull
  public final LinearLayoutCompat llWecomProductDescList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvWecomProductClaim;

  @NonNull
  public final AppCompatTextView tvWecomProductDescTitle;

  @NonNull
  public final AppCompatTextView tvWecomProductSlogan;

  @NonNull
  public final AppCompatTextView tvWecomProductTitle;

  private RestaurantWecomProductDetailActivityLayoutBinding(
      @NonNull SwipeDownDismissOverlay rootView, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clWecomProductTitleLayout,
      @NonNull AppCompatImageView ivWecomProductClose,
      @NonNull GlideImageViewCompat ivWecomProductImage,
      @NonNull AppCompatImageView ivWecomProductSloganBg,
      @NonNull LinearLayoutCompat llWecomProductDescCardLayout,
      @NonNull LinearLayoutCompat llWecomProductDescList, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvWecomProductClaim,
      @NonNull AppCompatTextView tvWecomProductDescTitle,
      @NonNull AppCompatTextView tvWecomProductSlogan,
      @NonNull AppCompatTextView tvWecomProductTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clWecomProductTitleLayout = clWecomProductTitleLayout;
    this.ivWecomProductClose = ivWecomProductClose;
    this.ivWecomProductImage = ivWecomProductImage;
    this.ivWecomProductSloganBg = ivWecomProductSloganBg;
    this.llWecomProductDescCardLayout = llWecomProductDescCardLayout;
    this.llWecomProductDescList = llWecomProductDescList;
    this.scrollView = scrollView;
    this.tvWecomProductClaim = tvWecomProductClaim;
    this.tvWecomProductDescTitle = tvWecomProductDescTitle;
    this.tvWecomProductSlogan = tvWecomProductSlogan;
    this.tvWecomProductTitle = tvWecomProductTitle;
  }

  /**
   * Returns the overlay that bind received; after inflate this is the newly inflated root, not the
   * parent passed in.
   */
  @Override
  @NonNull
  public SwipeDownDismissOverlay getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root has no parent layout params and comes back
   * unattached.
   */
  @NonNull
  public static RestaurantWecomProductDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantWecomProductDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent's
    // type without adding the root. addView below then attaches it, and a call with attachToParent
    // true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.restaurant_wecom_product_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantWecomProductDetailActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view comes back null the break leaves id
    // pointing at that view. With twelve checks in sequence, only the first missing one is
    // reported. For example, a layout lacking both scroll_view and tv_wecom_product_title fails at
    // the eighth check, and the message names scroll_view.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_wecom_product_title_layout;
      ConstraintLayout clWecomProductTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWecomProductTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_wecom_product_close;
      AppCompatImageView ivWecomProductClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWecomProductClose == null) {
        break missingId;
      }

      id = R.id.iv_wecom_product_image;
      GlideImageViewCompat ivWecomProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWecomProductImage == null) {
        break missingId;
      }

      id = R.id.iv_wecom_product_slogan_bg;
      AppCompatImageView ivWecomProductSloganBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWecomProductSloganBg == null) {
        break missingId;
      }

      id = R.id.ll_wecom_product_desc_card_layout;
      LinearLayoutCompat llWecomProductDescCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWecomProductDescCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_wecom_product_desc_list;
      LinearLayoutCompat llWecomProductDescList = ViewBindings.findChildViewById(rootView, id);
      if (llWecomProductDescList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_claim;
      AppCompatTextView tvWecomProductClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductClaim == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_desc_title;
      AppCompatTextView tvWecomProductDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_slogan;
      AppCompatTextView tvWecomProductSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductSlogan == null) {
        break missingId;
      }

      id = R.id.tv_wecom_product_title;
      AppCompatTextView tvWecomProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomProductTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all twelve children were found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new RestaurantWecomProductDetailActivityLayoutBinding((SwipeDownDismissOverlay) rootView,
          clContainer, clWecomProductTitleLayout, ivWecomProductClose, ivWecomProductImage,
          ivWecomProductSloganBg, llWecomProductDescCardLayout, llWecomProductDescList, scrollView,
          tvWecomProductClaim, tvWecomProductDescTitle, tvWecomProductSlogan, tvWecomProductTitle);
    }
    // Reached only through a break. The lookup turns the numeric id into a resource name, such as
    // one ending in id/cl_container, so the message identifies the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
