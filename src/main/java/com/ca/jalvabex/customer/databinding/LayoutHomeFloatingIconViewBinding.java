/*
 * Binds a small layout that holds a floating icon and a separate close icon, both image views,
 * inside a ConstraintLayout root. The inflate overloads create that layout and call bind, which
 * finds both icons under the root and throws if either is missing. Once constructed, both icon
 * fields are guaranteed non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class LayoutHomeFloatingIconViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the supplied root to that
   * class.
   */
  private final ConstraintLayout rootView;

  public final GlideImageViewCompat homeFloatingIcon;

  public final GlideImageViewCompat homeFloatingIconClose;

  /**
   * Private so instances exist only after bind has found both icons.
   */
  private LayoutHomeFloatingIconViewBinding(ConstraintLayout rootView,
      GlideImageViewCompat homeFloatingIcon,
      GlideImageViewCompat homeFloatingIconClose) {
    this.rootView = rootView;
    this.homeFloatingIcon = homeFloatingIcon;
    this.homeFloatingIconClose = homeFloatingIconClose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeFloatingIconViewBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  public static LayoutHomeFloatingIconViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if given, only shapes the root's layout
    // parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_floating_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeFloatingIconViewBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // The icon is looked up before its close button; if both are missing, the error names the icon
    // because it is tried first.
    missingId: {
      id = R.id.home_floating_icon;
      GlideImageViewCompat homeFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingIcon == null) {
        break missingId;
      }

      id = R.id.home_floating_icon_close;
      GlideImageViewCompat homeFloatingIconClose = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingIconClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout still
      // fails at this cast.
      return new LayoutHomeFloatingIconViewBinding((ConstraintLayout) rootView, homeFloatingIcon,
          homeFloatingIconClose);
    }
    // Builds the message from the full resource name of the id that broke the lookup, such as one
    // ending in id/home_floating_icon_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
