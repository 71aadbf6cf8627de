/*
 * Binds a layout that consists of a single AppCompatTextView, so the text view itself is the root
 * and there are no children to look up. inflate builds it detached, optionally adds it to a
 * parent, and bind wraps it after a null check and a cast.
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

public final class GoodDetailInfoColourTagsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private GoodDetailInfoColourTagsItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoColourTagsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached text view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailInfoColourTagsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the text view itself, which bind needs
    // as the root.
    View root = inflater.inflate(R.layout.good_detail_info_colour_tags_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailInfoColourTagsItemLayoutBinding bind(@NonNull View rootView) {
    // No child lookup would catch a null root and a cast of null succeeds, so this check is what
    // keeps a binding from wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails here with ClassCastException.
    return new GoodDetailInfoColourTagsItemLayoutBinding((AppCompatTextView) rootView);
  }
}
