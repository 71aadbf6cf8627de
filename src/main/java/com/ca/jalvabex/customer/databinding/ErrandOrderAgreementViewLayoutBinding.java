/*
 * Binds the order agreement views: a check image, title and protocol texts, and a bubble prompt
 * with its content text. The layout's children are inflated straight into the caller's parent,
 * which then serves as the binding root. bind finds five views by ID in a fixed order. It either
 * returns all of them or throws, naming the first one it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;

public final class ErrandOrderAgreementViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain android.widget TextView, unlike the two androidx AppCompatTextView fields below. The
   * generic lookup in bind is cast to the field's declared type, so a view of a different class
   * throws ClassCastException.
   */
  @NonNull
  public final TextView addressBubbleContentTv;

  /**
   * The BubbleLayout class comes from a separate widgets package, and this binding only keeps a
   * reference to it.
   */
  @NonNull
  public final BubbleLayout blAgreementProtocolPrompt;

  @NonNull
  public final AppCompatImageView ivErrandOrderAgreementCheck;

  @NonNull
  public final AppCompatTextView tvErrandOrderAgreementProtocol;

  @NonNull
  public final AppCompatTextView tvErrandOrderAgreementTitle;

  private ErrandOrderAgreementViewLayoutBinding(@NonNull View rootView,
      @NonNull TextView addressBubbleContentTv, @NonNull BubbleLayout blAgreementProtocolPrompt,
      @NonNull AppCompatImageView ivErrandOrderAgreementCheck,
      @NonNull AppCompatTextView tvErrandOrderAgreementProtocol,
      @NonNull AppCompatTextView tvErrandOrderAgreementTitle) {
    this.rootView = rootView;
    this.addressBubbleContentTv = addressBubbleContentTv;
    this.blAgreementProtocolPrompt = blAgreementProtocolPrompt;
    this.ivErrandOrderAgreementCheck = ivErrandOrderAgreementCheck;
    this.tvErrandOrderAgreementProtocol = tvErrandOrderAgreementProtocol;
    this.tvErrandOrderAgreementTitle = tvErrandOrderAgreementTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderAgreementViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because the children have no
    // other place to be attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so bind has to search parent; no separate root
    // view is created.
    inflater.inflate(R.layout.errand_order_agreement_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderAgreementViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. If the bubble and the check image are
    // both missing, only bl_agreement_protocol_prompt appears in the message, because the search
    // stops there.
    missingId: {
      id = R.id.address_bubble_content_tv;
      TextView addressBubbleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addressBubbleContentTv == null) {
        break missingId;
      }

      id = R.id.bl_agreement_protocol_prompt;
      BubbleLayout blAgreementProtocolPrompt = ViewBindings.findChildViewById(rootView, id);
      if (blAgreementProtocolPrompt == null) {
        break missingId;
      }

      id = R.id.iv_errand_order_agreement_check;
      AppCompatImageView ivErrandOrderAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivErrandOrderAgreementCheck == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_agreement_protocol;
      AppCompatTextView tvErrandOrderAgreementProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderAgreementProtocol == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_agreement_title;
      AppCompatTextView tvErrandOrderAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderAgreementTitle == null) {
        break missingId;
      }

      // The stored root is the view passed to bind, which is the caller's parent when bind is
      // reached through inflate.
      return new ErrandOrderAgreementViewLayoutBinding(rootView, addressBubbleContentTv,
          blAgreementProtocolPrompt, ivErrandOrderAgreementCheck, tvErrandOrderAgreementProtocol,
          tvErrandOrderAgreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
