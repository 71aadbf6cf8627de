/*
 * Inflates or wraps the promo code entry layout, finding its code input, submit button and
 * progress bar and holding them in final fields. Every path ends in bind, so a returned binding
 * always carries all three views and a LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_promocode_choosing.xml that the code binds. */
public final class FragmentPromocodeChoosingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind, once each view has been found and checked.
   */
  private FragmentPromocodeChoosingBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputCode, @NonNull Button submitButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodeChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodeChoosingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached by the inflater itself;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_promocode_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeChoosingBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; a missing one throws NullPointerException naming its
    // resource before the next is searched.
    EditText etInputCode = ViewBindings.findChildViewById(rootView, R.id.et_input_code);
    if (etInputCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_input_code)));
    }
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submit_button)));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
    }
    // Throws ClassCastException if the bound root is not a LinearLayout.
    return new FragmentPromocodeChoosingBinding((LinearLayout) rootView, etInputCode, submitButton, progressBar);
  }
}
