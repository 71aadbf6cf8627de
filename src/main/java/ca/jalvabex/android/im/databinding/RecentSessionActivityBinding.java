/*
 * Gives typed access to the app bar, session list RecyclerView and toolbar in the
 * recent_session_activity layout, whose root is a LinearLayout. Both inflate overloads build the
 * layout without attaching it, attach it only when asked, and then call bind. bind finds the three
 * children by ID in a fixed order and either returns the binding or throws on the first one it
 * cannot find.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.google.android.material.appbar.AppBarLayout;

public final class RecentSessionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvSessionList;

  @NonNull
  public final Toolbar toolbar;

  private RecentSessionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvSessionList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvSessionList = rvSessionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSessionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. A true attachToParent also requires a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recent_session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSessionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The recycler view is found under rv_session_list, unlike the menu activity binding, which
      // uses recycler_view. Each binding is therefore tied to the ID names in its own layout.
      id = R.id.rv_session_list;
      RecyclerView rvSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException after
      // all three lookups succeed.
      return new RecentSessionActivityBinding((LinearLayout) rootView, appBarLayout, rvSessionList,
          toolbar);
    }
    // Example: if only the toolbar is absent, id holds R.id.toolbar and the message ends with a
    // name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
