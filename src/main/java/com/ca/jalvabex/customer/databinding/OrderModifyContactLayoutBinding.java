/*
 * Holds typed references to the views of the order_modify_contact_layout layout: a title bar,
 * consignee name and phone inputs with their labels, a country-code text, a divider and a confirm
 * button, all under a ConstraintLayout root. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind directly on a
 * view that is already inflated. bind resolves the ten child ids in a fixed order and builds the
 * instance only when every one is found, so each public field is non-null after construction. The
 * fields are final and exposed directly, and the binding keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.cleartext.ClearEditText;
import ca.jalvabex.android.widgets.phonetext.PhoneEditText;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;

public final class OrderModifyContactLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView consigneeCountryCodeTv;

  @NonNull
  public final View consigneeDivider;

  @NonNull
  public final TextView consigneeLabelTv;

  @NonNull
  public final ConstraintLayout consigneeLayout;

  @NonNull
  public final PhoneEditText consigneeMobile;

  @NonNull
  public final ClearEditText consigneeNameEt;

  @NonNull
  public final TextView consigneeNameLabel;

  @NonNull
  public final TextView consigneePhoneLabel;

  @NonNull
  public final CusToolBar titleBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments arrive non-null and
   * in the same order as the fields.
   */
  private OrderModifyContactLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView consigneeCountryCodeTv,
      @NonNull View consigneeDivider, @NonNull TextView consigneeLabelTv,
      @NonNull ConstraintLayout consigneeLayout, @NonNull PhoneEditText consigneeMobile,
      @NonNull ClearEditText consigneeNameEt, @NonNull TextView consigneeNameLabel,
      @NonNull TextView consigneePhoneLabel, @NonNull CusToolBar titleBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.consigneeCountryCodeTv = consigneeCountryCodeTv;
    this.consigneeDivider = consigneeDivider;
    this.consigneeLabelTv = consigneeLabelTv;
    this.consigneeLayout = consigneeLayout;
    this.consigneeMobile = consigneeMobile;
    this.consigneeNameEt = consigneeNameEt;
    this.consigneeNameLabel = consigneeNameLabel;
    this.consigneePhoneLabel = consigneePhoneLabel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static OrderModifyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params, but attaching is
   * always a separate step.
   */
  @NonNull
  public static OrderModifyContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; with true
    // it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.order_modify_contact_layout, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderModifyContactLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that
    // failed; for example, if consignee_mobile is absent, the first five lookups succeed and id
    // holds R.id.consignee_mobile at the throw.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consignee_country_code_tv;
      TextView consigneeCountryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (consigneeCountryCodeTv == null) {
        break missingId;
      }

      id = R.id.consignee_divider;
      View consigneeDivider = ViewBindings.findChildViewById(rootView, id);
      if (consigneeDivider == null) {
        break missingId;
      }

      id = R.id.consignee_label_tv;
      TextView consigneeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (consigneeLabelTv == null) {
        break missingId;
      }

      id = R.id.consignee_layout;
      ConstraintLayout consigneeLayout = ViewBindings.findChildViewById(rootView, id);
      if (consigneeLayout == null) {
        break missingId;
      }

      id = R.id.consignee_mobile;
      PhoneEditText consigneeMobile = ViewBindings.findChildViewById(rootView, id);
      if (consigneeMobile == null) {
        break missingId;
      }

      id = R.id.consignee_name_et;
      ClearEditText consigneeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNameEt == null) {
        break missingId;
      }

      id = R.id.consignee_name_label;
      TextView consigneeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNameLabel == null) {
        break missingId;
      }

      id = R.id.consignee_phone_label;
      TextView consigneePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (consigneePhoneLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CusToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; rootView is cast rather than searched for
      // because it is the layout root itself.
      return new OrderModifyContactLayoutBinding((ConstraintLayout) rootView, confirmButton,
          consigneeCountryCodeTv, consigneeDivider, consigneeLabelTv, consigneeLayout,
          consigneeMobile, consigneeNameEt, consigneeNameLabel, consigneePhoneLabel, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/consignee_mobile rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
