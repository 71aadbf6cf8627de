/*
 * Wraps the order status layout: a LinearLayout root, a LinearLayout content area and a primary
 * button. inflate turns the layout into a view tree and hands it to bind, which resolves
 * ll_order_status_content and primary_button in that order. The first missing id raises a
 * NullPointerException whose message carries the resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_order_status.xml that the code binds. */
public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatusContent;

  @NonNull
  public final Button primaryButton;

  private FragmentOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrderStatusContent, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.llOrderStatusContent = llOrderStatusContent;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the explicit addView below does the attaching, so the
    // method returns the layout root even when parent is given.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    LinearLayout llOrderStatusContent = ViewBindings.findChildViewById(rootView, R.id.ll_order_status_content);
    if (llOrderStatusContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_order_status_content)));
    }
    Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
    }
    // The layout root must be a LinearLayout for this cast to succeed.
    return new FragmentOrderStatusBinding((LinearLayout) rootView, llOrderStatusContent, primaryButton);
  }
}
