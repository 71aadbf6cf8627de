/*
 * Wraps the name-and-phone block of the address detail form, whose layout is inflated straight
 * into a caller's container, and holds typed references to its eleven child views. inflate adds
 * the layout's views to the given parent and then hands that parent to bind, so the parent itself
 * becomes the root. bind looks up each required id under the root in a fixed order. It either
 * builds the holder with all of them or throws, naming the first id it could not find. The fields
 * are final, so the references are fixed once bind succeeds.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.ClearEditTextView;
import com.jalvabex.ca.common.widgets.edittext.FormatEditTextView;

/**
 * 收货人名称和电话布局
 */
public final class AddressDetailNamePhoneLayoutBinding implements ViewBinding {
  /**
   * The root is the caller's parent container, not a view from the layout, because inflate
   * attaches the layout's children to that parent and then binds the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView countryCodeArrowIcon;

  @NonNull
  public final AppCompatImageView ivSelectGentleman;

  @NonNull
  public final AppCompatImageView ivSelectLady;

  @NonNull
  public final ClearEditTextView nameEditText;

  @NonNull
  public final FormatEditTextView phoneEditView;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvNameLabel;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final AppCompatTextView tvSelectGentleman;

  @NonNull
  public final AppCompatTextView tvSelectLady;

  @NonNull
  public final View vPhoneDivider;

  private AddressDetailNamePhoneLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView countryCodeArrowIcon,
      @NonNull AppCompatImageView ivSelectGentleman, @NonNull AppCompatImageView ivSelectLady,
      @NonNull ClearEditTextView nameEditText, @NonNull FormatEditTextView phoneEditView,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvNameLabel,
      @NonNull AppCompatTextView tvPhoneLabel, @NonNull AppCompatTextView tvSelectGentleman,
      @NonNull AppCompatTextView tvSelectLady, @NonNull View vPhoneDivider) {
    this.rootView = rootView;
    this.countryCodeArrowIcon = countryCodeArrowIcon;
    this.ivSelectGentleman = ivSelectGentleman;
    this.ivSelectLady = ivSelectLady;
    this.nameEditText = nameEditText;
    this.phoneEditView = phoneEditView;
    this.tvCountryCode = tvCountryCode;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSelectGentleman = tvSelectGentleman;
    this.tvSelectLady = tvSelectLady;
    this.vPhoneDivider = vPhoneDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailNamePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent" rather than later
    // inside the inflater, since the @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the inflated views to parent and
    // returns parent, so its return value is not needed here.
    inflater.inflate(R.layout.address_detail_name_phone_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailNamePhoneLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup breaks out of the
    // labelled block it still names the missing view for the message below.
    int id;
    // On the first null, each step jumps to the code after this block, so later ids are never
    // searched and the views already found are dropped; only a full set reaches the constructor.
    missingId: {
      id = R.id.country_code_arrow_icon;
      AppCompatImageView countryCodeArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_gentleman;
      AppCompatImageView ivSelectGentleman = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGentleman == null) {
        break missingId;
      }

      id = R.id.iv_select_lady;
      AppCompatImageView ivSelectLady = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLady == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      ClearEditTextView nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_view;
      FormatEditTextView phoneEditView = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditView == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      AppCompatTextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_gentleman;
      AppCompatTextView tvSelectGentleman = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGentleman == null) {
        break missingId;
      }

      id = R.id.tv_select_lady;
      AppCompatTextView tvSelectLady = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLady == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      return new AddressDetailNamePhoneLayoutBinding(rootView, countryCodeArrowIcon,
          ivSelectGentleman, ivSelectLady, nameEditText, phoneEditView, tvCountryCode, tvNameLabel,
          tvPhoneLabel, tvSelectGentleman, tvSelectLady, vPhoneDivider);
    }
    // Example: if tv_name_label is absent, the first six lookups succeed, id is left at
    // R.id.tv_name_label, and the message ends with that id's full resource name. The local
    // variable shares its name with the label, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
