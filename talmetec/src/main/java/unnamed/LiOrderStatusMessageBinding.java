/*
 * Binds the order-status message row, which exposes no child views: the binding only holds and
 * returns its LinearLayout root, and inflate reduces to inflating the layout and wrapping the
 * result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/li_order_status_message.xml that the code binds. */
public final class LiOrderStatusMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiOrderStatusMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrderStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrderStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the new row; it is added to parent only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.li_order_status_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrderStatusMessageBinding bind(@NonNull View rootView) {
    // Nothing is looked up here, so no view can be reported missing; the only failure is a root
    // that is not a LinearLayout.
    return new LiOrderStatusMessageBinding((LinearLayout) rootView);
  }
}
