/*
 * Gives typed access to the payment_view_horizontal_line layout, a ConstraintLayout root holding
 * one required child view. bind needs no labeled block because there is a single lookup: it throws
 * at once if that view is absent, and otherwise wraps the root and the child.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentViewHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lineLayout;

  @NonNull
  public final View viewLine;

  private PaymentViewHorizontalLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lineLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.payment_view_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewHorizontalLineBinding bind(@NonNull View rootView) {
    // lineLayout is the root itself, cast rather than looked up, so it and rootView always refer
    // to the same object.
    ConstraintLayout lineLayout = (ConstraintLayout) rootView;

    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
    // A missing view_line is reported right away with its full resource name.
    if (viewLine == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PaymentViewHorizontalLineBinding((ConstraintLayout) rootView, lineLayout, viewLine);
  }
}
