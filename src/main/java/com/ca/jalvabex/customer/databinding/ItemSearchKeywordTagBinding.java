/*
 * Binds item_search_keyword_tag: a ConstraintLayout root with a GlideImageViewCompat and two
 * AppCompatTextViews. The llTag field is that same root. Each inflate overload builds the tree and
 * calls bind. bind resolves the three children in order, reuses the root for llTag, and throws a
 * NullPointerException naming the first missing child id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemSearchKeywordTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivWordTag;

  /**
   * Same view as rootView, so getRoot and llTag are interchangeable.
   */
  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final AppCompatTextView shortcutWordTagTv;

  @NonNull
  public final AppCompatTextView tvWordTagLabel;

  private ItemSearchKeywordTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivWordTag, @NonNull ConstraintLayout llTag,
      @NonNull AppCompatTextView shortcutWordTagTv, @NonNull AppCompatTextView tvWordTagLabel) {
    this.rootView = rootView;
    this.ivWordTag = ivWordTag;
    this.llTag = llTag;
    this.shortcutWordTagTv = shortcutWordTagTv;
    this.tvWordTagLabel = tvWordTagLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeywordTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeywordTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_keyword_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeywordTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // First lookup. If the image is missing, neither text view is searched and the message names
      // iv_word_tag.
      id = R.id.iv_word_tag;
      GlideImageViewCompat ivWordTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWordTag == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, so no null check or break applies.
      ConstraintLayout llTag = (ConstraintLayout) rootView;

      id = R.id.shortcut_word_tag_tv;
      AppCompatTextView shortcutWordTagTv = ViewBindings.findChildViewById(rootView, id);
      if (shortcutWordTagTv == null) {
        break missingId;
      }

      id = R.id.tv_word_tag_label;
      AppCompatTextView tvWordTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTagLabel == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and earlier for llTag. Both casts must succeed for a
      // binding to be returned.
      return new ItemSearchKeywordTagBinding((ConstraintLayout) rootView, ivWordTag, llTag,
          shortcutWordTagTv, tvWordTagLabel);
    }
    // Only the break path reaches this line, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
