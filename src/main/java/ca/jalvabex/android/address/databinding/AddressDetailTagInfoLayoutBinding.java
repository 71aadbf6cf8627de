/*
 * Wraps the address tag section, a label and an AdapterLinearlayout, inflated directly into a
 * caller-supplied container that then serves as the root. inflate attaches the layout to the
 * parent and binds the parent. bind finds both children under the root or throws for the first
 * missing id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 地址标签信息布局
 */
public final class AddressDetailTagInfoLayoutBinding implements ViewBinding {
  /**
   * This is the caller's container, so getRoot returns a view that may also hold children from
   * outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearlayout flAddressTag;

  @NonNull
  public final AppCompatTextView tvAddressDetailTagLabel;

  private AddressDetailTagInfoLayoutBinding(@NonNull View rootView,
      @NonNull AdapterLinearlayout flAddressTag,
      @NonNull AppCompatTextView tvAddressDetailTagLabel) {
    this.rootView = rootView;
    this.flAddressTag = flAddressTag;
    this.tvAddressDetailTagLabel = tvAddressDetailTagLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailTagInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check is needed because the annotation does not prevent a null argument at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.address_detail_tag_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailTagInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flAddressTag is looked up first; if it is missing, the label is never searched and the
      // error names fl_address_tag.
      id = R.id.fl_address_tag;
      AdapterLinearlayout flAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (flAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_tag_label;
      AppCompatTextView tvAddressDetailTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailTagLabel == null) {
        break missingId;
      }

      return new AddressDetailTagInfoLayoutBinding(rootView, flAddressTag, tvAddressDetailTagLabel);
    }
    // id holds whichever lookup returned null, and its resource name is appended to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
