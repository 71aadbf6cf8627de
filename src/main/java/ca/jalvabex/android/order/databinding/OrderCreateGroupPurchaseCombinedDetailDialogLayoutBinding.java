/*
 * Holds typed references to the views of the combined group-purchase detail dialog layout: a title
 * container, a close icon and four product card views, all under a ConstraintLayout root. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each child by id in a fixed order and throws if any is absent, so a binding that is
 * returned has every field set. getRoot hands back the same root that bind received.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductAddCartCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductDescCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductInfoCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductNotesCardView;

public final class OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; unlike the public fields it is not found by id but is the
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GroupPurchaseProductAddCartCardView productAddCartView;

  @NonNull
  public final GroupPurchaseProductDescCardView productDescCardView;

  @NonNull
  public final GroupPurchaseProductInfoCardView productInfoCardView;

  @NonNull
  public final GroupPurchaseProductNotesCardView productNotesCardView;

  /**
   * Private so instances come only from bind, after all six lookups have succeeded; it stores the
   * references without checking them again.
   */
  private OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitleLayout,
      @NonNull AppCompatImageView ivClose,
      @NonNull GroupPurchaseProductAddCartCardView productAddCartView,
      @NonNull GroupPurchaseProductDescCardView productDescCardView,
      @NonNull GroupPurchaseProductInfoCardView productInfoCardView,
      @NonNull GroupPurchaseProductNotesCardView productNotesCardView) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivClose = ivClose;
    this.productAddCartView = productAddCartView;
    this.productDescCardView = productDescCardView;
    this.productInfoCardView = productInfoCardView;
    this.productNotesCardView = productNotesCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent still lets it create layout params that
    // fit the parent, and attaching is done by hand below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_create_group_purchase_combined_detail_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if cl_title_layout is found but iv_close is not, the break leaves id equal to
    // R.id.iv_close, and the code after the block reports that view.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.product_add_cart_view;
      GroupPurchaseProductAddCartCardView productAddCartView = ViewBindings.findChildViewById(rootView, id);
      if (productAddCartView == null) {
        break missingId;
      }

      id = R.id.product_desc_card_view;
      GroupPurchaseProductDescCardView productDescCardView = ViewBindings.findChildViewById(rootView, id);
      if (productDescCardView == null) {
        break missingId;
      }

      id = R.id.product_info_card_view;
      GroupPurchaseProductInfoCardView productInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoCardView == null) {
        break missingId;
      }

      id = R.id.product_notes_card_view;
      GroupPurchaseProductNotesCardView productNotesCardView = ViewBindings.findChildViewById(rootView, id);
      if (productNotesCardView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding((ConstraintLayout) rootView,
          clTitleLayout, ivClose, productAddCartView, productDescCardView, productInfoCardView,
          productNotesCardView);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception text names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
