/*
 * Binds a layout consisting of one AppCompatTextView root; getRoot returns that text view
 * directly. Inflation goes through the three-argument overload and then bind, which needs no ID
 * lookups.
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

public final class AfterSaleGoodTagNormalBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AfterSaleGoodTagNormalBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleGoodTagNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleGoodTagNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_sale_good_tag_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleGoodTagNormalBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast below and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The argument itself must be the text view; passing a container that merely holds one throws
    // ClassCastException.
    return new AfterSaleGoodTagNormalBinding((AppCompatTextView) rootView);
  }
}
