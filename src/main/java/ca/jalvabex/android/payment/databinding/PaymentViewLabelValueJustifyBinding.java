/*
 * Gives typed access to the payment_view_label_value_justify layout: a ConstraintLayout root with
 * two required text views. inflate builds the tree and calls bind. bind resolves the children by
 * id and throws naming the first one that is missing, or otherwise constructs the binding around
 * the root and both text views.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentViewLabelValueJustifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the private root, since bind casts rootView for it.
   */
  @NonNull
  public final ConstraintLayout labelValueLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private PaymentViewLabelValueJustifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout labelValueLayout, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.labelValueLayout = labelValueLayout;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewLabelValueJustifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewLabelValueJustifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.payment_view_label_value_justify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewLabelValueJustifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong class fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout labelValueLayout = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new PaymentViewLabelValueJustifyBinding((ConstraintLayout) rootView, labelValueLayout,
          tvLabel, tvValue);
    }
    // id holds whichever of tv_label or tv_value was looked up last before the break, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
