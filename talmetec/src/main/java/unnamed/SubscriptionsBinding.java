/*
 * Holds the two views of the subscriptions layout, a RecyclerView and a ProgressBar under a
 * FrameLayout root. Callers inflate the layout, or bind a view they already hold; bind checks both
 * ids before the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/subscriptions.xml that the code binds. */
public final class SubscriptionsBinding implements ViewBinding {
  /**
   * The FrameLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final ProgressBar pbLoading;

  private SubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSubscriptions, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.rvSubscriptions = rvSubscriptions;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding happens below, and only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    // The RecyclerView is checked first; if it is missing, the ProgressBar is never looked up.
    RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, R.id.rv_subscriptions);
    if (rvSubscriptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_subscriptions)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    // Throws ClassCastException when the view passed in is not a FrameLayout.
    return new SubscriptionsBinding((FrameLayout) rootView, rvSubscriptions, pbLoading);
  }
}
