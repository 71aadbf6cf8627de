/*
 * Wraps a layout whose whole content is one text view at its root, so the binding holds that
 * single reference and bind has no children to find. The inflate overloads inflate the layout and
 * pass its root to bind, which rejects null and casts.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerRecordsItemHeaderRenewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private VipManagerRecordsItemHeaderRenewLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRecordsItemHeaderRenewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRecordsItemHeaderRenewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater pick layout params suited to
    // that parent. A true attachToParent then needs parent to be non-null.
    View root = inflater.inflate(R.layout.vip_manager_records_item_header_renew_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRecordsItemHeaderRenewLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message rootView, instead of surfacing from a later use
    // of the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not an AppCompatTextView.
    return new VipManagerRecordsItemHeaderRenewLayoutBinding((AppCompatTextView) rootView);
  }
}
