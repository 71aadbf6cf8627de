/*
 * Connects a fixed set of child views in the restaurant_list_restaurant_and_goods_view layout to
 * typed final fields, so callers can reach each view without repeated lookups. inflate attaches
 * that layout to a required parent and then hands the parent to bind. bind looks up every child by
 * its resource ID in a fixed order and builds the instance only when all of them are found. The
 * first missing view stops the lookups and raises a NullPointerException naming that ID. Once
 * built, an instance only holds references and keeps no other state.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantListItemCouponCardView;
import com.ca.jalvabex.android.restaurant.list.views.SearchRestaurantItemInformationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Every field is assigned once in the private constructor, so an instance can only come from bind,
 * or from inflate, which ends in bind.
 */
public final class RestaurantListRestaurantAndGoodsViewBinding implements ViewBinding {
  /**
   * The view passed to bind; for an instance built through inflate this is the caller's parent,
   * not a view created here.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier has no content of its own; it is kept here so code can reach it
   * like any other child.
   */
  @NonNull
  public final Barrier searchRestaurantGoodsBarrier;

  @NonNull
  public final AppCompatTextView searchRestaurantGoodsDeliveryTime;

  @NonNull
  public final SearchRestaurantItemInformationView searchRestaurantGoodsInformation;

  @NonNull
  public final RestaurantItemLabelsView searchRestaurantGoodsLabelsView;

  @NonNull
  public final AppCompatTextView searchRestaurantGoodsLeftLabel;

  /**
   * Its adapter and layout manager are not set here and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView searchRestaurantGoodsList;

  /**
   * Found by its own ID, separately from the RecyclerView, so bind does not check that one
   * contains the other.
   */
  @NonNull
  public final FrameLayout searchRestaurantGoodsListFl;

  @NonNull
  public final RestaurantItemNameViewV2 searchRestaurantGoodsNameView;

  @NonNull
  public final GlideImageViewCompat searchRestaurantGoodsPhoto;

  @NonNull
  public final AppCompatTextView searchRestaurantGoodsPromotion;

  @NonNull
  public final RestaurantItemRankAndPropagateView searchRestaurantGoodsRankAndPropagateView;

  @NonNull
  public final AppCompatTextView searchRestaurantGoodsShippingTypeLabel;

  @NonNull
  public final RestaurantItemStatusView searchRestaurantGoodsStatus;

  /**
   * Declared with the androidx AppCompatTextView, unlike the other text fields, which use the
   * imported widget class of the same simple name; the view in the layout must be compatible with
   * this type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason;

  @NonNull
  public final Barrier searchRestaurantTopBarrier;

  @NonNull
  public final RestaurantListItemCouponCardView useCouponCardView;

  /**
   * Only bind calls this, after checking every argument against null, so the NonNull annotations
   * hold for all fields.
   */
  private RestaurantListRestaurantAndGoodsViewBinding(@NonNull View rootView,
      @NonNull Barrier searchRestaurantGoodsBarrier,
      @NonNull AppCompatTextView searchRestaurantGoodsDeliveryTime,
      @NonNull SearchRestaurantItemInformationView searchRestaurantGoodsInformation,
      @NonNull RestaurantItemLabelsView searchRestaurantGoodsLabelsView,
      @NonNull AppCompatTextView searchRestaurantGoodsLeftLabel,
      @NonNull RecyclerView searchRestaurantGoodsList,
      @NonNull FrameLayout searchRestaurantGoodsListFl,
      @NonNull RestaurantItemNameViewV2 searchRestaurantGoodsNameView,
      @NonNull GlideImageViewCompat searchRestaurantGoodsPhoto,
      @NonNull AppCompatTextView searchRestaurantGoodsPromotion,
      @NonNull RestaurantItemRankAndPropagateView searchRestaurantGoodsRankAndPropagateView,
      @NonNull AppCompatTextView searchRestaurantGoodsShippingTypeLabel,
      @NonNull RestaurantItemStatusView searchRestaurantGoodsStatus,
      @NonNull androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason,
      @NonNull Barrier searchRestaurantTopBarrier,
      @NonNull RestaurantListItemCouponCardView useCouponCardView) {
    this.rootView = rootView;
    this.searchRestaurantGoodsBarrier = searchRestaurantGoodsBarrier;
    this.searchRestaurantGoodsDeliveryTime = searchRestaurantGoodsDeliveryTime;
    this.searchRestaurantGoodsInformation = searchRestaurantGoodsInformation;
    this.searchRestaurantGoodsLabelsView = searchRestaurantGoodsLabelsView;
    this.searchRestaurantGoodsLeftLabel = searchRestaurantGoodsLeftLabel;
    this.searchRestaurantGoodsList = searchRestaurantGoodsList;
    this.searchRestaurantGoodsListFl = searchRestaurantGoodsListFl;
    this.searchRestaurantGoodsNameView = searchRestaurantGoodsNameView;
    this.searchRestaurantGoodsPhoto = searchRestaurantGoodsPhoto;
    this.searchRestaurantGoodsPromotion = searchRestaurantGoodsPromotion;
    this.searchRestaurantGoodsRankAndPropagateView = searchRestaurantGoodsRankAndPropagateView;
    this.searchRestaurantGoodsShippingTypeLabel = searchRestaurantGoodsShippingTypeLabel;
    this.searchRestaurantGoodsStatus = searchRestaurantGoodsStatus;
    this.searchRestaurantGoodsUnlikeReason = searchRestaurantGoodsUnlikeReason;
    this.searchRestaurantTopBarrier = searchRestaurantTopBarrier;
    this.useCouponCardView = useCouponCardView;
  }

