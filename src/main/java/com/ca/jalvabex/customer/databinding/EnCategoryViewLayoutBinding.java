/*
 * Binds a category section made of a RecyclerView and a title text view, whose views are inflated
 * straight into a caller-supplied parent. inflate adds R.layout.en_category_view_layout into that
 * parent and binds the parent itself. bind looks up the list, then the title, and throws with the
 * name of the first one missing.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnCategoryViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  private EnCategoryViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCategoryList, @NonNull AppCompatTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.rvCategoryList = rvCategoryList;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views go into it directly, and a null one is
   * rejected up front with a NullPointerException naming parent.
   */
  @NonNull
  public static EnCategoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.en_category_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnCategoryViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the same container the lookups searched.
      return new EnCategoryViewLayoutBinding(rootView, rvCategoryList, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
