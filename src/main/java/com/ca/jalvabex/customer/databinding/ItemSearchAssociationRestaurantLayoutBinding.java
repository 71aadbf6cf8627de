/*
 * Binds item_search_association_restaurant_layout: a ConstraintLayout root holding a label
 * ImageView, a LinearLayoutCompat and five AppCompatTextViews. Each inflate overload creates the
 * tree and hands it to bind. bind resolves the seven required children in sequence and aborts at
 * the first missing one with a NullPointerException carrying its resource name. Otherwise it
 * passes them all, in the same order, to the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemSearchAssociationRestaurantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayoutCompat llRestaurantStatusLayout;

  @NonNull
  public final AppCompatTextView tvRestaurantDiscountTag;

  @NonNull
  public final AppCompatTextView tvRestaurantInfo;

  @NonNull
  public final AppCompatTextView tvRestaurantStatus;

  @NonNull
  public final AppCompatTextView tvRestaurantStatusDesc;

  @NonNull
  public final AppCompatTextView tvSearchName;

  /**
   * Receives views that bind has already checked. Argument order matches the lookup order in bind,
   * and swapping two AppCompatTextView arguments would compile but assign the wrong views.
   */
  private ItemSearchAssociationRestaurantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabel, @NonNull LinearLayoutCompat llRestaurantStatusLayout,
      @NonNull AppCompatTextView tvRestaurantDiscountTag,
      @NonNull AppCompatTextView tvRestaurantInfo, @NonNull AppCompatTextView tvRestaurantStatus,
      @NonNull AppCompatTextView tvRestaurantStatusDesc,
      @NonNull AppCompatTextView tvSearchName) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llRestaurantStatusLayout = llRestaurantStatusLayout;
    this.tvRestaurantDiscountTag = tvRestaurantDiscountTag;
    this.tvRestaurantInfo = tvRestaurantInfo;
    this.tvRestaurantStatus = tvRestaurantStatus;
    this.tvRestaurantStatusDesc = tvRestaurantStatusDesc;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociationRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociationRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. That root is what bind
    // must receive to find the seven children.
    View root = inflater.inflate(R.layout.item_search_association_restaurant_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociationRestaurantLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if iv_label and ll_restaurant_status_layout are found but
    // tv_restaurant_discount_tag is not, id holds R.id.tv_restaurant_discount_tag at the break.
    // The last four lookups are skipped.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_status_layout;
      LinearLayoutCompat llRestaurantStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_discount_tag;
      AppCompatTextView tvRestaurantDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_info;
      AppCompatTextView tvRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_status;
      AppCompatTextView tvRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatus == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_status_desc;
      AppCompatTextView tvRestaurantStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      AppCompatTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchAssociationRestaurantLayoutBinding((ConstraintLayout) rootView, ivLabel,
          llRestaurantStatusLayout, tvRestaurantDiscountTag, tvRestaurantInfo, tvRestaurantStatus,
          tvRestaurantStatusDesc, tvSearchName);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