  /**
   * For an instance built through inflate this is the parent, which already existed before
   * inflation, not a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Although parent is annotated Nullable, a null parent is refused at once, because the layout is
   * attached straight into it and the parent then serves as the root for all lookups.
   */
  @NonNull
  public static RestaurantListRestaurantAndGoodsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; the return
    // value is ignored because bind searches from the parent.
    inflater.inflate(R.layout.restaurant_list_restaurant_and_goods_view, parent);
    // bind throws if any required child is absent, so a layout edit that drops one of these IDs
    // fails here rather than later, when a field is used.
    return bind(parent);
  }

  /**
   * Accepts any view, not only one produced by inflate, such as a recycled item view;
   * ViewBindings.findChildViewById searches the children of rootView, so rootView itself is never
   * matched by these IDs.
   */
  @NonNull
  public static RestaurantListRestaurantAndGoodsViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it still holds the ID that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.search_restaurant_goods_barrier;
      // The result type comes from the local variable, so a view of another class under this ID
      // throws ClassCastException here rather than giving null.
      Barrier searchRestaurantGoodsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_delivery_time;
      AppCompatTextView searchRestaurantGoodsDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsDeliveryTime == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_information;
      SearchRestaurantItemInformationView searchRestaurantGoodsInformation = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsInformation == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_labels_view;
      RestaurantItemLabelsView searchRestaurantGoodsLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsLabelsView == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_left_label;
      AppCompatTextView searchRestaurantGoodsLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsLeftLabel == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_list;
      RecyclerView searchRestaurantGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsList == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_list_fl;
      FrameLayout searchRestaurantGoodsListFl = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsListFl == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_name_view;
      RestaurantItemNameViewV2 searchRestaurantGoodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsNameView == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_photo;
      GlideImageViewCompat searchRestaurantGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_promotion;
      AppCompatTextView searchRestaurantGoodsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsPromotion == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_rank_and_propagate_view;
      RestaurantItemRankAndPropagateView searchRestaurantGoodsRankAndPropagateView = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsRankAndPropagateView == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_shipping_type_label;
      AppCompatTextView searchRestaurantGoodsShippingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsShippingTypeLabel == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_status;
      RestaurantItemStatusView searchRestaurantGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsStatus == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_unlike_reason;
      // Same lookup as the others, but the target type is the androidx class, so a view under this
      // ID must be compatible with that class, not with the imported widget.
      androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsUnlikeReason == null) {
        break missingId;
      }

      id = R.id.search_restaurant_top_barrier;
      Barrier searchRestaurantTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantTopBarrier == null) {
        break missingId;
      }

      id = R.id.use_coupon_card_view;
      RestaurantListItemCouponCardView useCouponCardView = ViewBindings.findChildViewById(rootView, id);
      if (useCouponCardView == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned non-null; the argument order must match the
      // constructor, whose parameters repeat types such as the two Barriers and four imported
      // AppCompatTextViews, so a swap would compile but bind the wrong views.
      return new RestaurantListRestaurantAndGoodsViewBinding(rootView,
          searchRestaurantGoodsBarrier, searchRestaurantGoodsDeliveryTime,
          searchRestaurantGoodsInformation, searchRestaurantGoodsLabelsView,
          searchRestaurantGoodsLeftLabel, searchRestaurantGoodsList, searchRestaurantGoodsListFl,
          searchRestaurantGoodsNameView, searchRestaurantGoodsPhoto,
          searchRestaurantGoodsPromotion, searchRestaurantGoodsRankAndPropagateView,
          searchRestaurantGoodsShippingTypeLabel, searchRestaurantGoodsStatus,
          searchRestaurantGoodsUnlikeReason, searchRestaurantTopBarrier, useCouponCardView);
    }
    // Example: if the photo view is absent, the first eight lookups succeed, id equals
    // R.id.search_restaurant_goods_photo, and getResourceName turns it into that resource's
    // package:type/entry name for the message; later IDs are never checked, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
