/*
 * Wraps an inflated tree whose root is itself a RecyclerView, so there are no child lookups.
 * inflate builds the view, optionally attaches it, and bind only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_dine_in_vouchers.xml that the code binds. */
public final class DineInVoucherBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private DineInVoucherBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added afterwards. A non-null parent still supplies
    // layout params for the root, and the caller decides whether it is attached. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dine_in_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInVoucherBinding bind(@NonNull View rootView) {
    // No id check is made here. A root that is not a RecyclerView fails with ClassCastException.
    return new DineInVoucherBinding((RecyclerView) rootView);
  }
}
