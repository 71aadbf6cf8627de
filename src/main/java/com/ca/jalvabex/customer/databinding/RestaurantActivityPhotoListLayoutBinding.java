/*
 * Gives typed access to the photo list, tag flow layout, toolbar and title text of the
 * restaurant_activity_photo_list_layout layout, whose root is cast to ConstraintLayout. The
 * inflate overloads create the tree detached, attach it only on request, and pass its root to
 * bind. bind resolves the four children in a fixed order and throws naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantActivityPhotoListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvPhotoTitle;

  private RestaurantActivityPhotoListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhotoList, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull CusToolBar toolbar, @NonNull AppCompatTextView tvPhotoTitle) {
    this.rootView = rootView;
    this.rvPhotoList = rvPhotoList;
    this.tagListFlow = tagListFlow;
    this.toolbar = toolbar;
    this.tvPhotoTitle = tvPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantActivityPhotoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantActivityPhotoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the returned root is the
    // layout's own view either way.
    View root = inflater.inflate(R.layout.restaurant_activity_photo_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantActivityPhotoListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order list, tag flow, toolbar, title and stop at the first failure, so
    // the error reports only one missing id even if several are absent.
    missingId: {
      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      AppCompatTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new RestaurantActivityPhotoListLayoutBinding((ConstraintLayout) rootView, rvPhotoList,
          tagListFlow, toolbar, tvPhotoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
