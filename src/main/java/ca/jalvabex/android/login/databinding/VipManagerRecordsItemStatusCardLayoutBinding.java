/*
 * Wraps the vip_manager_records_item_status_card_layout resource, whose top view is itself a
 * VipManagerStatusCardView, and exposes only that root with no child fields. inflate builds the
 * view, optionally adds it to a parent, and hands it to bind, which rejects null and casts.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.manager.widgets.VipManagerStatusCardView;

public final class VipManagerRecordsItemStatusCardLayoutBinding implements ViewBinding {
  @NonNull
  private final VipManagerStatusCardView rootView;

  private VipManagerRecordsItemStatusCardLayoutBinding(@NonNull VipManagerStatusCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VipManagerStatusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRecordsItemStatusCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRecordsItemStatusCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_manager_records_item_status_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRecordsItemStatusCardLayoutBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check bind would return a binding whose
    // getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a VipManagerStatusCardView.
    return new VipManagerRecordsItemStatusCardLayoutBinding((VipManagerStatusCardView) rootView);
  }
}
