/*
 * Binds the card expiry-date dialog layout to fields for its example image, title, description and
 * confirm text. inflate reads the layout resource and delegates to bind, which treats the root as
 * a ConstraintLayout. bind then fetches the four children by id and either returns a complete
 * binding or throws a NullPointerException naming the first missing id. Callers use getRoot for
 * the view to show and the public fields for the children.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentDialogStripeCardDateLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as contentLayout, since bind passes the root
   * twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCardDateDialogExample;

  @NonNull
  public final AppCompatTextView tvCardDateDialogDesc;

  @NonNull
  public final AppCompatTextView tvCardDateDialogSure;

  @NonNull
  public final AppCompatTextView tvCardDateDialogTitle;

  private PaymentDialogStripeCardDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCardDateDialogExample,
      @NonNull AppCompatTextView tvCardDateDialogDesc,
      @NonNull AppCompatTextView tvCardDateDialogSure,
      @NonNull AppCompatTextView tvCardDateDialogTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCardDateDialogExample = ivCardDateDialogExample;
    this.tvCardDateDialogDesc = tvCardDateDialogDesc;
    this.tvCardDateDialogSure = tvCardDateDialogSure;
    this.tvCardDateDialogTitle = tvCardDateDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static PaymentDialogStripeCardDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogStripeCardDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params without attaching. A true attachToParent
    // adds the root to the parent afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.payment_dialog_stripe_card_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogStripeCardDateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as contentLayout. A root of any other class fails this cast with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup, so the break carries the failing id out of the
      // block. A missing desc and a missing title report only tv_card_date_dialog_desc, because it
      // is checked first.
      id = R.id.iv_card_date_dialog_example;
      AppCompatImageView ivCardDateDialogExample = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDateDialogExample == null) {
        break missingId;
      }

      id = R.id.tv_card_date_dialog_desc;
      AppCompatTextView tvCardDateDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDateDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_date_dialog_sure;
      AppCompatTextView tvCardDateDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDateDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_card_date_dialog_title;
      AppCompatTextView tvCardDateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDateDialogTitle == null) {
        break missingId;
      }

      return new PaymentDialogStripeCardDateLayoutBinding((ConstraintLayout) rootView, contentLayout,
          ivCardDateDialogExample, tvCardDateDialogDesc, tvCardDateDialogSure, tvCardDateDialogTitle);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
