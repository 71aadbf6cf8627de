/*
 * Binds header_spell_check_ch the same way. Its root is a SpellCheckView exposed twice, through
 * getRoot and as tvSpellCheck, and bind only casts it without a child search. It differs from the
 * header_spell_check binding only in the layout resource it inflates.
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

public final class HeaderSpellCheckChBinding implements ViewBinding {
  @NonNull
  private final SpellCheckView rootView;

  @NonNull
  public final SpellCheckView tvSpellCheck;

  private HeaderSpellCheckChBinding(@NonNull SpellCheckView rootView,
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
  public static HeaderSpellCheckChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSpellCheckChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that when asked, so bind sees the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.header_spell_check_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSpellCheckChBinding bind(@NonNull View rootView) {
    // There is no lookup to fail, so without this check a null root would be cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, not the null check's message.
    SpellCheckView tvSpellCheck = (SpellCheckView) rootView;

    return new HeaderSpellCheckChBinding((SpellCheckView) rootView, tvSpellCheck);
  }
}
