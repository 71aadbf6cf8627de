/*
 * Wraps delete_im_message_popup_window, whose root view is itself the only bound view. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind, which
 * needs no ID lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.shadow.ShadowLinearLayout;

import com.ca.jalvabex.customer.R;

public final class DeleteImMessagePopupWindowBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final ShadowLinearLayout llDeleteImMessage;

  private DeleteImMessagePopupWindowBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull ShadowLinearLayout llDeleteImMessage) {
    this.rootView = rootView;
    this.llDeleteImMessage = llDeleteImMessage;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImMessagePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImMessagePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_im_message_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImMessagePopupWindowBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check is the only early failure. A root that is not a
    // ShadowLinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound layout.
    ShadowLinearLayout llDeleteImMessage = (ShadowLinearLayout) rootView;

    // rootView and llDeleteImMessage end up as the same object, so getRoot() and the field are
    // interchangeable.
    return new DeleteImMessagePopupWindowBinding((ShadowLinearLayout) rootView, llDeleteImMessage
    );
  }
}
