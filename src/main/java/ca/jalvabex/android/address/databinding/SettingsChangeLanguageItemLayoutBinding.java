/*
 * Binds a row whose ConstraintLayout root holds an AppCompatImageView and an AppCompatTextView.
 * bind checks the image first and the text second. It builds the binding when both exist and
 * otherwise throws a NullPointerException carrying the missing id's resource name. Either inflate
 * overload goes through bind, and getRoot returns the ConstraintLayout.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Bindings class for the layout file R.layout.settings_change_language_item_layout.
 */
public final class SettingsChangeLanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iv_select_status; it is the androidx AppCompatImageView, unlike the text view,
   * which comes from the app's common widgets package.
   */
  @NonNull
  public final AppCompatImageView ivSelectStatus;

  @NonNull
  public final AppCompatTextView tvLanguage;

  private SettingsChangeLanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectStatus, @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsChangeLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsChangeLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.settings_change_language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SettingsChangeLanguageItemLayoutBinding.bind(root);
  }

  @NonNull
  public static SettingsChangeLanguageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If iv_select_status is missing, bind stops at once without looking up tv_language, so only
    // that first missing id is reported.
    missingId: {
      id = R.id.iv_select_status;
      AppCompatImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }
      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }
      // Both children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new SettingsChangeLanguageItemLayoutBinding((ConstraintLayout) rootView,
          ivSelectStatus, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
