/*
 * Binds a popup layout whose root is a BubbleLayout holding one prompt text view. Unlike a layout
 * inflated into its parent, this inflate creates a new root and attaches it only when
 * attachToParent asks for it. bind casts the root it is given to BubbleLayout and throws naming
 * prompt_tv if that view is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTimePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final AppCompatTextView promptTv;

  private OrderCreateTimePopupLayoutBinding(@NonNull BubbleLayout rootView,
      @NonNull AppCompatTextView promptTv) {
    this.rootView = rootView;
    this.promptTv = promptTv;
  }

  @NonNull
  @Override
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTimePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateTimePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root detached here; it is added below only when requested.
    View root = inflater.inflate(R.layout.order_create_time_popup_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateTimePopupLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.prompt_tv;
      AppCompatTextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }

      // The view passed to bind must be a BubbleLayout; any other root fails here with a
      // ClassCastException even after prompt_tv was found.
      return new OrderCreateTimePopupLayoutBinding((BubbleLayout) rootView, promptTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
