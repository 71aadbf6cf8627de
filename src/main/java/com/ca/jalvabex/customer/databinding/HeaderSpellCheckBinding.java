/*
 * Binds header_spell_check, whose root is a SpellCheckView that is also exposed as tvSpellCheck.
 * Because the root and the field are the same object, bind does no child search and only checks
 * for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SpellCheckView;

public final class HeaderSpellCheckBinding implements ViewBinding {
  @NonNull
  private final SpellCheckView rootView;

  @NonNull
  public final SpellCheckView tvSpellCheck;

  private HeaderSpellCheckBinding(@NonNull SpellCheckView rootView,
      @NonNull SpellCheckView tvSpellCheck) {
    this.rootView = rootView;
    this.tvSpellCheck = tvSpellCheck;
  }

  @Override
  @NonNull
  public SpellCheckView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSpellCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSpellCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_spell_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSpellCheckBinding bind(@NonNull View rootView) {
    // No lookup runs that would catch a null root, and a cast of null passes, so the check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than SpellCheckView throws ClassCastException here.
    SpellCheckView tvSpellCheck = (SpellCheckView) rootView;

    return new HeaderSpellCheckBinding((SpellCheckView) rootView, tvSpellCheck);
  }
}
