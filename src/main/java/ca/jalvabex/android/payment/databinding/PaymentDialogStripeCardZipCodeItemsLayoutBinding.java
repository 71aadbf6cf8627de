/*
 * Binds a zip-code item layout with a title and a description text under a ConstraintLayout root.
 * inflate reads the layout resource and passes the root to bind. bind casts the root, looks up the
 * two texts by id, and throws a NullPointerException naming the first one that is absent. getRoot
 * returns the same root the binding was built from.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentDialogStripeCardZipCodeItemsLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind passes the root here and as contentLayout, so both refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvZipCodeItemDesc;

  @NonNull
  public final AppCompatTextView tvZipCodeItemTitle;

  private PaymentDialogStripeCardZipCodeItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView tvZipCodeItemDesc,
      @NonNull AppCompatTextView tvZipCodeItemTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvZipCodeItemDesc = tvZipCodeItemDesc;
    this.tvZipCodeItemTitle = tvZipCodeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static PaymentDialogStripeCardZipCodeItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogStripeCardZipCodeItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned. The root is added by hand
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.payment_dialog_stripe_card_zip_code_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogStripeCardZipCodeItemsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; otherwise this cast throws before either text is
      // looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // desc is checked before title, so when both are absent the message names
      // tv_zip_code_item_desc.
      id = R.id.tv_zip_code_item_desc;
      AppCompatTextView tvZipCodeItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCodeItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_zip_code_item_title;
      AppCompatTextView tvZipCodeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCodeItemTitle == null) {
        break missingId;
      }

      return new PaymentDialogStripeCardZipCodeItemsLayoutBinding((ConstraintLayout) rootView,
          contentLayout, tvZipCodeItemDesc, tvZipCodeItemTitle);
    }
    // id still holds the lookup that failed; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
