/*
 * Holds typed references to the fifteen child views of
 * order_list_card_restaurant_and_goods_layout, looked up once so callers can fill the card without
 * repeated searches. inflate adds the layout's views to a caller-supplied parent and hands that
 * parent to bind. bind looks up every child by resource id in a fixed order and passes them all to
 * the private constructor. An instance exists only after every lookup succeeded, so each public
 * field is non-null for its whole life. Callers that already hold an inflated hierarchy can call
 * bind directly with its root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderListStatusSlotInfoLayout;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListDineInGuideView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListExpressDeliveryView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListGoodsView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListSingleGoodView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTagsView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderStatusButtonsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Implementing ViewBinding lets generic code reach the card's hierarchy through getRoot without
 * knowing this concrete class.
 */
public final class OrderListCardRestaurantAndGoodsLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind; when built through inflate it is the caller's parent, not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The public fields are final and set only in the constructor, so a re-inflated hierarchy needs
   * a new binding rather than updated fields.
   */
  @NonNull
  public final ConstraintLayout clRestaurantAndGoodsTopView;

  @NonNull
  public final AppCompatImageView ivRestaurantAndGoodsArrow;

  @NonNull
  public final GlideImageViewCompat ivRestaurantAndGoodsPhoto;

  /**
   * AppCompatTextView here is the class imported from the common widgets package, not the androidx
   * one, so the methods available are the ones that class declares.
   */
  @NonNull
  public final AppCompatTextView tvRestaurantAndGoodsName;

  @NonNull
  public final AppCompatTextView tvRestaurantAndGoodsStatus;

  @NonNull
  public final OrderListStatusSlotInfoLayout vOrderSlotView;

  @NonNull
  public final OrderListExpressDeliveryView vRestaurantAndGoodsExpressDeliveryView;

  /**
   * Only the existence of this FrameLayout is checked by bind; whatever it holds at run time is up
   * to the code that fills the card.
   */
  @NonNull
  public final FrameLayout vRestaurantAndGoodsGoodsView;

  @NonNull
  public final OrderListGoodsView vRestaurantAndGoodsMoreGoods;

  @NonNull
  public final OrderListSingleGoodView vRestaurantAndGoodsSingleGood;

  @NonNull
  public final OrderStatusButtonsView vRestaurantAndGoodsStatusButtonsView;

  @NonNull
  public final RestaurantItemStatusView vRestaurantAndGoodsStatusView;

  @NonNull
  public final MaterialTagFlowLayout vRestaurantAndGoodsTagFlowView;

  @NonNull
  public final OrderListTagsView vRestaurantAndGoodsTagsView;

  @NonNull
  public final OrderListDineInGuideView viewDineInGuide;

  /**
   * Private so that only bind can create an instance, which ensures every argument has already
   * passed its null check.
   */
  private OrderListCardRestaurantAndGoodsLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRestaurantAndGoodsTopView,
      @NonNull AppCompatImageView ivRestaurantAndGoodsArrow,
      @NonNull GlideImageViewCompat ivRestaurantAndGoodsPhoto,
      @NonNull AppCompatTextView tvRestaurantAndGoodsName,
      @NonNull AppCompatTextView tvRestaurantAndGoodsStatus,
      @NonNull OrderListStatusSlotInfoLayout vOrderSlotView,
      @NonNull OrderListExpressDeliveryView vRestaurantAndGoodsExpressDeliveryView,
      @NonNull FrameLayout vRestaurantAndGoodsGoodsView,
      @NonNull OrderListGoodsView vRestaurantAndGoodsMoreGoods,
      @NonNull OrderListSingleGoodView vRestaurantAndGoodsSingleGood,
      @NonNull OrderStatusButtonsView vRestaurantAndGoodsStatusButtonsView,
      @NonNull RestaurantItemStatusView vRestaurantAndGoodsStatusView,
      @NonNull MaterialTagFlowLayout vRestaurantAndGoodsTagFlowView,
      @NonNull OrderListTagsView vRestaurantAndGoodsTagsView,
      @NonNull OrderListDineInGuideView viewDineInGuide) {
    this.rootView = rootView;
    this.clRestaurantAndGoodsTopView = clRestaurantAndGoodsTopView;
    this.ivRestaurantAndGoodsArrow = ivRestaurantAndGoodsArrow;
    this.ivRestaurantAndGoodsPhoto = ivRestaurantAndGoodsPhoto;
    this.tvRestaurantAndGoodsName = tvRestaurantAndGoodsName;
    this.tvRestaurantAndGoodsStatus = tvRestaurantAndGoodsStatus;
    this.vOrderSlotView = vOrderSlotView;
    this.vRestaurantAndGoodsExpressDeliveryView = vRestaurantAndGoodsExpressDeliveryView;
    this.vRestaurantAndGoodsGoodsView = vRestaurantAndGoodsGoodsView;
    this.vRestaurantAndGoodsMoreGoods = vRestaurantAndGoodsMoreGoods;
    this.vRestaurantAndGoodsSingleGood = vRestaurantAndGoodsSingleGood;
    this.vRestaurantAndGoodsStatusButtonsView = vRestaurantAndGoodsStatusButtonsView;
    this.vRestaurantAndGoodsStatusView = vRestaurantAndGoodsStatusView;
    this.vRestaurantAndGoodsTagFlowView = vRestaurantAndGoodsTagFlowView;
    this.vRestaurantAndGoodsTagsView = vRestaurantAndGoodsTagsView;
    this.viewDineInGuide = viewDineInGuide;
  }

  /**
   * Through inflate this returns the caller's parent, which still holds any children it had before
   * the layout was added.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches: the two-argument LayoutInflater.inflate with a non-null root adds the new
   * views to parent, and no flag is offered to skip that.
   */
  @NonNull
  public static OrderListCardRestaurantAndGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time: with a null root,
    // inflate would return the views unattached, and bind would then fail on the null instead of
    // naming the bad argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root, inflate returns the root itself;
    // the new children are found again by bind searching parent.
    inflater.inflate(R.layout.order_list_card_restaurant_and_goods_layout, parent);
    // bind searches all of parent's children, including older ones, so an earlier child carrying
    // one of these ids may be returned in place of the newly inflated view.
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches the views under rootView, and each result is cast to
   * the declared local type. A view with the right id but a different class throws
   * ClassCastException here rather than taking the missing-view path.
   */
  @NonNull
  public static OrderListCardRestaurantAndGoodsLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; reaching the return inside the block means all fifteen lookups succeeded.
    missingId: {
      // Lookup order decides which id is reported when several are absent. For example, if both
      // the arrow and the dine-in guide are missing, the search stops at the arrow, so the message
      // names iv_restaurant_and_goods_arrow.
      id = R.id.cl_restaurant_and_goods_top_view;
      ConstraintLayout clRestaurantAndGoodsTopView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantAndGoodsTopView == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_and_goods_arrow;
      AppCompatImageView ivRestaurantAndGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantAndGoodsArrow == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_and_goods_photo;
      GlideImageViewCompat ivRestaurantAndGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantAndGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_and_goods_name;
      AppCompatTextView tvRestaurantAndGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAndGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_and_goods_status;
      AppCompatTextView tvRestaurantAndGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAndGoodsStatus == null) {
        break missingId;
      }

      id = R.id.v_order_slot_view;
      OrderListStatusSlotInfoLayout vOrderSlotView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSlotView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_express_delivery_view;
      OrderListExpressDeliveryView vRestaurantAndGoodsExpressDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsExpressDeliveryView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_goods_view;
      FrameLayout vRestaurantAndGoodsGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsGoodsView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_more_goods;
      OrderListGoodsView vRestaurantAndGoodsMoreGoods = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsMoreGoods == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_single_good;
      OrderListSingleGoodView vRestaurantAndGoodsSingleGood = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsSingleGood == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_status_buttons_view;
      OrderStatusButtonsView vRestaurantAndGoodsStatusButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsStatusButtonsView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_status_view;
      RestaurantItemStatusView vRestaurantAndGoodsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsStatusView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_tag_flow_view;
      MaterialTagFlowLayout vRestaurantAndGoodsTagFlowView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsTagFlowView == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_tags_view;
      OrderListTagsView vRestaurantAndGoodsTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsTagsView == null) {
        break missingId;
      }

      id = R.id.view_dine_in_guide;
      OrderListDineInGuideView viewDineInGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewDineInGuide == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, and the compiler checks only
      // types: swapping tvRestaurantAndGoodsName and tvRestaurantAndGoodsStatus would compile and
      // bind each field to the other view.
      return new OrderListCardRestaurantAndGoodsLayoutBinding(rootView, clRestaurantAndGoodsTopView,
          ivRestaurantAndGoodsArrow, ivRestaurantAndGoodsPhoto, tvRestaurantAndGoodsName,
          tvRestaurantAndGoodsStatus, vOrderSlotView, vRestaurantAndGoodsExpressDeliveryView,
          vRestaurantAndGoodsGoodsView, vRestaurantAndGoodsMoreGoods, vRestaurantAndGoodsSingleGood,
          vRestaurantAndGoodsStatusButtonsView, vRestaurantAndGoodsStatusView,
          vRestaurantAndGoodsTagFlowView, vRestaurantAndGoodsTagsView, viewDineInGuide);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that no longer matches this class
    // fail at bind time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
