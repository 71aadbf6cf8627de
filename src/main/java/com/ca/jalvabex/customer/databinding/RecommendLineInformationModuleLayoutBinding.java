/*
 * Binds the single name text view of the recommend_line_information_module_layout layout,
 * inflating it directly into a given parent that then serves as the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RecommendLineInformationModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRecommendName;

  private RecommendLineInformationModuleLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvRecommendName) {
    this.rootView = rootView;
    this.tvRecommendName = tvRecommendName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLineInformationModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the annotation alone does not stop it and the
    // layout needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recommend_line_information_module_layout, parent);
    // bind runs on parent because the inflated views were attached there rather than returned as a
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static RecommendLineInformationModuleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv_recommend_name;
    TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
    // There is no fallback; a layout lacking this id fails at once with its resource name.
    if (tvRecommendName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecommendLineInformationModuleLayoutBinding(rootView, tvRecommendName);
  }
}
