/*
 * Binds the ft_im_encrypted_mobile_country_code_item_layout tree, a ConstraintLayout root with two
 * text views for a code and a name. inflate builds the tree and passes its root to bind. bind
 * finds both views by ID and returns an immutable binding, or throws naming the first view it
 * could not find.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtImEncryptedMobileCountryCodeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvCountryName;

  private FtImEncryptedMobileCountryCodeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied
    // to any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item's root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ft_im_encrypted_mobile_country_code_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtImEncryptedMobileCountryCodeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_country_code is checked first; if it is present but tv_country_name is absent, the second
    // break leaves id as tv_country_name, and that name appears in the message.
    missingId: {
      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout for the cast.
      return new FtImEncryptedMobileCountryCodeItemLayoutBinding((ConstraintLayout) rootView,
          tvCountryCode, tvCountryName);
    }
    // The resource name of the failing ID is looked up only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
