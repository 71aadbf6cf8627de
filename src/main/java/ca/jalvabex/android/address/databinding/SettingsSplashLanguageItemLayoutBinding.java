/*
 * Binds a row whose ConstraintLayout root contains a LinearLayoutCompat under ll_label and an
 * AppCompatTextView under tv_language. bind looks up ll_label, then tv_language. It returns a
 * binding holding both, or throws a NullPointerException carrying the resource name of the first
 * one it could not find. Both inflate overloads inflate the layout detached and hand the result to
 * bind.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Bindings class for the layout file R.layout.settings_splash_language_item_layout.
 */
public final class SettingsSplashLanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a container; bind only checks that a view with this id exists, not what it holds.
   */
  @NonNull
  public final LinearLayoutCompat llLabel;

  @NonNull
  public final AppCompatTextView tvLanguage;

  private SettingsSplashLanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLabel, @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSplashLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSplashLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only when attachToParent is true keeps
    // the view from being added to parent twice.
    View root = inflater.inflate(R.layout.settings_splash_language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SettingsSplashLanguageItemLayoutBinding.bind(root);
  }

  @NonNull
  public static SettingsSplashLanguageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_label;
      LinearLayoutCompat llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }
      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsSplashLanguageItemLayoutBinding((ConstraintLayout) rootView, llLabel,
          tvLanguage);
    }
    // id still holds the failed lookup, so a tree lacking ll_label produces a message ending in
    // id/ll_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
