/*
 * Binds a label layout that holds a single text view, extra_label_info, under a LinearLayout root.
 * inflate ends in bind, which finds that view or throws.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutExtraLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView extraLabelInfo;

  private LayoutExtraLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView extraLabelInfo) {
    this.rootView = rootView;
    this.extraLabelInfo = extraLabelInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent; addView
    // then attaches it when that is requested.
    View root = inflater.inflate(R.layout.layout_extra_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraLabelBinding bind(@NonNull View rootView) {
    // With only one required view, there is no labeled block: a failed lookup throws at once,
    // naming extra_label_info through getResourceName.
    int id = R.id.extra_label_info;
    AppCompatTextView extraLabelInfo = ViewBindings.findChildViewById(rootView, id);
    if (extraLabelInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new LayoutExtraLabelBinding((LinearLayout) rootView, extraLabelInfo);
  }
}
