/*
 * Wraps a layout whose root is a single StarLevelView and exposes it both as the root and as
 * vStarLevelView. The inflate overloads inflate the layout detached, attach it to a parent when
 * asked, and hand the root to bind. bind only checks for null and casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.common.ui.widgets.StarLevelView;

public final class IdentityTagsStarsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final StarLevelView rootView;

  @NonNull
  public final StarLevelView vStarLevelView;

  private IdentityTagsStarsItemLayoutBinding(@NonNull StarLevelView rootView,
      @NonNull StarLevelView vStarLevelView) {
    this.rootView = rootView;
    this.vStarLevelView = vStarLevelView;
  }

  @Override
  @NonNull
  public StarLevelView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityTagsStarsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityTagsStarsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation is detached so the root is returned; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.identity_tags_stars_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityTagsStarsItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vStarLevelView and rootView are the same object; a root of another type throws
    // ClassCastException here.
    StarLevelView vStarLevelView = (StarLevelView) rootView;

    return new IdentityTagsStarsItemLayoutBinding((StarLevelView) rootView, vStarLevelView);
  }
}
