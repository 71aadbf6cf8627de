/*
 * Binds the publish_evaluate_error_view layout, a LinearLayout root holding one required ImageView
 * with ID back_iv. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the child and throws if it is absent, so every returned binding holds non-null views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  private PublishEvaluateErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so parent only supplies layout parameters and the root is
    // added by hand below. A caller passing true must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the missing ID, so the
    // code after the block can name that ID in the exception.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      return new PublishEvaluateErrorViewBinding((LinearLayout) rootView, backIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
