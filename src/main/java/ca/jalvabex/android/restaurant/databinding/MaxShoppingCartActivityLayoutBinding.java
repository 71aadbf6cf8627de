/*
 * Binds a layout with a ConstraintLayout root that contains an image view, a RecyclerView, a
 * ViewStub and a CusToolBar. inflate inflates the layout detached, attaches it to a parent if
 * asked, and then calls bind. bind finds each child by ID in a fixed order and casts the root only
 * after all of them are found. A missing child raises a NullPointerException that names its
 * resource.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class MaxShoppingCartActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final RecyclerView rlMaxShoppingCart;

  /**
   * A ViewStub can be inflated only once and then removes itself from the hierarchy, so after that
   * this field refers to a detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub skeletonView;

  @NonNull
  public final CusToolBar toolbarMaxCart;

  private MaxShoppingCartActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToTop, @NonNull RecyclerView rlMaxShoppingCart,
      @NonNull ViewStub skeletonView, @NonNull CusToolBar toolbarMaxCart) {
    this.rootView = rootView;
    this.ivToTop = ivToTop;
    this.rlMaxShoppingCart = rlMaxShoppingCart;
    this.skeletonView = skeletonView;
    this.toolbarMaxCart = toolbarMaxCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxShoppingCartActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxShoppingCartActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so the root itself is returned; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.max_shopping_cart_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxShoppingCartActivityLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error message can report which view was missing.
    int id;
    // Every null lookup breaks out of the labelled block, so the return inside is reached only
    // when all four children exist.
    missingId: {
      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.rl_max_shopping_cart;
      RecyclerView rlMaxShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMaxShoppingCart == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      // The stub is found only while it is still in the hierarchy; if it has already been inflated
      // before bind runs, this lookup returns null and bind throws.
      ViewStub skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.toolbar_max_cart;
      CusToolBar toolbarMaxCart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMaxCart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a missing child is reported before a
      // wrong root type.
      return new MaxShoppingCartActivityLayoutBinding((ConstraintLayout) rootView, ivToTop,
          rlMaxShoppingCart, skeletonView, toolbarMaxCart);
    }
    // For example, if only toolbar_max_cart is absent, the first three lookups succeed, id holds
    // R.id.toolbar_max_cart, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
