/*
 * Binds a layout that is inflated straight into a caller-supplied parent instead of having a root
 * of its own. inflate adds the layout's contents to parent and then binds parent itself. As a
 * result, getRoot returns the parent, and the two text views are looked up among its children.
 * bind throws a NullPointerException naming the first of the two ids it cannot find.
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

public final class SearchEmptyInformationModuleLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was passed to bind, which for inflate
   * is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSearchEmptyButton;

  @NonNull
  public final TextView tvSearchEmptyContent;

  private SearchEmptyInformationModuleLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvSearchEmptyButton, @NonNull TextView tvSearchEmptyContent) {
    this.rootView = rootView;
    this.tvSearchEmptyButton = tvSearchEmptyButton;
    this.tvSearchEmptyContent = tvSearchEmptyContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyInformationModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content has nowhere else to go; a null parent fails here with
    // the message "parent" rather than deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not needed because bind is
    // given parent directly.
    inflater.inflate(R.layout.search_empty_information_module_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchEmptyInformationModuleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_search_empty_button;
      TextView tvSearchEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyButton == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_content;
      TextView tvSearchEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyContent == null) {
        break missingId;
      }

      return new SearchEmptyInformationModuleLayoutBinding(rootView, tvSearchEmptyButton,
          tvSearchEmptyContent);
    }
    // If tv_search_empty_button is missing, it is reported even when tv_search_empty_content is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
