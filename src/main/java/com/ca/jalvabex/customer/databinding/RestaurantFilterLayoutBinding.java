/*
 * Binds restaurant_filter_layout: a LinearLayout root holding a title text, a close image, a
 * RecyclerView, a bottom_view LinearLayout, and clear and apply texts. bind looks up these six
 * children by ID beneath the root in a fixed order and also exposes the root as llFilterBg. The
 * returned binding has every field non-null; otherwise the first absent child ends bind with a
 * NullPointerException naming its ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout llFilterBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private RestaurantFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView applyTv,
      @NonNull LinearLayout bottomView, @NonNull TextView clearTv, @NonNull ImageView closeIv,
      @NonNull LinearLayout llFilterBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.bottomView = bottomView;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.llFilterBg = llFilterBg;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a given parent contributes only LayoutParams,
    // and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.restaurant_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFilterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // bottom_view must be a LinearLayout. A view of another type with that ID fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root's own ID can be bound only by
      // casting rootView. llFilterBg and getRoot() are therefore the same object.
      LinearLayout llFilterBg = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast twice, once for llFilterBg and once here, and both casts yield the same
      // reference.
      return new RestaurantFilterLayoutBinding((LinearLayout) rootView, applyTv, bottomView, clearTv,
          closeIv, llFilterBg, recyclerView, titleTv);
    }
    // For example, a layout without close_iv passes the first three lookups, leaves id at
    // R.id.close_iv, and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
