/*
 * Binds the address_change_address_activity_layout views: a ConstraintLayout root containing an
 * AddressSearchInputCardView, a bottom button ConstraintLayout, two FrameLayout containers, a
 * login text view and a CusToolBar. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root to bind. Both routes end in bind, which resolves the six
 * children by id before calling the private constructor, so every child field of a returned
 * binding is non-null.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeAddressActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressSearchInputCardView addressSearchInputCardView;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout flAssociationContentLayout;

  /**
   * Typed as the project's own AppCompatTextView from the common widgets package, not the androidx
   * class of the same name.
   */
  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final CusToolBar toolbar;

  private AddressChangeAddressActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressSearchInputCardView addressSearchInputCardView,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull FrameLayout contentLayout,
      @NonNull FrameLayout flAssociationContentLayout, @NonNull AppCompatTextView loginButton,
      @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.addressSearchInputCardView = addressSearchInputCardView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.contentLayout = contentLayout;
    this.flAssociationContentLayout = flAssociationContentLayout;
    this.loginButton = loginButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeAddressActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeAddressActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: passing false makes the inflater return the inflated
    // root rather than parent, which bind requires, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.address_change_address_activity_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeAddressActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. If both
    // address_search_input_card_view and toolbar were absent, the exception would name only
    // address_search_input_card_view.
    missingId: {
      id = R.id.address_search_input_card_view;
      AddressSearchInputCardView addressSearchInputCardView = (AddressSearchInputCardView) ViewBindings.findChildViewById(rootView, id);
      if (addressSearchInputCardView == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      ConstraintLayout bottomBtnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_association_content_layout;
      FrameLayout flAssociationContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAssociationContentLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = (CusToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a layout whose root has another type fails here with
      // ClassCastException even though every child was found.
      return new AddressChangeAddressActivityLayoutBinding((ConstraintLayout) rootView,
          addressSearchInputCardView, bottomBtnLayout, contentLayout, flAssociationContentLayout,
          loginButton, toolbar);
    }
    // getResourceName converts the int id into its package:type/entry name for the message. The
    // block label and this local share a name without clashing because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
