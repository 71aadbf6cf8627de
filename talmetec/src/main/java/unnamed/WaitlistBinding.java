/*
 * Binds the waitlist item, a LinearLayout holding a parties text and a leave button. inflate
 * creates the view from item_waitlist and calls bind. bind resolves both children by ID in order
 * and throws NullPointerException naming the first one not found.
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

/** The views of layout/item_waitlist.xml that the code binds. */
public final class WaitlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partiesText;

  /**
   * Only the reference is held; no click listener is set here.
   */
  @NonNull
  public final Button leaveButton;

  private WaitlistBinding(@NonNull LinearLayout rootView, @NonNull TextView partiesText, @NonNull Button leaveButton) {
    this.rootView = rootView;
    this.partiesText = partiesText;
    this.leaveButton = leaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the item gets no parent
    // layout params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_waitlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitlistBinding bind(@NonNull View rootView) {
    TextView partiesText = ViewBindings.findChildViewById(rootView, R.id.parties_text);
    if (partiesText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.parties_text)));
    }
    Button leaveButton = ViewBindings.findChildViewById(rootView, R.id.leave_button);
    if (leaveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.leave_button)));
    }
    return new WaitlistBinding((LinearLayout) rootView, partiesText, leaveButton);
  }
}
