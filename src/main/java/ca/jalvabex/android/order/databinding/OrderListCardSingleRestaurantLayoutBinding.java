/*
 * Finds and keeps the nine child views of order_list_card_single_restaurant_layout so the card can
 * be filled without repeated lookups. inflate appends the layout to a caller-supplied parent and
 * then calls bind on that parent. bind looks up each child by id in turn and builds the binding
 * through the private constructor only when all of them are present. Every public field is
 * therefore non-null once an instance exists.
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

import com.ca.jalvabex.android.orders.list.view.widgets.OrderListDineInGuideView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderStatusButtonsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListCardSingleRestaurantLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSingleRestaurantInfo;

  @NonNull
  public final AppCompatImageView ivSingleRestaurantArrow;

  /**
   * The logo and the photo share the GlideImageViewCompat type, so bind tells them apart only by
   * id; a layout with their ids swapped would still bind without error.
   */
  @NonNull
  public final GlideImageViewCompat ivSingleRestaurantLogo;

  @NonNull
  public final GlideImageViewCompat ivSingleRestaurantPhoto;

  @NonNull
  public final AppCompatTextView tvSingleRestaurantInfo;

  @NonNull
  public final AppCompatTextView tvSingleRestaurantName;

  @NonNull
  public final AppCompatTextView tvSingleRestaurantStatus;

  @NonNull
  public final OrderStatusButtonsView vSingleRestaurantStatusButtonsView;

  /**
   * The id name view_dine_in_guide is also used by the restaurant-and-goods card, so both bindings
   * look it up through the same R.id constant.
   */
  @NonNull
  public final OrderListDineInGuideView viewDineInGuide;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private OrderListCardSingleRestaurantLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSingleRestaurantInfo,
      @NonNull AppCompatImageView ivSingleRestaurantArrow,
      @NonNull GlideImageViewCompat ivSingleRestaurantLogo,
      @NonNull GlideImageViewCompat ivSingleRestaurantPhoto,
      @NonNull AppCompatTextView tvSingleRestaurantInfo,
      @NonNull AppCompatTextView tvSingleRestaurantName,
      @NonNull AppCompatTextView tvSingleRestaurantStatus,
      @NonNull OrderStatusButtonsView vSingleRestaurantStatusButtonsView,
      @NonNull OrderListDineInGuideView viewDineInGuide) {
    this.rootView = rootView;
    this.clSingleRestaurantInfo = clSingleRestaurantInfo;
    this.ivSingleRestaurantArrow = ivSingleRestaurantArrow;
    this.ivSingleRestaurantLogo = ivSingleRestaurantLogo;
    this.ivSingleRestaurantPhoto = ivSingleRestaurantPhoto;
    this.tvSingleRestaurantInfo = tvSingleRestaurantInfo;
    this.tvSingleRestaurantName = tvSingleRestaurantName;
    this.tvSingleRestaurantStatus = tvSingleRestaurantStatus;
    this.vSingleRestaurantStatusButtonsView = vSingleRestaurantStatusButtonsView;
    this.viewDineInGuide = viewDineInGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate, this is the caller's parent, so it may contain views
    // that belong to no part of this layout.
    return rootView;
  }

  @NonNull
  public static OrderListCardSingleRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, and a null root would make inflate return the views
    // detached, leaving bind to fail on the null; this check reports the cause directly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null root, inflate returns that root, and bind then
    // searches it for the new children.
    inflater.inflate(R.layout.order_list_card_single_restaurant_layout, parent);
    return bind(parent);
  }

  /**
   * Each found view is cast to its declared local type, so an id attached to a view of a different
   * class throws ClassCastException instead of reaching the missing-id message.
   */
  @NonNull
  public static OrderListCardSingleRestaurantLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the id just tried; the return inside the block is
    // reached only when all nine lookups succeed.
    missingId: {
      id = R.id.cl_single_restaurant_info;
      ConstraintLayout clSingleRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSingleRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.iv_single_restaurant_arrow;
      AppCompatImageView ivSingleRestaurantArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleRestaurantArrow == null) {
        break missingId;
      }

      id = R.id.iv_single_restaurant_logo;
      GlideImageViewCompat ivSingleRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.iv_single_restaurant_photo;
      GlideImageViewCompat ivSingleRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.tv_single_restaurant_info;
      AppCompatTextView tvSingleRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.tv_single_restaurant_name;
      AppCompatTextView tvSingleRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_single_restaurant_status;
      AppCompatTextView tvSingleRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRestaurantStatus == null) {
        break missingId;
      }

      id = R.id.v_single_restaurant_status_buttons_view;
      OrderStatusButtonsView vSingleRestaurantStatusButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (vSingleRestaurantStatusButtonsView == null) {
        break missingId;
      }

      id = R.id.view_dine_in_guide;
      OrderListDineInGuideView viewDineInGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewDineInGuide == null) {
        break missingId;
      }

      // The three AppCompatTextView arguments (info, name, status) have the same type, so only
      // their position keeps each one on the right field; the compiler would not catch a swap.
      return new OrderListCardSingleRestaurantLayoutBinding(rootView, clSingleRestaurantInfo,
          ivSingleRestaurantArrow, ivSingleRestaurantLogo, ivSingleRestaurantPhoto,
          tvSingleRestaurantInfo, tvSingleRestaurantName, tvSingleRestaurantStatus,
          vSingleRestaurantStatusButtonsView, viewDineInGuide);
    }
    // Runs only when a lookup failed, converting the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
