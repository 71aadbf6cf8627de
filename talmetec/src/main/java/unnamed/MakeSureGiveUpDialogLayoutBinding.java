/*
 * Holds the views of a dialog layout with one message text and two buttons, so callers reach them
 * as fields instead of looking each up by ID. Either call inflate, which builds the layout and
 * hands the new root to bind, or pass a root you already have straight to bind. bind checks every
 * required view before it builds the instance, so a binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/make_sure_give_up_dialog_layout.xml that the code binds. */
public final class MakeSureGiveUpDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnShare;

  private MakeSureGiveUpDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView subMessage, @NonNull Button btnCancel, @NonNull Button btnShare) {
    this.rootView = rootView;
    this.subMessage = subMessage;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeSureGiveUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes in the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeSureGiveUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds layout params for the root, and false keeps it
    // detached. The step below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.make_sure_give_up_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeSureGiveUpDialogLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants. Views are looked up in turn, and the
    // first missing one throws with its full resource name, ending in ":id/sub_message" for this
    // one.
    TextView subMessage = ViewBindings.findChildViewById(rootView, R.id.sub_message);
    if (subMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_message)));
    }
    Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }
    Button btnShare = ViewBindings.findChildViewById(rootView, R.id.btn_share);
    if (btnShare == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_share)));
    }
    return new MakeSureGiveUpDialogLayoutBinding((LinearLayout) rootView, subMessage, btnCancel, btnShare);
  }
}
