/*
 * Binds the address-detail icon layout, an image and its title text, to two typed, non-null
 * fields. inflate attaches the layout's content to a required parent and passes that parent to
 * bind, which finds both views by id. If either view is missing, bind throws an exception naming
 * that id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailIconViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddressDetailIcon;

  @NonNull
  public final AppCompatTextView tvAddressDetailIconTitle;

  private AddressDetailIconViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAddressDetailIcon,
      @NonNull AppCompatTextView tvAddressDetailIconTitle) {
    this.rootView = rootView;
    this.ivAddressDetailIcon = ivAddressDetailIcon;
    this.tvAddressDetailIconTitle = tvAddressDetailIconTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailIconViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content goes straight into parent, so getRoot later returns the same container the
    // caller supplied.
    inflater.inflate(R.layout.address_detail_icon_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailIconViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are resolved under rootView, so this view must sit inside the container passed in, not
      // be that container itself.
      id = R.id.iv_address_detail_icon;
      AppCompatImageView ivAddressDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_icon_title;
      AppCompatTextView tvAddressDetailIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailIconTitle == null) {
        break missingId;
      }

      return new AddressDetailIconViewLayoutBinding(rootView, ivAddressDetailIcon,
          tvAddressDetailIconTitle);
    }
    // Only a failed lookup gets here, with id still set to the view that step was searching for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
