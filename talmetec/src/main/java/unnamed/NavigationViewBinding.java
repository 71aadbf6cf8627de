/*
 * Binds a merge layout with left and right images, a guideline and a bottom line view. A merge has
 * no root element of its own, so inflate adds its views straight into a given parent and binds
 * that parent. The binding's root is therefore the caller's view group, not a new view. bind can
 * also take a view that already holds these children, and throws on the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/navigation_view.xml that the code binds. */
public final class NavigationViewBinding implements ViewBinding {
  /**
   * Typed as View and stored without a cast, because the root is whatever container the views were
   * merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * A ConstraintLayout guideline, found like any other child.
   */
  @NonNull
  public final Guideline middleGuildLine;

  @NonNull
  public final View viewBottomLine;

  private NavigationViewBinding(@NonNull View rootView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull Guideline middleGuildLine, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.middleGuildLine = middleGuildLine;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches to parent, which a merge layout requires. The inflater cannot inflate a merge
    // without a parent to attach to.
    inflater.inflate(R.layout.navigation_view, parent);
    // Binding parent means the lookups search all of parent's descendants, including any views it
    // held before the merge.
    return bind(parent);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
    if (ivLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_left)));
    }
    ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
    if (ivRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_right)));
    }
    Guideline middleGuildLine = ViewBindings.findChildViewById(rootView, R.id.middle_guild_line);
    if (middleGuildLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.middle_guild_line)));
    }
    View viewBottomLine = ViewBindings.findChildViewById(rootView, R.id.view_bottom_line);
    if (viewBottomLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_bottom_line)));
    }
    // rootView is stored as given, so any view that holds the four children is accepted.
    return new NavigationViewBinding(rootView, ivLeft, ivRight, middleGuildLine, viewBottomLine);
  }
}
