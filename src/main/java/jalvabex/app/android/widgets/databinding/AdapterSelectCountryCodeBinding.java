/*
 * Gives typed access to the two text views of the adapter_select_country_code row layout. inflate
 * creates the row and passes it to bind. bind checks that both views exist, and otherwise throws
 * with the resource name of the one that is missing. The row is left detached unless the caller
 * asks to attach it.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class AdapterSelectCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView countryNameTv;

  private AdapterSelectCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCodeTv, @NonNull TextView countryNameTv) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.countryNameTv = countryNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added at once, which needs a non-null parent. When
    // it is false, adding the view is left to the caller.
    View root = inflater.inflate(R.layout.adapter_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectCountryCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // country_code_tv is checked first, so when both views are absent the exception names
      // country_code_tv.
      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AdapterSelectCountryCodeBinding((ConstraintLayout) rootView, countryCodeTv,
          countryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
