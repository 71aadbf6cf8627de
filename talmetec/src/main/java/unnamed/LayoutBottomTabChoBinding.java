/*
 * Holds the views of a bottom tab item whose root is a ConstraintLayout: a selection indicator and
 * two Space views at the start and end. inflate produces the tree and bind collects the three
 * children by ID, failing fast on the first absent one. The fields are set once, and the class
 * adds no behaviour to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/layout_bottom_tab_cho.xml that the code binds. */
public final class LayoutBottomTabChoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may carry tab_select_indicator without a cast failing.
   */
  @NonNull
  public final View tabSelectIndicator;

  /**
   * Space views draw nothing; bind only requires that start_space and end_space exist and are
   * Spaces, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Space startSpace;

  @NonNull
  public final Space endSpace;

  private LayoutBottomTabChoBinding(@NonNull ConstraintLayout rootView, @NonNull View tabSelectIndicator, @NonNull Space startSpace, @NonNull Space endSpace) {
    this.rootView = rootView;
    this.tabSelectIndicator = tabSelectIndicator;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabChoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabChoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the returned view is the ConstraintLayout root,
    // which bind casts.
    View root = inflater.inflate(R.layout.layout_bottom_tab_cho, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With tab_select_indicator and end_space both missing, the exception names
   * tab_select_indicator, since it is checked first.
   */
  @NonNull
  public static LayoutBottomTabChoBinding bind(@NonNull View rootView) {
    View tabSelectIndicator = ViewBindings.findChildViewById(rootView, R.id.tab_select_indicator);
    if (tabSelectIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_select_indicator)));
    }
    Space startSpace = ViewBindings.findChildViewById(rootView, R.id.start_space);
    if (startSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.start_space)));
    }
    Space endSpace = ViewBindings.findChildViewById(rootView, R.id.end_space);
    if (endSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.end_space)));
    }
    return new LayoutBottomTabChoBinding((ConstraintLayout) rootView, tabSelectIndicator, startSpace, endSpace);
  }
}
