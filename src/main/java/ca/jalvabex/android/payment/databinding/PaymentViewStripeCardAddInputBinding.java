/*
 * Binds an input field layout made of a container, an edit text, a trailing image, an error text
 * and a title text, merged into a caller's parent. inflate attaches the children to that parent
 * and binds it. bind resolves each id beneath the root in field order and throws with the first
 * missing view's resource name, so every public field of an instance is non-null.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentViewStripeCardAddInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clInputLayout;

  @NonNull
  public final AppCompatEditText etInputView;

  @NonNull
  public final AppCompatImageView ivInputViewTrailing;

  @NonNull
  public final AppCompatTextView tvInputViewError;

  @NonNull
  public final AppCompatTextView tvInputViewTitle;

  /**
   * Called only from bind after the five lookups all succeeded.
   */
  private PaymentViewStripeCardAddInputBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clInputLayout, @NonNull AppCompatEditText etInputView,
      @NonNull AppCompatImageView ivInputViewTrailing,
      @NonNull AppCompatTextView tvInputViewError, @NonNull AppCompatTextView tvInputViewTitle) {
    this.rootView = rootView;
    this.clInputLayout = clInputLayout;
    this.etInputView = etInputView;
    this.ivInputViewTrailing = ivInputViewTrailing;
    this.tvInputViewError = tvInputViewError;
    this.tvInputViewTitle = tvInputViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewStripeCardAddInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the merged children and is the view bound afterwards, so it must exist.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped because, with a parent given, it is the parent itself, which is
    // bound next.
    inflater.inflate(R.layout.payment_view_stripe_card_add_input, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentViewStripeCardAddInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before looking up, so the break always carries the id that failed.
    missingId: {
      id = R.id.cl_input_layout;
      ConstraintLayout clInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (clInputLayout == null) {
        break missingId;
      }

      id = R.id.et_input_view;
      AppCompatEditText etInputView = ViewBindings.findChildViewById(rootView, id);
      if (etInputView == null) {
        break missingId;
      }

      id = R.id.iv_input_view_trailing;
      AppCompatImageView ivInputViewTrailing = ViewBindings.findChildViewById(rootView, id);
      if (ivInputViewTrailing == null) {
        break missingId;
      }

      id = R.id.tv_input_view_error;
      AppCompatTextView tvInputViewError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputViewError == null) {
        break missingId;
      }

      id = R.id.tv_input_view_title;
      AppCompatTextView tvInputViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputViewTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new PaymentViewStripeCardAddInputBinding((View) rootView, clInputLayout, etInputView,
          ivInputViewTrailing, tvInputViewError, tvInputViewTitle);
    }
    // For example, if only tv_input_view_error is absent, the lookups for the container, edit text
    // and image succeed, the break leaves with R.id.tv_input_view_error, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
