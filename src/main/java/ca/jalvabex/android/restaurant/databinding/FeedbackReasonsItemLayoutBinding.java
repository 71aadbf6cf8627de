/*
 * Binds an item layout whose root ConstraintLayout is also exposed as clReasonsDesc, and whose one
 * looked-up child is a text view. inflate produces the root, optionally attaches it to parent, and
 * hands it to bind, which returns the binding or throws if the text view is missing.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FeedbackReasonsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout clReasonsDesc;

  @NonNull
  public final AppCompatTextView tvReasonsDesc;

  private FeedbackReasonsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReasonsDesc, @NonNull AppCompatTextView tvReasonsDesc) {
    this.rootView = rootView;
    this.clReasonsDesc = clReasonsDesc;
    this.tvReasonsDesc = tvReasonsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackReasonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackReasonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attach is false so the new root comes back,
    // and addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_reasons_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackReasonsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clReasonsDesc = (ConstraintLayout) rootView;

      id = R.id.tv_reasons_desc;
      AppCompatTextView tvReasonsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsDesc == null) {
        break missingId;
      }

      return new FeedbackReasonsItemLayoutBinding((ConstraintLayout) rootView, clReasonsDesc,
          tvReasonsDesc);
    }
    // With only one lookup in the block, id here can only be R.id.tv_reasons_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
