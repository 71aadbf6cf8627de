/*
 * Binds the list and the title view of the recommend_local_life_view_layout layout, which inflate
 * attaches directly into a caller-supplied parent that then acts as the binding's root. bind looks
 * both views up by id in order and builds the binding only when both exist, otherwise throwing
 * with the first missing id's name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendRestaurantsTitleView;

public final class RecommendLocalLifeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView localLifeList;

  @NonNull
  public final RecommendRestaurantsTitleView localLifeTitle;

  private RecommendLocalLifeViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView localLifeList,
      @NonNull RecommendRestaurantsTitleView localLifeTitle) {
    this.rootView = rootView;
    this.localLifeList = localLifeList;
    this.localLifeTitle = localLifeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLocalLifeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recommend_local_life_view_layout, parent);
    // Binding parent, not a returned view, matches where the two-argument inflate placed the
    // layout's children.
    return bind(parent);
  }

  @NonNull
  public static RecommendLocalLifeViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The list is checked before the title, so if both are missing the error names the list id.
    missingId: {
      id = R.id.local_life_list;
      RecyclerView localLifeList = ViewBindings.findChildViewById(rootView, id);
      if (localLifeList == null) {
        break missingId;
      }

      id = R.id.local_life_title;
      RecommendRestaurantsTitleView localLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (localLifeTitle == null) {
        break missingId;
      }

      return new RecommendLocalLifeViewLayoutBinding(rootView, localLifeList, localLifeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
