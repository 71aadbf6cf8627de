/*
 * Binds a purchased-store list item under a ConstraintLayout root. The item holds a photo; name,
 * description and time texts; a tag flow layout; a star level view; a status view; a nested
 * RecyclerView for goods; and a constraint Group. The inflate overloads build the item from its
 * layout and delegate to bind, which resolves the nine children in constructor order and throws at
 * the first missing one. A created binding therefore holds all nine references, each final, so
 * callers can fill the item without further lookups.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;
import ca.jalvabex.common.ui.widgets.StarLevelView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("all")
public final class OrderStoresPurchasedItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group references other views in the layout rather than drawing anything itself, yet it is
   * still required: a layout without it fails binding.
   */
  @NonNull
  public final Group gpStoresPurchasedStarAndDesc;

  @NonNull
  public final GlideImageViewCompat ivStoresPurchasedItemPhoto;

  /**
   * The nested goods list is a separate RecyclerView; this binding only exposes it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvStoresPurchasedGoodsList;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedItemDesc;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedItemName;

  @NonNull
  public final AppCompatTextView tvStoresPurchasedItemTime;

  @NonNull
  public final MaterialTagFlowLayout vStoresPurchasedMaterialTag;

  @NonNull
  public final StarLevelView vStoresPurchasedStarLevel;

  @NonNull
  public final RestaurantItemStatusView vStoresPurchasedStatusView;

  private OrderStoresPurchasedItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpStoresPurchasedStarAndDesc,
      @NonNull GlideImageViewCompat ivStoresPurchasedItemPhoto,
      @NonNull RecyclerView rvStoresPurchasedGoodsList,
      @NonNull AppCompatTextView tvStoresPurchasedItemDesc,
      @NonNull AppCompatTextView tvStoresPurchasedItemName,
      @NonNull AppCompatTextView tvStoresPurchasedItemTime,
      @NonNull MaterialTagFlowLayout vStoresPurchasedMaterialTag,
      @NonNull StarLevelView vStoresPurchasedStarLevel,
      @NonNull RestaurantItemStatusView vStoresPurchasedStatusView) {
    this.rootView = rootView;
    this.gpStoresPurchasedStarAndDesc = gpStoresPurchasedStarAndDesc;
    this.ivStoresPurchasedItemPhoto = ivStoresPurchasedItemPhoto;
    this.rvStoresPurchasedGoodsList = rvStoresPurchasedGoodsList;
    this.tvStoresPurchasedItemDesc = tvStoresPurchasedItemDesc;
    this.tvStoresPurchasedItemName = tvStoresPurchasedItemName;
    this.tvStoresPurchasedItemTime = tvStoresPurchasedItemTime;
    this.vStoresPurchasedMaterialTag = vStoresPurchasedMaterialTag;
    this.vStoresPurchasedStarLevel = vStoresPurchasedStarLevel;
    this.vStoresPurchasedStatusView = vStoresPurchasedStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStoresPurchasedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the item has no parent layout
    // parameters until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStoresPurchasedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. The view is attached below only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_stores_purchased_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStoresPurchasedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order. Because id is assigned before each search,
    // a break reports the exact failing ID, e.g. v_stores_purchased_star_level if the first seven
    // views were found.
    missingId: {
      id = R.id.gp_stores_purchased_star_and_desc;
      Group gpStoresPurchasedStarAndDesc = ViewBindings.findChildViewById(rootView, id);
      if (gpStoresPurchasedStarAndDesc == null) {
        break missingId;
      }

      id = R.id.iv_stores_purchased_item_photo;
      GlideImageViewCompat ivStoresPurchasedItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStoresPurchasedItemPhoto == null) {
        break missingId;
      }

      id = R.id.rv_stores_purchased_goods_list;
      RecyclerView rvStoresPurchasedGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoresPurchasedGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_item_desc;
      AppCompatTextView tvStoresPurchasedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_item_name;
      AppCompatTextView tvStoresPurchasedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedItemName == null) {
        break missingId;
      }

      id = R.id.tv_stores_purchased_item_time;
      AppCompatTextView tvStoresPurchasedItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoresPurchasedItemTime == null) {
        break missingId;
      }

      id = R.id.v_stores_purchased_material_tag;
      MaterialTagFlowLayout vStoresPurchasedMaterialTag = ViewBindings.findChildViewById(rootView, id);
      if (vStoresPurchasedMaterialTag == null) {
        break missingId;
      }

      id = R.id.v_stores_purchased_star_level;
      StarLevelView vStoresPurchasedStarLevel = ViewBindings.findChildViewById(rootView, id);
      if (vStoresPurchasedStarLevel == null) {
        break missingId;
      }

      id = R.id.v_stores_purchased_status_view;
      RestaurantItemStatusView vStoresPurchasedStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vStoresPurchasedStatusView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. The nine arguments
      // must match the constructor's order, since three share the AppCompatTextView type and a
      // swap among them would still compile.
      return new OrderStoresPurchasedItemLayoutBinding((ConstraintLayout) rootView,
          gpStoresPurchasedStarAndDesc, ivStoresPurchasedItemPhoto, rvStoresPurchasedGoodsList,
          tvStoresPurchasedItemDesc, tvStoresPurchasedItemName, tvStoresPurchasedItemTime,
          vStoresPurchasedMaterialTag, vStoresPurchasedStarLevel, vStoresPurchasedStatusView);
    }
    // Reached only through a break, so id always names a view for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
