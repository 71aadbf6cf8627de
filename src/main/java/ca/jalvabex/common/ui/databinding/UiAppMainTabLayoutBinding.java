package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.ui.widgets.tab.DPHomeTabLayout;
import ca.jalvabex.common.ui.widgets.tab.LLHomeTabLayout;
import ca.jalvabex.common.ui.widgets.tab.WMHomeTabLayout;

/**
 * Binding for a merge-rooted tab layout; the root is whatever parent it is inflated into.
 */
public final class UiAppMainTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final LLHomeTabLayout localLifeTabLayout;

  @NonNull
  public final DPHomeTabLayout reviewsTabLayout;

  @NonNull
  public final WMHomeTabLayout wmTabLayout;

  private UiAppMainTabLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout appBarLayout,
      @NonNull LLHomeTabLayout localLifeTabLayout,
      @NonNull DPHomeTabLayout reviewsTabLayout,
      @NonNull WMHomeTabLayout wmTabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.localLifeTabLayout = localLifeTabLayout;
    this.reviewsTabLayout = reviewsTabLayout;
    this.wmTabLayout = wmTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the XML file {@link R.layout#ui_app_main_tab_layout}
   * into the given {@code parent} {@link ViewGroup} and binds it.
   *
   * @param parent The view group to append the inflated layout to. 
   *               Must not be {@code null}.
   * @return A binding rooted at {@code parent}.
   */
  @NonNull
  public static UiAppMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guard against a null parent reaching the inflater from callers that ignore the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating straight into parent merges the tab views into it, and no separate root view is
    // created.
    inflater.inflate(R.layout.ui_app_main_tab_layout, parent);
    // Lookups run over parent's full subtree, so ids already present in parent could be matched
    // first.
    return bind(parent);
  }

  /**
   * Creates a binding for the views inside the given {@code rootView}.
   *
   * @param rootView The root view to bind.
   * @return A binding to the given {@code rootView}.
   */
  @NonNull
  public static UiAppMainTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one is named
    // in the error.
    missingId: {
      id = R.id.app_bar_layout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.local_life_tab_layout;
      LLHomeTabLayout localLifeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLifeTabLayout == null) {
        break missingId;
      }

      id = R.id.reviews_tab_layout;
      DPHomeTabLayout reviewsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTabLayout == null) {
        break missingId;
      }

      id = R.id.wm_tab_layout;
      WMHomeTabLayout wmTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (wmTabLayout == null) {
        break missingId;
      }

      return new UiAppMainTabLayoutBinding(rootView, appBarLayout, localLifeTabLayout,
          reviewsTabLayout, wmTabLayout);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
