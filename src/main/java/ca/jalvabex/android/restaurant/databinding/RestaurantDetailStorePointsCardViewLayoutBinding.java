/*
 * Binds the store points card layout, which is inflated straight into a caller-supplied parent
 * rather than as a standalone tree. inflate adds the layout's views under parent and then runs
 * bind on parent itself, so the binding's root is the caller's container, not a view created here.
 * bind finds the icon, the more arrow and the title and subtitle texts by ID and throws if any is
 * absent.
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

public final class RestaurantDetailStorePointsCardViewLayoutBinding implements ViewBinding {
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

  private RestaurantDetailStorePointsCardViewLayoutBinding(@NonNull View rootView,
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
  public static RestaurantDetailStorePointsCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is mandatory: inflate attaches the layout's contents to it and the binding then uses
    // it as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the inflated views become children
    // of parent and the return value is not needed.
    inflater.inflate(R.layout.restaurant_detail_store_points_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailStorePointsCardViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being searched, so after a break it names the first missing view and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_store_points_icon;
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

      // rootView is kept as a plain View, since the root is whatever container was passed in.
      return new RestaurantDetailStorePointsCardViewLayoutBinding(rootView, ivStorePointsIcon,
          storePointsMore, tvStorePointsSubTitle, tvStorePointsTitle);
    }
    // Builds the message from the resource name, e.g. a missing tv_store_points_title gives text
    // ending in :id/tv_store_points_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
