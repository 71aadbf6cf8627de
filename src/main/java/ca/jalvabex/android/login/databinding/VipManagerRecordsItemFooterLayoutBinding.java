/*
 * Binds a layout whose root is itself a single text view, with no child views to look up, so bind
 * only checks for null and casts. inflate creates the view and hands it to bind, and getRoot
 * returns that text view.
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

public final class VipManagerRecordsItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private VipManagerRecordsItemFooterLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRecordsItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRecordsItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vip_manager_records_item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRecordsItemFooterLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any view type other than AppCompatTextView throws ClassCastException here.
    return new VipManagerRecordsItemFooterLayoutBinding((AppCompatTextView) rootView);
  }
}
