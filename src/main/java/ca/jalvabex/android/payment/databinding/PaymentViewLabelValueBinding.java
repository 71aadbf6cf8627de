/*
 * Gives typed access to the views of the payment_view_label_value layout, rooted in a
 * ConstraintLayout. inflate creates the tree and calls bind. bind finds each required child by id
 * in a fixed order and throws naming the first id it cannot find. Otherwise it passes the views to
 * the private constructor, and the root is exposed both through getRoot and through
 * labelValueLayout.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentViewLabelValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Same object as the root, because bind casts rootView instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout labelValueLayout;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private PaymentViewLabelValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull ConstraintLayout labelValueLayout,
      @NonNull RelativeLayout rlLabel, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.labelValueLayout = labelValueLayout;
    this.rlLabel = rlLabel;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_view_label_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewLabelValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // No id assignment precedes this cast because it can fail only with ClassCastException, not
      // with a missing view, so the error path never needs its id.
      ConstraintLayout labelValueLayout = (ConstraintLayout) rootView;

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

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

      return new PaymentViewLabelValueBinding((ConstraintLayout) rootView, ivQuestion,
          labelValueLayout, rlLabel, tvLabel, tvValue);
    }
    // Example: if iv_question is present but tv_label is missing, id was last set to R.id.tv_label
    // and that resource name becomes part of the exception text; later lookups such as tv_value
    // are not tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
