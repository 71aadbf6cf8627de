/*
 * Binds one language row of the splash screen, whose root is a ConstraintLayout that also serves
 * as the clLayout field. inflate passes the inflated root to bind, which needs just one child
 * lookup, the language-name TextView. A missing TextView ends in a NullPointerException carrying
 * its resource name. A root of the wrong class fails earlier, with a ClassCastException.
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

import com.ca.jalvabex.customer.R;

public final class ItemSplashChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changing clLayout changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvLanguageName;

  private ItemSplashChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashChangeLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // This cast runs before id is assigned and needs no lookup, which is why no id is recorded
      // for it.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.tv_language_name;
      // The returned view is cast to TextView without a check, so a view of another class under
      // this id throws ClassCastException at this assignment.
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemSplashChangeLanguageBinding((ConstraintLayout) rootView, clLayout,
          tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
