/*
 * Binds the bottom sheet that offers another free trial: a dismiss icon, a description text and
 * the button that asks for the trial, inside a linear layout root. inflate reads the layout and
 * delegates to bind. bind looks up each view below the root by id, in the order the fields are
 * declared. The first view it misses ends the call with a NullPointerException naming that id. The
 * resulting holder keeps the views for as long as it is used and returns the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/bottom_sheet_re_enroll_another_free_trial.xml that the code binds. */
public final class BottomSheetReEnrollAnotherFreeTrialBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnGetAnotherTrial;

  private BottomSheetReEnrollAnotherFreeTrialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss, @NonNull TextView tvDescription, @NonNull Button btnGetAnotherTrial) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvDescription = tvDescription;
    this.btnGetAnotherTrial = btnGetAnotherTrial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReEnrollAnotherFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReEnrollAnotherFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_re_enroll_another_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReEnrollAnotherFreeTrialBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants but not the root itself, so an id set on the root
    // counts as missing. With duplicate ids, the match in the earliest child's subtree wins.
    ImageView ivDismiss = ViewBindings.findChildViewById(rootView, R.id.iv_dismiss);
    if (ivDismiss == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_dismiss)));
    }
    TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_description)));
    }
    Button btnGetAnotherTrial = ViewBindings.findChildViewById(rootView, R.id.btn_get_another_trial);
    if (btnGetAnotherTrial == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_get_another_trial)));
    }
    return new BottomSheetReEnrollAnotherFreeTrialBinding((LinearLayout) rootView, ivDismiss, tvDescription, btnGetAnotherTrial);
  }
}
