/*
 * Holds typed references to the six child views of dialog_member_exchange_layout under a
 * LinearLayout root. inflate builds the view tree and always ends in bind, which looks up each
 * child by id in a fixed order. bind constructs the binding only once all six are found, so every
 * public field is non-null after construction. The fields are final, so the binding keeps the
 * views found at bind time and never queries the tree again.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogMemberExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberDialogContent;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View memberDialogDivider;

  @NonNull
  public final ImageView memberDialogIcon;

  @NonNull
  public final TextView memberDialogNav;

  @NonNull
  public final TextView memberDialogPos;

  @NonNull
  public final TextView memberDialogTitle;

  private DialogMemberExchangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberDialogContent, @NonNull View memberDialogDivider,
      @NonNull ImageView memberDialogIcon, @NonNull TextView memberDialogNav,
      @NonNull TextView memberDialogPos, @NonNull TextView memberDialogTitle) {
    this.rootView = rootView;
    this.memberDialogContent = memberDialogContent;
    this.memberDialogDivider = memberDialogDivider;
    this.memberDialogIcon = memberDialogIcon;
    this.memberDialogNav = memberDialogNav;
    this.memberDialogPos = memberDialogPos;
    this.memberDialogTitle = memberDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters and the
    // explicit addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_member_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberExchangeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves id holding the resource id of the view that was not found, which the code
    // after the block turns into a name for the message.
    missingId: {
      id = R.id.member_dialog_content;
      TextView memberDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogContent == null) {
        break missingId;
      }

      id = R.id.member_dialog_divider;
      View memberDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogDivider == null) {
        break missingId;
      }

      id = R.id.member_dialog_icon;
      ImageView memberDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogIcon == null) {
        break missingId;
      }

      id = R.id.member_dialog_nav;
      TextView memberDialogNav = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogNav == null) {
        break missingId;
      }

      id = R.id.member_dialog_pos;
      TextView memberDialogPos = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogPos == null) {
        break missingId;
      }

      id = R.id.member_dialog_title;
      TextView memberDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogTitle == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException.
      return new DialogMemberExchangeLayoutBinding((LinearLayout) rootView, memberDialogContent,
          memberDialogDivider, memberDialogIcon, memberDialogNav, memberDialogPos,
          memberDialogTitle);
    }
    // getResourceName yields the package-qualified resource name instead of the raw integer, so a
    // missing icon is reported by its member_dialog_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
