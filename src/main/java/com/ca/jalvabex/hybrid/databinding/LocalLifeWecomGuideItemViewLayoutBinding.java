/*
 * Binds a single guide item layout: a ConstraintLayout root with a GlideImageViewCompat icon and a
 * tips text. inflate() creates the root unattached and optionally adds it to the parent. bind()
 * then finds both children by id and throws a NullPointerException naming whichever one is missing
 * first.
 */
package com.ca.jalvabex.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.hybrid.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LocalLifeWecomGuideItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivIcon;

  @NonNull
  public final AppCompatTextView tvTips;

  private LocalLifeWecomGuideItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivIcon, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLifeWecomGuideItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLifeWecomGuideItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the new root; attaching happens below,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.local_life_wecom_guide_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLifeWecomGuideItemViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_icon is checked before tv_tips, so if both are absent the message names iv_icon; id
    // tracks the lookup in progress for that message.
    missingId: {
      id = R.id.iv_icon;
      GlideImageViewCompat ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after both children are found.
      return new LocalLifeWecomGuideItemViewLayoutBinding((ConstraintLayout) rootView, ivIcon,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
