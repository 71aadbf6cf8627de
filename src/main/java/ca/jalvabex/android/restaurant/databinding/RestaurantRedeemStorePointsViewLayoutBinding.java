/*
 * Binds a layout's children (a Glide-backed icon, a second image view and two text views) after
 * inflating them into a required parent. inflate attaches the children to that parent and passes
 * it to bind, so the parent doubles as the root. bind resolves the four ids one after another, and
 * the first one missing ends the lookup with a NullPointerException.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantRedeemStorePointsViewLayoutBinding implements ViewBinding {
  /**
   * The parent the views were inflated into; the binding gives it no extra layout of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivStorePointsIcon;

  @NonNull
  public final AppCompatImageView storePointsMore;

  @NonNull
  public final AppCompatTextView tvStorePointsSubTitle;

  @NonNull
  public final AppCompatTextView tvStorePointsTitle;

  private RestaurantRedeemStorePointsViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivStorePointsIcon,
      @NonNull AppCompatImageView storePointsMore,
      @NonNull AppCompatTextView tvStorePointsSubTitle,
      @NonNull AppCompatTextView tvStorePointsTitle) {
    this.rootView = rootView;
    this.ivStorePointsIcon = ivStorePointsIcon;
    this.storePointsMore = storePointsMore;
    this.tvStorePointsSubTitle = tvStorePointsSubTitle;
    this.tvStorePointsTitle = tvStorePointsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantRedeemStorePointsViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The guard rejects a null parent before the layout is inflated, so no views are added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored because inflating into a non-null parent attaches the children to it.
    inflater.inflate(R.layout.restaurant_redeem_store_points_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantRedeemStorePointsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_store_points_icon;
      // findChildViewById is generic, so the declared type is an unchecked cast. A view of another
      // class under this id throws ClassCastException here instead of breaking out.
      GlideImageViewCompat ivStorePointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePointsIcon == null) {
        break missingId;
      }

      id = R.id.store_points_more;
      AppCompatImageView storePointsMore = ViewBindings.findChildViewById(rootView, id);
      if (storePointsMore == null) {
        break missingId;
      }

      id = R.id.tv_store_points_sub_title;
      AppCompatTextView tvStorePointsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePointsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_points_title;
      AppCompatTextView tvStorePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePointsTitle == null) {
        break missingId;
      }

      return new RestaurantRedeemStorePointsViewLayoutBinding(rootView, ivStorePointsIcon,
          storePointsMore, tvStorePointsSubTitle, tvStorePointsTitle);
    }
    // getResourceName turns the int id still held from the failed step into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
