/*
 * Binds the views of a reward user list screen to typed fields: a LinearLayout root holding a
 * RecyclerView, a CustomRefreshLayout and a CusToolBar title bar. inflate builds the tree from its
 * layout and hands it to bind. bind looks up recyclerView, refresh_layout and title_bar in that
 * order and returns a binding only when all three exist. A missing one produces a
 * NullPointerException naming its ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class DelivererRewardUserListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRefreshLayout refreshLayout;

  @NonNull
  public final CusToolBar titleBar;

  private DelivererRewardUserListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomRefreshLayout refreshLayout,
      @NonNull CusToolBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelivererRewardUserListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelivererRewardUserListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.deliverer_reward_user_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelivererRewardUserListActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recyclerView, unlike the other snake_case IDs, so the layout's view must carry
      // exactly that ID or this lookup fails.
      id = R.id.recyclerView;
      // The assignment fixes the expected type; a different view class under this ID fails with
      // ClassCastException rather than the missing-ID error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      CustomRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CusToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the LinearLayout cast requires the layout's
      // root to keep that type.
      return new DelivererRewardUserListActivityLayoutBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, titleBar);
    }
    // id is the last ID tried, so the message names the first child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
