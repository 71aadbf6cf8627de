/*
 * Binds four child views of a layout that is inflated straight into a caller-supplied parent, so
 * that parent becomes the binding's root. inflate adds the layout's contents to parent and passes
 * parent to bind. bind looks up each child by ID in a fixed order and stops at the first one that
 * is absent. The binding holds only the final view references.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class GoodDetailPhotoFeedbackSuccessViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShadowConstraintLayout flFeedbackTips;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private GoodDetailPhotoFeedbackSuccessViewLayoutBinding(@NonNull View rootView,
      @NonNull ShadowConstraintLayout flFeedbackTips, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flFeedbackTips = flFeedbackTips;
    this.ivTitle = ivTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailPhotoFeedbackSuccessViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go straight into it and the parent then
    // serves as the root; no detached overload exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent as
    // its children.
    inflater.inflate(R.layout.good_detail_photo_feedback_success_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailPhotoFeedbackSuccessViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup, so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.fl_feedback_tips;
      // findChildViewById searches under rootView; a view found with a different type fails the
      // implicit cast with ClassCastException instead of reaching the missing-ID path.
      ShadowConstraintLayout flFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (flFeedbackTips == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView stays a plain View because on the inflate path it is the caller's parent,
      // whatever its type.
      return new GoodDetailPhotoFeedbackSuccessViewLayoutBinding(rootView, flFeedbackTips, ivTitle,
          tvDesc, tvTitle);
    }
    // For example, if only tv_desc is absent, the first two lookups succeed, id still holds
    // R.id.tv_desc, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
