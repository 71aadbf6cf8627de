/*
 * Binds the search_restaurant_goods_view layout, exposing eighteen child views as typed public
 * final fields. They include photo, name, status, labels, coupon and ranking cards, a RecyclerView
 * with its FrameLayout container, and two ConstraintLayout barriers. inflate adds the layout's
 * views into the caller's parent and binds that parent, so getRoot returns the parent. bind
 * resolves the eighteen IDs in a fixed order and builds the binding only when all are found;
 * otherwise it throws and names the first missing ID. The fields are set once in the constructor
 * and never reassigned.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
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
import com.ca.jalvabex.android.restaurant.list.views.SearchRestaurantItemInformationView;
import com.ca.jalvabex.android.restaurant.search.views.RestaurantResultItemCouponCardView;
import com.ca.jalvabex.android.restaurant.search.views.RestaurantResultItemRankCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SearchRestaurantGoodsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantResultItemCouponCardView couponCardView;

  @NonNull
  public final RestaurantResultItemRankCardView rankingCardView;

  /**
   * Barrier is a ConstraintLayout helper that only positions other views, yet it is looked up and
   * required like any visible child, so removing it from the layout makes bind throw.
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
   * Typed as plain View, so any view class under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View searchRestaurantGoodsLeftLabelTriangle;

  /**
   * This class binds the goods list but sets no adapter or layout manager on it, so the caller has
   * to supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView searchRestaurantGoodsList;

  @NonNull
  public final FrameLayout searchRestaurantGoodsListFl;

  @NonNull
  public final RestaurantItemNameViewV2 searchRestaurantGoodsNameView;

  /**
   * GlideImageViewCompat is bound like any other view; nothing in this class loads an image into
   * it.
   */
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
   * Fully qualified because the simple name AppCompatTextView already refers to the imported
   * common widget class. The view under this ID must be an androidx AppCompatTextView or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason;

  @NonNull
  public final Barrier searchRestaurantTopBarrier;

  /**
   * Takes the root plus the eighteen views in the same order as the field declarations; only bind
   * calls it, after every lookup has succeeded.
   */
  private SearchRestaurantGoodsViewBinding(@NonNull View rootView,
      @NonNull RestaurantResultItemCouponCardView couponCardView,
      @NonNull RestaurantResultItemRankCardView rankingCardView,
      @NonNull Barrier searchRestaurantGoodsBarrier,
      @NonNull AppCompatTextView searchRestaurantGoodsDeliveryTime,
      @NonNull SearchRestaurantItemInformationView searchRestaurantGoodsInformation,
      @NonNull RestaurantItemLabelsView searchRestaurantGoodsLabelsView,
      @NonNull AppCompatTextView searchRestaurantGoodsLeftLabel,
      @NonNull View searchRestaurantGoodsLeftLabelTriangle,
      @NonNull RecyclerView searchRestaurantGoodsList,
      @NonNull FrameLayout searchRestaurantGoodsListFl,
      @NonNull RestaurantItemNameViewV2 searchRestaurantGoodsNameView,
      @NonNull GlideImageViewCompat searchRestaurantGoodsPhoto,
      @NonNull AppCompatTextView searchRestaurantGoodsPromotion,
      @NonNull RestaurantItemRankAndPropagateView searchRestaurantGoodsRankAndPropagateView,
      @NonNull AppCompatTextView searchRestaurantGoodsShippingTypeLabel,
      @NonNull RestaurantItemStatusView searchRestaurantGoodsStatus,
      @NonNull androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason,
      @NonNull Barrier searchRestaurantTopBarrier) {
    this.rootView = rootView;
    this.couponCardView = couponCardView;
    this.rankingCardView = rankingCardView;
    this.searchRestaurantGoodsBarrier = searchRestaurantGoodsBarrier;
    this.searchRestaurantGoodsDeliveryTime = searchRestaurantGoodsDeliveryTime;
    this.searchRestaurantGoodsInformation = searchRestaurantGoodsInformation;
    this.searchRestaurantGoodsLabelsView = searchRestaurantGoodsLabelsView;
    this.searchRestaurantGoodsLeftLabel = searchRestaurantGoodsLeftLabel;
    this.searchRestaurantGoodsLeftLabelTriangle = searchRestaurantGoodsLeftLabelTriangle;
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
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent rather than a root
    // created by the layout.
    return rootView;
  }

  @NonNull
  public static SearchRestaurantGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails fast with a clear
    // message before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_restaurant_goods_view, parent);
    // Binding the parent means the lookups search everything already inside it, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static SearchRestaurantGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. Each null result breaks out with
    // id set to that view's ID, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.coupon_card_view;
      // findChildViewById is generic, so the cast to the custom card class happens on this
      // assignment. A different view class under this ID throws ClassCastException instead of
      // taking the missing-ID path.
      RestaurantResultItemCouponCardView couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.ranking_card_view;
      RestaurantResultItemRankCardView rankingCardView = ViewBindings.findChildViewById(rootView, id);
      if (rankingCardView == null) {
        break missingId;
      }

      id = R.id.search_restaurant_goods_barrier;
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

      id = R.id.search_restaurant_goods_left_label_triangle;
      View searchRestaurantGoodsLeftLabelTriangle = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsLeftLabelTriangle == null) {
        break missingId;
      }

      // The RecyclerView and its FrameLayout wrapper have separate IDs and both are required, so
      // removing the wrapper from the layout breaks bind even if the list remains.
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
      // Cast here to the androidx text view, matching the fully qualified field type rather than
      // the common widget class used by the other text fields.
      androidx.appcompat.widget.AppCompatTextView searchRestaurantGoodsUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantGoodsUnlikeReason == null) {
        break missingId;
      }

      id = R.id.search_restaurant_top_barrier;
      Barrier searchRestaurantTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantTopBarrier == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded, so every argument is non-null, as the
      // constructor's annotations require.
      return new SearchRestaurantGoodsViewBinding(rootView, couponCardView, rankingCardView,
          searchRestaurantGoodsBarrier, searchRestaurantGoodsDeliveryTime,
          searchRestaurantGoodsInformation, searchRestaurantGoodsLabelsView,
          searchRestaurantGoodsLeftLabel, searchRestaurantGoodsLeftLabelTriangle,
          searchRestaurantGoodsList, searchRestaurantGoodsListFl, searchRestaurantGoodsNameView,
          searchRestaurantGoodsPhoto, searchRestaurantGoodsPromotion,
          searchRestaurantGoodsRankAndPropagateView, searchRestaurantGoodsShippingTypeLabel,
          searchRestaurantGoodsStatus, searchRestaurantGoodsUnlikeReason,
          searchRestaurantTopBarrier);
    }
    // Example: with every view present except search_restaurant_goods_status, the fifteen lookups
    // before it succeed and the break leaves id at that ID. The message then ends with its full
    // resource name, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
