/*
 * Wraps a placeholder layout whose children are merged straight into a caller's parent, and
 * exposes five of them as typed non-null fields. A caller either uses inflate, which adds the
 * children to the parent and then binds that parent, or calls bind on a view that already holds
 * them. bind looks the views up in field order and stops at the first one not found, throwing with
 * that view's resource name. So a constructed instance always has every field set.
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

public final class PaymentViewPlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyGoneTextView stateEmptyDesc;

  @NonNull
  public final Guideline stateEmptyGuideline;

  @NonNull
  public final ImageView stateEmptyImage;

  @NonNull
  public final PaymentBaseButton stateEmptyOptionNav;

  @NonNull
  public final EmptyGoneTextView stateEmptyTitle;

  /**
   * Private: the only caller is bind, after all five lookups returned non-null.
   */
  private PaymentViewPlaceholderEmptyBinding(@NonNull View rootView,
      @NonNull EmptyGoneTextView stateEmptyDesc, @NonNull Guideline stateEmptyGuideline,
      @NonNull ImageView stateEmptyImage, @NonNull PaymentBaseButton stateEmptyOptionNav,
      @NonNull EmptyGoneTextView stateEmptyTitle) {
    this.rootView = rootView;
    this.stateEmptyDesc = stateEmptyDesc;
    this.stateEmptyGuideline = stateEmptyGuideline;
    this.stateEmptyImage = stateEmptyImage;
    this.stateEmptyOptionNav = stateEmptyOptionNav;
    this.stateEmptyTitle = stateEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required. This check still fails
    // fast when a caller ignores the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so its return value is dropped and
    // parent is bound instead.
    inflater.inflate(R.layout.payment_view_placeholder_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentViewPlaceholderEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.state_empty_desc;
      // Searches the descendants of rootView, not rootView itself.
      EmptyGoneTextView stateEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyDesc == null) {
        break missingId;
      }

      id = R.id.state_empty_guideline;
      Guideline stateEmptyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyGuideline == null) {
        break missingId;
      }

      id = R.id.state_empty_image;
      ImageView stateEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyImage == null) {
        break missingId;
      }

      id = R.id.state_empty_option_nav;
      PaymentBaseButton stateEmptyOptionNav = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyOptionNav == null) {
        break missingId;
      }

      id = R.id.state_empty_title;
      EmptyGoneTextView stateEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyTitle == null) {
        break missingId;
      }

      return new PaymentViewPlaceholderEmptyBinding((View) rootView, stateEmptyDesc,
          stateEmptyGuideline, stateEmptyImage, stateEmptyOptionNav, stateEmptyTitle);
    }
    // For example, if four views are found but the title is not, id still holds
    // R.id.state_empty_title, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
