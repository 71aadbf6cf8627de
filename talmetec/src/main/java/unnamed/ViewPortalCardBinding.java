/*
 * Wraps one inflated portal card, a LinearLayout whose eight child views (an icon, four texts, a
 * RecyclerView, a divider and a button) are exposed as final fields. Either inflate overload ends
 * in the three-argument one. That one inflates the card, adds it to the parent when asked and
 * calls bind. bind resolves every child by ID before building the instance, so a returned instance
 * never holds a null field. Code that already has the inflated view can call bind directly and
 * skip inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/view_portal_card.xml that the code binds. */
public final class ViewPortalCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView miniNotice;

  /**
   * Neither an adapter nor a layout manager is set on this list here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so a view of any class under this ID binds without a failing cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button primaryButton;

  private ViewPortalCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView iconTitle, @NonNull TextView title, @NonNull TextView notice, @NonNull TextView miniNotice, @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconTitle = iconTitle;
    this.title = title;
    this.notice = notice;
    this.miniNotice = miniNotice;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPortalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the card itself. parent, if given, only supplies
    // layout params until addView below. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_portal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortalCardBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing throws NullPointerException naming the ID's resource. So bind
    // fails on the first absent view, and the views after it are not checked.
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
    }
    TextView iconTitle = ViewBindings.findChildViewById(rootView, R.id.icon_title);
    if (iconTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon_title)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView notice = ViewBindings.findChildViewById(rootView, R.id.notice);
    if (notice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice)));
    }
    TextView miniNotice = ViewBindings.findChildViewById(rootView, R.id.mini_notice);
    if (miniNotice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mini_notice)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
    }
    // The cast requires the view passed to bind to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ViewPortalCardBinding((LinearLayout) rootView, icon, iconTitle, title, notice, miniNotice, recyclerView, divider, primaryButton);
  }
}
