/*
 * Ties the address-entry layout to its views: a LinearLayout root holding an auto-complete street
 * field, two text inputs, a map container, a covering view and two custom buttons. A caller gets
 * an instance through inflate, which builds the tree and calls bind, or through bind alone for a
 * tree that already exists. bind resolves the seven ids in a fixed order and throws on the first
 * that is absent, so a caller gets either all seven views or an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CHOButton;
import com.talmetec.talmetec.view.TextInputAutoCompleteTextView;

/** The views of layout/fragment_enter_address.xml that the code binds. */
public final class FragmentEnterAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputAutoCompleteTextView etStreetAddress;

  @NonNull
  public final TextInputEditText etEpt;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final LinearLayout llMap;

  /**
   * Typed as plain View, so any view class may carry the view_cover id; only its presence is
   * checked.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final CHOButton btnSave;

  @NonNull
  public final CHOButton btnConfirm;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentEnterAddressBinding(@NonNull LinearLayout rootView, @NonNull TextInputAutoCompleteTextView etStreetAddress, @NonNull TextInputEditText etEpt, @NonNull TextInputEditText etZipCode, @NonNull LinearLayout llMap, @NonNull View viewCover, @NonNull CHOButton btnSave, @NonNull CHOButton btnConfirm) {
    this.rootView = rootView;
    this.etStreetAddress = etStreetAddress;
    this.etEpt = etEpt;
    this.etZipCode = etZipCode;
    this.llMap = llMap;
    this.viewCover = viewCover;
    this.btnSave = btnSave;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lends its layout params to the inflated root. The inflater is told not
    // to attach, so the returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_enter_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterAddressBinding bind(@NonNull View rootView) {
    // The generic findChildViewById takes its target type from this declaration, so a view with
    // the id but an incompatible class fails with ClassCastException here rather than returning
    // null.
    TextInputAutoCompleteTextView etStreetAddress = ViewBindings.findChildViewById(rootView, R.id.et_street_address);
    if (etStreetAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_street_address)));
    }
    TextInputEditText etEpt = ViewBindings.findChildViewById(rootView, R.id.et_ept);
    if (etEpt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_ept)));
    }
    TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, R.id.et_zip_code);
    if (etZipCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_zip_code)));
    }
    LinearLayout llMap = ViewBindings.findChildViewById(rootView, R.id.ll_map);
    if (llMap == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_map)));
    }
    View viewCover = ViewBindings.findChildViewById(rootView, R.id.view_cover);
    if (viewCover == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_cover)));
    }
    CHOButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
    if (btnSave == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
    }
    // Reached only when the six earlier lookups succeeded. The message comes from getResourceName,
    // so it names the full resource (package, type and entry) rather than the bare int id.
    CHOButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    if (btnConfirm == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_confirm)));
    }
    return new FragmentEnterAddressBinding((LinearLayout) rootView, etStreetAddress, etEpt, etZipCode, llMap, viewCover, btnSave, btnConfirm);
  }
}
