/*
 * Holds a single tag item whose whole layout is one AppCompatTextView, so the root is the only
 * view. inflate creates it unattached or adds it to a parent, and bind just casts the root.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 详细文本地址标签条目布局
 */
public final class AddressDetailTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AddressDetailTagItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tag view for the caller to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.address_detail_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailTagItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressDetailTagItemLayoutBinding((AppCompatTextView) rootView);
  }
}
