/*
 * Binds the card zip-code dialog layout: a title, a subtitle, a confirm text and a
 * LinearLayoutCompat that holds description content. Either inflate overload inflates the layout
 * resource, attaches the root to the parent only on request, and calls bind. bind checks the four
 * children in a fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is both returned by getRoot and
 * exposed as contentLayout.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentDialogStripeCardZipCodeLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same root in this field and in contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat llCardZipCodeDialogDescLayout;

  @NonNull
  public final AppCompatTextView tvCardZipCodeDialogSubTitle;

  @NonNull
  public final AppCompatTextView tvCardZipCodeDialogSure;

  @NonNull
  public final AppCompatTextView tvCardZipCodeDialogTitle;

  private PaymentDialogStripeCardZipCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayoutCompat llCardZipCodeDialogDescLayout,
      @NonNull AppCompatTextView tvCardZipCodeDialogSubTitle,
      @NonNull AppCompatTextView tvCardZipCodeDialogSure,
      @NonNull AppCompatTextView tvCardZipCodeDialogTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llCardZipCodeDialogDescLayout = llCardZipCodeDialogDescLayout;
    this.tvCardZipCodeDialogSubTitle = tvCardZipCodeDialogSubTitle;
    this.tvCardZipCodeDialogSure = tvCardZipCodeDialogSure;
    this.tvCardZipCodeDialogTitle = tvCardZipCodeDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is left detached.
   */
  @NonNull
  public static PaymentDialogStripeCardZipCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogStripeCardZipCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params at this point. Attaching happens below when
    // attachToParent is true, and it needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.payment_dialog_stripe_card_zip_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogStripeCardZipCodeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The content layout is the root cast to ConstraintLayout. Any other root type throws
      // ClassCastException here, before the id checks.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is updated before each lookup, so a break leaves the failing one. For example, with the
      // description layout present and the subtitle absent, the break leaves id as
      // tv_card_zip_code_dialog_sub_title.
      id = R.id.ll_card_zip_code_dialog_desc_layout;
      LinearLayoutCompat llCardZipCodeDialogDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCardZipCodeDialogDescLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_zip_code_dialog_sub_title;
      AppCompatTextView tvCardZipCodeDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardZipCodeDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_zip_code_dialog_sure;
      AppCompatTextView tvCardZipCodeDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCardZipCodeDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_card_zip_code_dialog_title;
      AppCompatTextView tvCardZipCodeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardZipCodeDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so none of the public fields is null.
      return new PaymentDialogStripeCardZipCodeLayoutBinding((ConstraintLayout) rootView,
          contentLayout, llCardZipCodeDialogDescLayout, tvCardZipCodeDialogSubTitle,
          tvCardZipCodeDialogSure, tvCardZipCodeDialogTitle);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
