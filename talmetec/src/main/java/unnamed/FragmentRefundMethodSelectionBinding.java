/*
 * Inflates or wraps the refund method selection layout and checks that its title text, methods
 * list, progress bar and submit button exist, keeping them as public final fields. Both inflate
 * overloads pass the new root to bind, so callers get either a binding with all four views or an
 * exception naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_refund_method_selection.xml that the code binds. */
public final class FragmentRefundMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefundTitle;

  @NonNull
  public final RecyclerView rvRefundMethods;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final Button btnSubmit;

  /**
   * Reached only through bind, which guarantees every argument is non-null.
   */
  private FragmentRefundMethodSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRefundTitle, @NonNull RecyclerView rvRefundMethods, @NonNull ProgressBar pbProcess, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.tvRefundTitle = tvRefundTitle;
    this.rvRefundMethods = rvRefundMethods;
    this.pbProcess = pbProcess;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundMethodSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is asked for, so the parent only shapes the
    // layout params; addView below does the attaching and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.fragment_refund_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundMethodSelectionBinding bind(@NonNull View rootView) {
    // Each view is searched among the root's descendants; the title is checked first, so if both
    // title and list are absent the message names the title.
    TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, R.id.tv_refund_title);
    if (tvRefundTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_refund_title)));
    }
    RecyclerView rvRefundMethods = ViewBindings.findChildViewById(rootView, R.id.rv_refund_methods);
    if (rvRefundMethods == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_refund_methods)));
    }
    ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, R.id.pb_process);
    if (pbProcess == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_process)));
    }
    Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
    if (btnSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_submit)));
    }
    // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
    // lookups have passed.
    return new FragmentRefundMethodSelectionBinding((LinearLayout) rootView, tvRefundTitle, rvRefundMethods, pbProcess, btnSubmit);
  }
}
