/*
 * Binds the school meals title bar layout: back and share image views and a title text. inflate
 * places the layout's views directly inside the parent passed in and then binds that parent, so
 * getRoot returns it. bind finds the three views in the order back, share, name, and either
 * returns a full binding or throws on the first absent one.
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

public final class SchoolMealsRestaurantTitleBarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final AppCompatImageView ivTitleShare;

  @NonNull
  public final AppCompatTextView tvTitleName;

  /**
   * Private, so instances come only from bind, which has checked that every view is non-null
   * before it is stored.
   */
  private SchoolMealsRestaurantTitleBarViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatImageView ivTitleShare,
      @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleShare = ivTitleShare;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolMealsRestaurantTitleBarViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent because parent is non-null; bind below
    // then searches that parent for the IDs.
    inflater.inflate(R.layout.school_meals_restaurant_title_bar_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SchoolMealsRestaurantTitleBarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_back;
      AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      AppCompatImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new SchoolMealsRestaurantTitleBarViewLayoutBinding(rootView, ivTitleBack, ivTitleShare,
          tvTitleName);
    }
    // id here is the last one tried, which is the missing one. If iv_title_share is absent, the
    // message names it and tv_title_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
