/*
 * Wraps a layout whose root is a single AppCompatTextView and exposes it both as the root and as
 * tvBusinessInfo. The inflate overloads inflate the layout detached, attach it to a parent if
 * asked, and pass the root to bind. bind only casts the root and looks up no children.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class IdentityTagsPreCapitaAndCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvBusinessInfo;

  private IdentityTagsPreCapitaAndCategoryItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvBusinessInfo) {
    this.rootView = rootView;
    this.tvBusinessInfo = tvBusinessInfo;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityTagsPreCapitaAndCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityTagsPreCapitaAndCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is false so that the root itself is returned; attaching is done
    // separately below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.identity_tags_pre_capita_and_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityTagsPreCapitaAndCategoryItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBusinessInfo is the root view itself; if the layout's root has another type, this cast
    // throws ClassCastException.
    AppCompatTextView tvBusinessInfo = (AppCompatTextView) rootView;

    return new IdentityTagsPreCapitaAndCategoryItemLayoutBinding((AppCompatTextView) rootView,
        tvBusinessInfo);
  }
}
