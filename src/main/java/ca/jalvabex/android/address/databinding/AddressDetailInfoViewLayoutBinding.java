/*
 * Binds the address-detail info layout, an arrow image and five text views for title, detail,
 * point of interest, hint and error, to typed, non-null fields. inflate adds the layout's content
 * to a required parent and passes that parent to bind. bind checks the ids in a fixed order and
 * stops with a named exception at the first missing one. One text field uses a different class
 * from the other text fields, so its view must match that type.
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

public final class AddressDetailInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddressArrow;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  /**
   * Declared as the androidx AppCompatTextView, unlike the other text fields, which use the common
   * widgets class of the same simple name; the full package name keeps the two apart.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvAddressHint;

  @NonNull
  public final AppCompatTextView tvAddressInfoTitle;

  @NonNull
  public final AppCompatTextView tvAddressPoi;

  private AddressDetailInfoViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAddressArrow,
      @NonNull AppCompatTextView tvAddressDetail,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvAddressError,
      @NonNull AppCompatTextView tvAddressHint,
      @NonNull AppCompatTextView tvAddressInfoTitle,
      @NonNull AppCompatTextView tvAddressPoi) {
    this.rootView = rootView;
    this.ivAddressArrow = ivAddressArrow;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressError = tvAddressError;
    this.tvAddressHint = tvAddressHint;
    this.tvAddressInfoTitle = tvAddressInfoTitle;
    this.tvAddressPoi = tvAddressPoi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means this binding shares its root with whatever else the caller has
    // already placed in that container.
    inflater.inflate(R.layout.address_detail_info_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order: arrow, detail, error, hint, title, then point of interest.
      // That order decides which id is reported when several are missing.
      id = R.id.iv_address_arrow;
      AppCompatImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      // The cast here is to the androidx class, so the view under tv_address_error must be that
      // class or a subclass of it, or a ClassCastException is thrown at this line.
      androidx.appcompat.widget.AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      AppCompatTextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_address_info_title;
      AppCompatTextView tvAddressInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_poi;
      AppCompatTextView tvAddressPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPoi == null) {
        break missingId;
      }

      return new AddressDetailInfoViewLayoutBinding(rootView, ivAddressArrow, tvAddressDetail,
          tvAddressError, tvAddressHint, tvAddressInfoTitle, tvAddressPoi);
    }
    // Reached only through a break, so id names the first view in the order above that could not
    // be found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
