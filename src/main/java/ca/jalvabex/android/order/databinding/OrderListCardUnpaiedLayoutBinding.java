/*
 * Collects the twelve child views of order_list_card_unpaied_layout into final fields so the card
 * can be filled without repeated searches. inflate adds the layout to a caller-supplied parent and
 * passes that parent to bind. bind looks up each child by id and constructs the binding only when
 * every one is found; otherwise it throws, naming the first missing id. Ids mix the spellings
 * unpaied and unpaid, and each must match the layout exactly.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTagsView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderStatusButtonsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListCardUnpaiedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clUnpaiedTopView;

  @NonNull
  public final AppCompatImageView ivUnpaidArrow;

  /**
   * The logo is a plain AppCompatImageView, unlike the photo, so it offers only that type's API.
   */
  @NonNull
  public final AppCompatImageView ivUnpaidLogo;

  @NonNull
  public final GlideImageViewCompat ivUnpaidPhoto;

  /**
   * The six text fields from here on share one type, so bind distinguishes them only by their ids.
   */
  @NonNull
  public final AppCompatTextView tvUnpaidDeliveryCode;

  @NonNull
  public final AppCompatTextView tvUnpaidGoodsInfo;

  @NonNull
  public final AppCompatTextView tvUnpaidName;

  @NonNull
  public final AppCompatTextView tvUnpaidPayTime;

  @NonNull
  public final AppCompatTextView tvUnpaidPrice;

  @NonNull
  public final AppCompatTextView tvUnpaidTime;

  @NonNull
  public final OrderStatusButtonsView vUnpaidStatusButtonsView;

  @NonNull
  public final OrderListTagsView vUnpaidTagsView;

  /**
   * Private so that only bind creates instances, after each argument has been checked for null.
   */
  private OrderListCardUnpaiedLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clUnpaiedTopView, @NonNull AppCompatImageView ivUnpaidArrow,
      @NonNull AppCompatImageView ivUnpaidLogo, @NonNull GlideImageViewCompat ivUnpaidPhoto,
      @NonNull AppCompatTextView tvUnpaidDeliveryCode,
      @NonNull AppCompatTextView tvUnpaidGoodsInfo, @NonNull AppCompatTextView tvUnpaidName,
      @NonNull AppCompatTextView tvUnpaidPayTime, @NonNull AppCompatTextView tvUnpaidPrice,
      @NonNull AppCompatTextView tvUnpaidTime,
      @NonNull OrderStatusButtonsView vUnpaidStatusButtonsView,
      @NonNull OrderListTagsView vUnpaidTagsView) {
    this.rootView = rootView;
    this.clUnpaiedTopView = clUnpaiedTopView;
    this.ivUnpaidArrow = ivUnpaidArrow;
    this.ivUnpaidLogo = ivUnpaidLogo;
    this.ivUnpaidPhoto = ivUnpaidPhoto;
    this.tvUnpaidDeliveryCode = tvUnpaidDeliveryCode;
    this.tvUnpaidGoodsInfo = tvUnpaidGoodsInfo;
    this.tvUnpaidName = tvUnpaidName;
    this.tvUnpaidPayTime = tvUnpaidPayTime;
    this.tvUnpaidPrice = tvUnpaidPrice;
    this.tvUnpaidTime = tvUnpaidTime;
    this.vUnpaidStatusButtonsView = vUnpaidStatusButtonsView;
    this.vUnpaidTagsView = vUnpaidTagsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Through inflate this is the caller's parent rather than a view made from the layout.
    return rootView;
  }

  @NonNull
  public static OrderListCardUnpaiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not stop a null at run time; without it, inflate
    // would return detached views and bind would fail on the null root instead of naming the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because, with a non-null root, inflate returns that root, and
    // bind searches it for the new children.
    inflater.inflate(R.layout.order_list_card_unpaied_layout, parent);
    return bind(parent);
  }

  /**
   * Each lookup result is cast to its declared type, so a view with the right id but a different
   * class throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static OrderListCardUnpaiedLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves the block with id holding the id just tried; the return inside is
    // reached only when all twelve lookups succeed.
    missingId: {
      // Lookup order decides which id is reported: if both tv_unpaid_price and v_unpaid_tags_view
      // are absent, the search stops at the price, so the message names tv_unpaid_price.
      id = R.id.cl_unpaied_top_view;
      ConstraintLayout clUnpaiedTopView = ViewBindings.findChildViewById(rootView, id);
      if (clUnpaiedTopView == null) {
        break missingId;
      }

      id = R.id.iv_unpaid_arrow;
      AppCompatImageView ivUnpaidArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpaidArrow == null) {
        break missingId;
      }

      id = R.id.iv_unpaid_logo;
      AppCompatImageView ivUnpaidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpaidLogo == null) {
        break missingId;
      }

      id = R.id.iv_unpaid_photo;
      GlideImageViewCompat ivUnpaidPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpaidPhoto == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_delivery_code;
      AppCompatTextView tvUnpaidDeliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidDeliveryCode == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_goods_info;
      AppCompatTextView tvUnpaidGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_name;
      AppCompatTextView tvUnpaidName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidName == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_pay_time;
      AppCompatTextView tvUnpaidPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPayTime == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_price;
      AppCompatTextView tvUnpaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPrice == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_time;
      AppCompatTextView tvUnpaidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidTime == null) {
        break missingId;
      }

      id = R.id.v_unpaid_status_buttons_view;
      OrderStatusButtonsView vUnpaidStatusButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (vUnpaidStatusButtonsView == null) {
        break missingId;
      }

      id = R.id.v_unpaid_tags_view;
      OrderListTagsView vUnpaidTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vUnpaidTagsView == null) {
        break missingId;
      }

      // Seven AppCompatTextView arguments are passed in a row, so position alone keeps each text
      // view on its own field; swapping tvUnpaidPayTime and tvUnpaidTime would still compile.
      return new OrderListCardUnpaiedLayoutBinding(rootView, clUnpaiedTopView, ivUnpaidArrow,
          ivUnpaidLogo, ivUnpaidPhoto, tvUnpaidDeliveryCode, tvUnpaidGoodsInfo, tvUnpaidName,
          tvUnpaidPayTime, tvUnpaidPrice, tvUnpaidTime, vUnpaidStatusButtonsView, vUnpaidTagsView);
    }
    // Runs only on the failure path, turning the numeric id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout that drifts from this class fails here rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
