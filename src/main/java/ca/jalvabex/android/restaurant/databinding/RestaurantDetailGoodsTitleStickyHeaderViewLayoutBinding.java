/*
 * Binds an image view and a title text view that a layout adds directly into a container the
 * caller supplies. inflate puts the layout's children into parent and then binds parent, so
 * getRoot returns that container. bind looks up the icon first and the title second, and throws
 * with the name of the first missing id.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivShowTips;

  @NonNull
  public final AppCompatTextView title;

  private RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivShowTips, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivShowTips = ivShowTips;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation is the only mode here, which is why parent is checked for null
    // above instead of being optional.
    inflater.inflate(R.layout.restaurant_detail_goods_title_sticky_header_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If both views are missing, the error names iv_show_tips, because that lookup runs first and
    // breaks before title is tried.
    missingId: {
      id = R.id.iv_show_tips;
      AppCompatImageView ivShowTips = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTips == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is made: rootView stays a plain View, since it is whichever container the caller
      // passed in.
      return new RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding(rootView, ivShowTips,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
