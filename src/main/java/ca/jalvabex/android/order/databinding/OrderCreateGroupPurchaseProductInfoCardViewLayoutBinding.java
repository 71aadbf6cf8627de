/*
 * Binds the views of the group-purchase product info card layout: a photo view, two
 * LinearLayoutCompat containers and text views for merchant name, title and product name. inflate
 * requires a non-null parent, inflates the layout into it and passes what the inflater returns to
 * bind. bind checks the six ids in order and throws on the first one missing, so a returned
 * binding has every field set. The root is a plain View and is stored without a cast.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent, because the inflater returns
   * that parent when it attaches to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivProductPhoto;

  @NonNull
  public final LinearLayoutCompat llProductInfoCardLayout;

  @NonNull
  public final LinearLayoutCompat llProductItemsLayout;

  @NonNull
  public final AppCompatTextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvProductInfoTitle;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Private; bind is the only caller and invokes it once all six lookups have succeeded.
   */
  private OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivProductPhoto,
      @NonNull LinearLayoutCompat llProductInfoCardLayout,
      @NonNull LinearLayoutCompat llProductItemsLayout,
      @NonNull AppCompatTextView tvMerchantName, @NonNull AppCompatTextView tvProductInfoTitle,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.ivProductPhoto = ivProductPhoto;
    this.llProductInfoCardLayout = llProductInfoCardLayout;
    this.llProductItemsLayout = llProductItemsLayout;
    this.tvMerchantName = tvMerchantName;
    this.tvProductInfoTitle = tvProductInfoTitle;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Keeps the @NonNull promise at runtime by throwing NullPointerException with the message
    // "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent and returns parent, so the ids below are looked up
    // within the parent's tree.
    View view = inflater.inflate(R.layout.order_create_group_purchase_product_info_card_view_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same id names are also looked up in the item layout binding; each lookup only searches
      // under this rootView, so views with those ids elsewhere are not picked up.
      id = R.id.iv_product_photo;
      GlideImageViewCompat ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      // Example: if iv_product_photo is present but ll_product_info_card_layout is not, id is left
      // at R.id.ll_product_info_card_layout and the later lookups are skipped.
      id = R.id.ll_product_info_card_layout;
      LinearLayoutCompat llProductInfoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfoCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_product_items_layout;
      LinearLayoutCompat llProductItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductItemsLayout == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      AppCompatTextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_product_info_title;
      AppCompatTextView tvProductInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only with all six views non-null; rootView is passed on as the plain View given to
      // bind.
      return new OrderCreateGroupPurchaseProductInfoCardViewLayoutBinding(rootView, ivProductPhoto,
          llProductInfoCardLayout, llProductItemsLayout, tvMerchantName, tvProductInfoTitle,
          tvProductName);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
