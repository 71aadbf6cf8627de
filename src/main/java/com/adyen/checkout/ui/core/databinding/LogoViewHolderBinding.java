/*
 * Binds the brand-logo image in a logo layout whose root is a FrameLayout. Unlike bindings that
 * merge views into a parent, inflate here inflates without attaching and only adds the new root to
 * the parent when asked. It then binds that new root view. bind casts the root to FrameLayout, so
 * it must be given a view of that type.
 */
package com.adyen.checkout.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

public final class LogoViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView imageViewBrandLogo;

  private LogoViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView imageViewBrandLogo) {
    this.rootView = rootView;
    this.imageViewBrandLogo = imageViewBrandLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. attachToParent then decides whether addView runs. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.logo_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoViewHolderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imageView_brandLogo;
      RoundCornerImageView imageViewBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrandLogo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout, even though the
      // logo view was found.
      return new LogoViewHolderBinding((FrameLayout) rootView, imageViewBrandLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
