/*
 * Holds a typed reference to a layout made of one text view as its root. inflate produces the view
 * and passes it to bind, which only verifies it is non-null and casts it, since there are no
 * children to look up. getRoot hands the same text view back.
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

public final class VipManagerRecordsItemHeaderTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private VipManagerRecordsItemHeaderTitleLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRecordsItemHeaderTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRecordsItemHeaderTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params but is not attached here. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_manager_records_item_header_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRecordsItemHeaderTitleLayoutBinding bind(@NonNull View rootView) {
    // A null rootView fails right away with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an AppCompatTextView makes this cast throw ClassCastException.
    return new VipManagerRecordsItemHeaderTitleLayoutBinding((AppCompatTextView) rootView);
  }
}
