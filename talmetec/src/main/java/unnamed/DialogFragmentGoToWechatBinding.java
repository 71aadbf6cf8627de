/*
 * Binds the three views of its layout, a check box and two buttons, to final, non-null fields.
 * inflate inflates the layout and passes its root to bind. bind finds each id beneath that root,
 * stops with a NullPointerException at the first one that is absent, and casts the root to
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/dialog_fragment_go_to_wechat.xml that the code binds. */
public final class DialogFragmentGoToWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores the view, not its checked state, so reading the check box always gives its
   * current state.
   */
  @NonNull
  public final CheckBox chNoRemind;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnJoin;

  private DialogFragmentGoToWechatBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chNoRemind, @NonNull Button btnCancel, @NonNull Button btnJoin) {
    this.rootView = rootView;
    this.chNoRemind = chNoRemind;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGoToWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGoToWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root as the returned view; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_go_to_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGoToWechatBinding bind(@NonNull View rootView) {
    // Checked in the order check box, cancel, join; the first missing id is the one the exception
    // names.
    CheckBox chNoRemind = ViewBindings.findChildViewById(rootView, R.id.ch_no_remind);
    if (chNoRemind == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ch_no_remind)));
    }
    Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }
    Button btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
    if (btnJoin == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_join)));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogFragmentGoToWechatBinding((LinearLayout) rootView, chNoRemind, btnCancel, btnJoin);
  }
}
