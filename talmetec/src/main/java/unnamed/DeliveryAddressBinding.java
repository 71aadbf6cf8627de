/*
 * Collects the views of the delivery address layout into one object with final, non-null fields: a
 * toolbar, three text entry fields, a map container, a cover view and a save button. Callers
 * either inflate the layout through inflate, which hands its root to bind, or pass an existing
 * root straight to bind. bind resolves each id below that root in turn and throws on the first one
 * that is absent. A binding therefore exists only when all seven views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CHOButton;
import com.talmetec.talmetec.view.TextInputAutoCompleteTextView;

/** The views of layout/delivery_address.xml that the code binds. */
public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The lookup in bind is an unchecked generic cast, so if the view under et_street_address is of
   * another class, the assignment there throws ClassCastException instead of giving null.
   */
  @NonNull
  public final TextInputAutoCompleteTextView etStreetAddress;

  @NonNull
  public final TextInputEditText etEpt;

  @NonNull
  public final TextInputEditText etZipCode;

  /**
   * The binding only finds this container and adds no children to it.
   */
  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final View viewCover;

  @NonNull
  public final CHOButton saveButton;

  private DeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputAutoCompleteTextView etStreetAddress, @NonNull TextInputEditText etEpt, @NonNull TextInputEditText etZipCode, @NonNull LinearLayout llMap, @NonNull View viewCover, @NonNull CHOButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etStreetAddress = etStreetAddress;
    this.etEpt = etEpt;
    this.etZipCode = etZipCode;
    this.llMap = llMap;
    this.viewCover = viewCover;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root; attaching, if asked for,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    // Views are resolved in declaration order, so a missing toolbar id throws before any other id
    // is checked; the message names the full resource name.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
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
    // As with the other typed lookups, a view of a class other than CHOButton under save_button
    // throws ClassCastException at this assignment.
    CHOButton saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_button)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DeliveryAddressBinding((LinearLayout) rootView, toolbar, etStreetAddress, etEpt, etZipCode, llMap, viewCover, saveButton);
  }
}
