/*
 * Wraps a layout whose root is itself a single text view from the shared widgets package, so there
 * are no child lookups. bind casts the root and stores that one view twice. getRoot and
 * tvGoodsListTag therefore return the same object, and callers may use either.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnGoodsListTagsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGoodsListTag;

  private EnGoodsListTagsViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGoodsListTag) {
    this.rootView = rootView;
    this.tvGoodsListTag = tvGoodsListTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodsListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodsListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only supplies layout params, and adding is done manually
    // below.
    View root = inflater.inflate(R.layout.en_goods_list_tags_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodsListTagsViewLayoutBinding bind(@NonNull View rootView) {
    // Backs the @NonNull contract at runtime for callers that pass null anyway; the message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself. The cast throws ClassCastException if the root is any other
    // view type, and no id is consulted.
    AppCompatTextView tvGoodsListTag = (AppCompatTextView) rootView;

    return new EnGoodsListTagsViewLayoutBinding((AppCompatTextView) rootView, tvGoodsListTag);
  }
}
