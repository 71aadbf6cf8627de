/*
 * Pairs the order detail layout with its views: a LinearLayout root holding a container for order
 * items and a SubTotalView. inflate builds the tree and calls bind, which looks up
 * order_items_container and then sub_total_view. bind throws a NullPointerException naming the
 * first one absent, and otherwise builds the instance through the private constructor.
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
import com.talmetec.talmetec.view.checkout.SubTotalView;

/** The views of layout/fragment_order_detail.xml that the code binds. */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItemsContainer;

  /**
   * A custom view type; bind only finds and casts it, without configuring it.
   */
  @NonNull
  public final SubTotalView subTotalView;

  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderItemsContainer, @NonNull SubTotalView subTotalView) {
    this.rootView = rootView;
    this.orderItemsContainer = orderItemsContainer;
    this.subTotalView = subTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching. The branch
    // below attaches only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    LinearLayout orderItemsContainer = ViewBindings.findChildViewById(rootView, R.id.order_items_container);
    if (orderItemsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.order_items_container)));
    }
    // Reached only if order_items_container was found; the declared SubTotalView type makes a
    // wrongly typed view fail with ClassCastException.
    SubTotalView subTotalView = ViewBindings.findChildViewById(rootView, R.id.sub_total_view);
    if (subTotalView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_total_view)));
    }
    return new FragmentOrderDetailBinding((LinearLayout) rootView, orderItemsContainer, subTotalView);
  }
}
