/*
 * Binds the guide dialog layout: a ConstraintLayout root holding a close image, a title container,
 * a MaxHeightRecyclerView list, a title text and a tv_sure text. inflate() builds the layout and
 * optionally attaches it, then bind() looks up each child by id. The first missing id is reported
 * through a NullPointerException, so every listed view must exist in the layout.
 */
package com.ca.jalvabex.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.hybrid.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LocalLifeWecomGuideDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Despite its prefix this is a ConstraintLayout, so the layout's rl_title view must be of that
   * class or the assignment in bind() fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final MaxHeightRecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocalLifeWecomGuideDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout rlTitle,
      @NonNull MaxHeightRecyclerView rvContent, @NonNull AppCompatTextView tvSure,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLifeWecomGuideDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLifeWecomGuideDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind() receives this layout's root; the parent, if any,
    // only supplies layout parameters and is added to by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.local_life_wecom_guide_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLifeWecomGuideDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_close, rl_title, rv_content, tv_sure, tv_title; id always holds
    // the one currently searched, so a break leaves the absent view's id for the message below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      MaxHeightRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing-id error.
      return new LocalLifeWecomGuideDialogFragmentLayoutBinding((ConstraintLayout) rootView, ivClose,
          rlTitle, rvContent, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
