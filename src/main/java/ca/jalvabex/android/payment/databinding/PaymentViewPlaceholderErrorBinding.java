/*
 * Wraps an error placeholder layout that is merged into a parent and exposes five of its child
 * views as non-null fields. inflate attaches the layout's children to the given parent and hands
 * that parent to bind. bind can also be called directly on any view that already contains the same
 * ids. Lookups stop at the first missing id and report its resource name, so an instance exists
 * only when all five views were found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

public final class PaymentViewPlaceholderErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyGoneTextView stateErrorDesc;

  @NonNull
  public final Guideline stateErrorGuideline;

  @NonNull
  public final ImageView stateErrorImage;

  @NonNull
  public final PaymentBaseButton stateErrorOptionNav;

  @NonNull
  public final EmptyGoneTextView stateErrorTitle;

  /**
   * Reached only from bind once every lookup succeeded, so no argument is null here.
   */
  private PaymentViewPlaceholderErrorBinding(@NonNull View rootView,
      @NonNull EmptyGoneTextView stateErrorDesc, @NonNull Guideline stateErrorGuideline,
      @NonNull ImageView stateErrorImage, @NonNull PaymentBaseButton stateErrorOptionNav,
      @NonNull EmptyGoneTextView stateErrorTitle) {
    this.rootView = rootView;
    this.stateErrorDesc = stateErrorDesc;
    this.stateErrorGuideline = stateErrorGuideline;
    this.stateErrorImage = stateErrorImage;
    this.stateErrorOptionNav = stateErrorOptionNav;
    this.stateErrorTitle = stateErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPlaceholderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the children are attached to it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches to it, so the returned view is not
    // kept.
    inflater.inflate(R.layout.payment_view_placeholder_error, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentViewPlaceholderErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.state_error_desc;
      // Looks among the children of rootView only; rootView itself is never matched.
      EmptyGoneTextView stateErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorDesc == null) {
        break missingId;
      }

      id = R.id.state_error_guideline;
      Guideline stateErrorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorGuideline == null) {
        break missingId;
      }

      id = R.id.state_error_image;
      ImageView stateErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImage == null) {
        break missingId;
      }

      id = R.id.state_error_option_nav;
      PaymentBaseButton stateErrorOptionNav = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorOptionNav == null) {
        break missingId;
      }

      id = R.id.state_error_title;
      EmptyGoneTextView stateErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTitle == null) {
        break missingId;
      }

      return new PaymentViewPlaceholderErrorBinding((View) rootView, stateErrorDesc,
          stateErrorGuideline, stateErrorImage, stateErrorOptionNav, stateErrorTitle);
    }
    // For example, if stateErrorDesc is present but the guideline is not, id is
    // R.id.state_error_guideline and the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
