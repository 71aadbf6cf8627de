/*
 * Binds fragment_restaurant_evaluate_layout, rooted at a LinearLayout, to a FrameLayout list
 * holder, a MaterialTagFlowLayout and a plain separator view. The inflate overloads create the
 * tree and call bind. bind checks all three IDs in order and stops at the first missing one with a
 * NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class FragmentRestaurantEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEvaluateList;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  /**
   * Held as a plain View because the lookup asks for no subclass. Any view class carrying
   * tag_list_line passes.
   */
  @NonNull
  public final View tagListLine;

  private FragmentRestaurantEvaluateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEvaluateList, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull View tagListLine) {
    this.rootView = rootView;
    this.flEvaluateList = flEvaluateList;
    this.tagListFlow = tagListFlow;
    this.tagListLine = tagListLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned. If attachToParent is true, the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restaurant_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run fl_evaluate_list, then tag_list_flow, then tag_list_line. If the first two
    // are present and the line is absent, id ends as tag_list_line and that name appears in the
    // message.
    missingId: {
      id = R.id.fl_evaluate_list;
      FrameLayout flEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (flEvaluateList == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tag_list_line;
      View tagListLine = ViewBindings.findChildViewById(rootView, id);
      if (tagListLine == null) {
        break missingId;
      }

      return new FragmentRestaurantEvaluateLayoutBinding((LinearLayout) rootView, flEvaluateList,
          tagListFlow, tagListLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
