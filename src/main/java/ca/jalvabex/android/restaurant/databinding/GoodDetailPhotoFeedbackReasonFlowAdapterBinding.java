/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the same view is exposed both as
 * the root and as tvReason. Callers go through an inflate overload, which inflates the layout
 * detached, attaches it to the parent if asked, and then passes the root to bind. bind does no
 * child lookup and only casts the root.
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

public final class GoodDetailPhotoFeedbackReasonFlowAdapterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvReason;

  private GoodDetailPhotoFeedbackReasonFlowAdapterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailPhotoFeedbackReasonFlowAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailPhotoFeedbackReasonFlowAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the inflated root, not the parent,
    // is returned; attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.good_detail_photo_feedback_reason_flow_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailPhotoFeedbackReasonFlowAdapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object, so a root of any other type fails here with
    // ClassCastException.
    AppCompatTextView tvReason = (AppCompatTextView) rootView;

    return new GoodDetailPhotoFeedbackReasonFlowAdapterBinding((AppCompatTextView) rootView,
        tvReason);
  }
}
