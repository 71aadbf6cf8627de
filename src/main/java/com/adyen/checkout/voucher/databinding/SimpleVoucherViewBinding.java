/*
 * Finds the logo image, description text and download text of a simple voucher layout and keeps
 * them as typed fields. inflate puts the layout's views directly into the given parent and binds
 * that parent, so the parent acts as the root. bind looks the three ids up in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException with that id's resource
 * name.
 */
package com.adyen.checkout.voucher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.voucher.R;

public final class SimpleVoucherViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDownload;

  private SimpleVoucherViewBinding(@NonNull View rootView, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDownload) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewDescription = textViewDescription;
    this.textViewDownload = textViewDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the annotation alone does not prevent it
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means the views end up as children of parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.simple_voucher_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleVoucherViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is reassigned before each of the three lookups. For example, if the logo and description
    // are found but textView_download is not, the break leaves id holding textView_download, and
    // the message names it.
    missingId: {
      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_download;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      // Reached only after all three lookups have succeeded.
      return new SimpleVoucherViewBinding(rootView, imageViewLogo, textViewDescription,
          textViewDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
