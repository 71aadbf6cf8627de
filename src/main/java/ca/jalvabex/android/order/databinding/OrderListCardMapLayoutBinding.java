/*
 * Binds order_list_card_map_layout into a caller-supplied parent: the layout's views are added
 * straight into that parent, which then serves as the binding's root, so getRoot returns the
 * parent and not a new view. bind resolves fifteen required children in a fixed order: a top
 * ConstraintLayout, three image views, eight text views, a marker, a status-buttons view and a
 * tags view. It throws on the first missing id. The resulting public final fields let callers fill
 * the map card without repeated findViewById calls.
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

import com.ca.jalvabex.android.orders.list.view.widgets.OrderListMarkerView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTagsView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderStatusButtonsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListCardMapLayoutBinding implements ViewBinding {
  /**
   * This is typed as plain View because the root is whatever parent was passed to inflate, or any
   * view given to bind; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMapTopView;

  @NonNull
  public final AppCompatImageView ivMapArrow;

  @NonNull
  public final AppCompatImageView ivMapLogo;

  @NonNull
  public final GlideImageViewCompat ivMapPhoto;

  @NonNull
  public final AppCompatTextView tvMapDeliveryCode;

  @NonNull
  public final AppCompatTextView tvMapGoodsInfo;

  @NonNull
  public final AppCompatTextView tvMapGuideInfo;

  @NonNull
  public final AppCompatTextView tvMapName;

  @NonNull
  public final AppCompatTextView tvMapPrice;

  @NonNull
  public final AppCompatTextView tvMapStatus;

  @NonNull
  public final AppCompatTextView tvMapTakeNumber;

  @NonNull
  public final AppCompatTextView tvMapTime;

  @NonNull
  public final OrderListMarkerView vMapMarker;

  @NonNull
  public final OrderStatusButtonsView vMapStatusButtonsView;

  @NonNull
  public final OrderListTagsView vMapTagsView;

  /**
   * Every argument is already checked non-null by bind, its only caller, so the constructor
   * performs no checks of its own.
   */
  private OrderListCardMapLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMapTopView, @NonNull AppCompatImageView ivMapArrow,
      @NonNull AppCompatImageView ivMapLogo, @NonNull GlideImageViewCompat ivMapPhoto,
      @NonNull AppCompatTextView tvMapDeliveryCode, @NonNull AppCompatTextView tvMapGoodsInfo,
      @NonNull AppCompatTextView tvMapGuideInfo, @NonNull AppCompatTextView tvMapName,
      @NonNull AppCompatTextView tvMapPrice, @NonNull AppCompatTextView tvMapStatus,
      @NonNull AppCompatTextView tvMapTakeNumber, @NonNull AppCompatTextView tvMapTime,
      @NonNull OrderListMarkerView vMapMarker, @NonNull OrderStatusButtonsView vMapStatusButtonsView,
      @NonNull OrderListTagsView vMapTagsView) {
    this.rootView = rootView;
    this.clMapTopView = clMapTopView;
    this.ivMapArrow = ivMapArrow;
    this.ivMapLogo = ivMapLogo;
    this.ivMapPhoto = ivMapPhoto;
    this.tvMapDeliveryCode = tvMapDeliveryCode;
    this.tvMapGoodsInfo = tvMapGoodsInfo;
    this.tvMapGuideInfo = tvMapGuideInfo;
    this.tvMapName = tvMapName;
    this.tvMapPrice = tvMapPrice;
    this.tvMapStatus = tvMapStatus;
    this.tvMapTakeNumber = tvMapTakeNumber;
    this.tvMapTime = tvMapTime;
    this.vMapMarker = vMapMarker;
    this.vMapStatusButtonsView = vMapStatusButtonsView;
    this.vMapTagsView = vMapTagsView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no parent-less overload. parent is mandatory and is
   * null-checked explicitly, since the annotation is not enforced at runtime.
   */
  @NonNull
  public static OrderListCardMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so its return
    // value is not needed. bind then searches the whole parent for the ids.
    inflater.inflate(R.layout.order_list_card_map_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListCardMapLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the id of the first
    // view that was not found; later views are never looked up. Example: if tv_map_name is
    // missing, the seven earlier lookups succeeded, id equals R.id.tv_map_name, and the exception
    // names that resource.
    int id;
    missingId: {
      id = R.id.cl_map_top_view;
      // findChildViewById walks rootView's direct children and calls findViewById on each, so it
      // matches any descendant but not rootView itself. A view of the wrong class throws
      // ClassCastException at this assignment.
      ConstraintLayout clMapTopView = ViewBindings.findChildViewById(rootView, id);
      if (clMapTopView == null) {
        break missingId;
      }

      id = R.id.iv_map_arrow;
      AppCompatImageView ivMapArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMapArrow == null) {
        break missingId;
      }

      id = R.id.iv_map_logo;
      AppCompatImageView ivMapLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLogo == null) {
        break missingId;
      }

      id = R.id.iv_map_photo;
      GlideImageViewCompat ivMapPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPhoto == null) {
        break missingId;
      }

      id = R.id.tv_map_delivery_code;
      AppCompatTextView tvMapDeliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDeliveryCode == null) {
        break missingId;
      }

      id = R.id.tv_map_goods_info;
      AppCompatTextView tvMapGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_map_guide_info;
      AppCompatTextView tvMapGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapGuideInfo == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      AppCompatTextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_price;
      AppCompatTextView tvMapPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPrice == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      AppCompatTextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      id = R.id.tv_map_take_number;
      AppCompatTextView tvMapTakeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTakeNumber == null) {
        break missingId;
      }

      id = R.id.tv_map_time;
      AppCompatTextView tvMapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTime == null) {
        break missingId;
      }

      id = R.id.v_map_marker;
      OrderListMarkerView vMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMapMarker == null) {
        break missingId;
      }

      id = R.id.v_map_status_buttons_view;
      OrderStatusButtonsView vMapStatusButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (vMapStatusButtonsView == null) {
        break missingId;
      }

      id = R.id.v_map_tags_view;
      OrderListTagsView vMapTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vMapTagsView == null) {
        break missingId;
      }

      // Fields are passed in the same order as the lookups. The root is passed uncast, so any View
      // type may serve as root.
      return new OrderListCardMapLayoutBinding(rootView, clMapTopView, ivMapArrow, ivMapLogo,
          ivMapPhoto, tvMapDeliveryCode, tvMapGoodsInfo, tvMapGuideInfo, tvMapName, tvMapPrice,
          tvMapStatus, tvMapTakeNumber, tvMapTime, vMapMarker, vMapStatusButtonsView, vMapTagsView);
    }
    // This is reached only through a break. getResourceName maps the int id to its full
    // package:type/entry name for the message, and the NullPointerException signals a layout that
    // lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
