/*
 * Binds four views of the restaurant_remark_info_card_layout layout into a container the caller
 * supplies, rather than creating a root of its own. inflate adds the layout's views straight into
 * parent and then binds parent itself. As a result, getRoot returns the caller's ViewGroup, and
 * the four fields point at views that now sit inside it. bind can also be called on any view that
 * already holds those children.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantRemarkInfoCardLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed to bind, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llContentRemark;

  @NonNull
  public final AppCompatTextView tvRemarkInfoMore;

  @NonNull
  public final AppCompatTextView tvRemarkInfoTag;

  @NonNull
  public final AppCompatTextView tvRemarkInfoTitle;

  private RestaurantRemarkInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llContentRemark, @NonNull AppCompatTextView tvRemarkInfoMore,
      @NonNull AppCompatTextView tvRemarkInfoTag, @NonNull AppCompatTextView tvRemarkInfoTitle) {
    this.rootView = rootView;
    this.llContentRemark = llContentRemark;
    this.tvRemarkInfoMore = tvRemarkInfoMore;
    this.tvRemarkInfoTag = tvRemarkInfoTag;
    this.tvRemarkInfoTitle = tvRemarkInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantRemarkInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; without a container there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null;
    // each call adds another copy of the views.
    inflater.inflate(R.layout.restaurant_remark_info_card_layout, parent);
    // Binding parent rather than an inflated root means the lookups search everything under
    // parent, including views the caller placed there.
    return bind(parent);
  }

  @NonNull
  public static RestaurantRemarkInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_content_remark;
      LinearLayoutCompat llContentRemark = ViewBindings.findChildViewById(rootView, id);
      if (llContentRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_info_more;
      AppCompatTextView tvRemarkInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_remark_info_tag;
      AppCompatTextView tvRemarkInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_remark_info_title;
      AppCompatTextView tvRemarkInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkInfoTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View works as the root as long as the four
      // children are found beneath it.
      return new RestaurantRemarkInfoCardLayoutBinding(rootView, llContentRemark, tvRemarkInfoMore,
          tvRemarkInfoTag, tvRemarkInfoTitle);
    }
    // Reports the first missing ID in the order above. For example, if only tv_remark_info_tag is
    // absent, ll_content_remark and tv_remark_info_more are found and the message names
    // tv_remark_info_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
