/*
 * Binds a score layout holding a star ImageView and a score number text view, inflated straight
 * into a caller's parent. inflate checks parent, attaches the content to it and binds parent
 * itself. Called directly, bind accepts any view group containing both IDs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailScoreViewLayoutBinding implements ViewBinding {
  /**
   * An uncast View, since the root is the caller's parent when the binding is created by inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivScoreStart;

  @NonNull
  public final AppCompatTextView tvScoreNum;

  private RestaurantDetailScoreViewLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivScoreStart, @NonNull AppCompatTextView tvScoreNum) {
    this.rootView = rootView;
    this.ivScoreStart = ivScoreStart;
    this.tvScoreNum = tvScoreNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailScoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parameter at run time, throwing with the message "parent" before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent and discards the return value, since the children are looked
    // up from parent next.
    inflater.inflate(R.layout.restaurant_detail_score_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailScoreViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.iv_score_start;
      ImageView ivScoreStart = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      AppCompatTextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      // Built only when both lookups succeed.
      return new RestaurantDetailScoreViewLayoutBinding(rootView, ivScoreStart, tvScoreNum);
    }
    // The name of the missing ID, for example one ending in ":id/tv_score_num", goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
