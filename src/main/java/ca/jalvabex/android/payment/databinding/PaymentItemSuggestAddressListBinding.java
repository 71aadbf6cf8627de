/*
 * Binds the payment_item_suggest_address_list layout, a ConstraintLayout root with two text views
 * and a plain spacer view. inflate creates the root detached, may add it to a parent, and passes
 * it to bind. bind finds each child by id in turn and builds the binding only when all three
 * exist. If one is missing it throws with that id's resource name.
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

public final class PaymentItemSuggestAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressFormatSearch;

  @NonNull
  public final TextView tvAddressStreet;

  @NonNull
  public final View viewSpace;

  /**
   * Reached only from bind once all three lookups have succeeded.
   */
  private PaymentItemSuggestAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressFormatSearch, @NonNull TextView tvAddressStreet,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvAddressFormatSearch = tvAddressFormatSearch;
    this.tvAddressStreet = tvAddressStreet;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemSuggestAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSuggestAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent contributes layout parameters only; the optional
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_item_suggest_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSuggestAddressListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both text views reports tv_address_format_search.
      id = R.id.tv_address_format_search;
      TextView tvAddressFormatSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFormatSearch == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Looked up as a plain View, so any widget type with this id passes.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after the three child views are
      // found.
      return new PaymentItemSuggestAddressListBinding((ConstraintLayout) rootView,
          tvAddressFormatSearch, tvAddressStreet, viewSpace);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
