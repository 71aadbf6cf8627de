/*
 * Binds a layout whose children, a LinearLayoutCompat and a Space, are inflated straight into a
 * required parent. inflate attaches them and hands the parent to bind, which looks up both ids in
 * order and builds the binding, or throws naming the first one absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantResultItemCouponCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llCouponViewsLayout;

  @NonNull
  public final Space spaceTop;

  private RestaurantResultItemCouponCardViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llCouponViewsLayout, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.llCouponViewsLayout = llCouponViewsLayout;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultItemCouponCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent is non-null, so the inflated children become its children, and the parent is what
    // bind receives.
    inflater.inflate(R.layout.restaurant_result_item_coupon_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantResultItemCouponCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The coupon views layout is checked first. If both ids are missing, the message names
    // ll_coupon_views_layout, not space_top.
    missingId: {
      id = R.id.ll_coupon_views_layout;
      LinearLayoutCompat llCouponViewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponViewsLayout == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      return new RestaurantResultItemCouponCardViewLayoutBinding(rootView, llCouponViewsLayout,
          spaceTop);
    }
    // id keeps the value assigned just before the failed lookup, so the message names the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
