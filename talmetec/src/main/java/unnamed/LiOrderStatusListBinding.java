/*
 * Binds the order-status list row, whose LinearLayout root holds one ItemizedTextView. Both
 * inflate overloads delegate to bind, which finds that view by id or throws, so a returned binding
 * always holds both references.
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
import com.talmetec.talmetec.view.ItemizedTextView;

/** The views of layout/li_order_status_list.xml that the code binds. */
public final class LiOrderStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemizedTextView orderStatusList;

  /**
   * Reached only from bind, after orderStatusList was found.
   */
  private LiOrderStatusListBinding(@NonNull LinearLayout rootView, @NonNull ItemizedTextView orderStatusList) {
    this.rootView = rootView;
    this.orderStatusList = orderStatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrderStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrderStatusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; parent only supplies layout
    // params, and attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.li_order_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrderStatusListBinding bind(@NonNull View rootView) {
    ItemizedTextView orderStatusList = ViewBindings.findChildViewById(rootView, R.id.order_status_list);
    // Throws with the id's resource name instead of returning a binding with a null field.
    if (orderStatusList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.order_status_list)));
    }
    // Fails with ClassCastException if rootView is not a LinearLayout.
    return new LiOrderStatusListBinding((LinearLayout) rootView, orderStatusList);
  }
}
