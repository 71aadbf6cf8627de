/*
 * Inflates the address search screen layout and binds its search input card, the container that
 * holds associated addresses, and its toolbar. Inflation creates the ConstraintLayout root, adds
 * it to a parent only when asked, and passes it to bind. bind resolves the three views by id in a
 * fixed order. It either returns a binding with every field set or throws on the first id it
 * cannot find.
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

public final class AddressSearchActivityLayoutBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout so getRoot can return the concrete type; bind performs the cast
   * once when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressSearchInputCardView addressSearchCardView;

  @NonNull
  public final FrameLayout flAssociationAddressContainer;

  @NonNull
  public final CusToolBar toolbar;

  private AddressSearchActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressSearchInputCardView addressSearchCardView,
      @NonNull FrameLayout flAssociationAddressContainer, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.addressSearchCardView = addressSearchCardView;
    this.flAssociationAddressContainer = flAssociationAddressContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even with a parent, so adding it is always the job of the
    // addView branch below.
    View root = inflater.inflate(R.layout.address_search_activity_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSearchActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first absent view; later views are not searched, so only one missing id
    // is ever reported per call.
    missingId: {
      id = R.id.address_search_card_view;
      // The lookup's result is cast to AddressSearchInputCardView at this assignment, so a view of
      // another type under this id throws ClassCastException instead of counting as missing.
      AddressSearchInputCardView addressSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchCardView == null) {
        break missingId;
      }

      id = R.id.fl_association_address_container;
      FrameLayout flAssociationAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAssociationAddressContainer == null) {
        break missingId;
      }

      // The search covers only views beneath this root, so other layouts in this document that
      // also use the toolbar id do not interfere.
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AddressSearchActivityLayoutBinding((ConstraintLayout) rootView,
          addressSearchCardView, flAssociationAddressContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved resource name, so a layout lacking, say, toolbar produces
    // a message ending in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
