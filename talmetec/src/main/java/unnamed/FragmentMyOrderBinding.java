/*
 * Covers the order list layout: a FrameLayout root containing a SwipeRefreshLayout, an order
 * RecyclerView, an info text view and a loading container. inflate turns the layout resource into
 * a view tree and calls bind. bind finds the four ids in order and throws a NullPointerException
 * naming the first absent one, so a returned instance holds four non-null children plus the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_my_order.xml that the code binds. */
public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id anywhere below the root, so it need not be a direct child of the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout llLoading;

  private FragmentMyOrderBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView rvOrder, @NonNull TextView infoTextView, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.rvOrder = rvOrder;
    this.infoTextView = infoTextView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, R.id.swipe_container);
    if (swipeContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipe_container)));
    }
    // Checked only once swipe_container was found.
    RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, R.id.rv_order);
    if (rvOrder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_order)));
    }
    TextView infoTextView = ViewBindings.findChildViewById(rootView, R.id.info_text_view);
    if (infoTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_text_view)));
    }
    // Declared LinearLayout, so a view with this id of another class fails with ClassCastException
    // rather than reaching the null check.
    LinearLayout llLoading = ViewBindings.findChildViewById(rootView, R.id.ll_loading);
    if (llLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_loading)));
    }
    // Casts the caller's view, so the layout root must be a FrameLayout.
    return new FragmentMyOrderBinding((FrameLayout) rootView, swipeContainer, rvOrder, infoTextView, llLoading);
  }
}
