/*
 * Wraps a layout whose root is a single AppCompatTextView with no bound children, so the binding
 * exposes only that root. Both inflate overloads end in bind, which checks for null and casts the
 * view without any ID lookup.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSaleGoodTagFreeChargeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AfterSaleGoodTagFreeChargeBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleGoodTagFreeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleGoodTagFreeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_sale_good_tag_free_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleGoodTagFreeChargeBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and yield a binding with a null root; here it
    // fails at once with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View of another type fails with ClassCastException here.
    return new AfterSaleGoodTagFreeChargeBinding((AppCompatTextView) rootView);
  }
}
