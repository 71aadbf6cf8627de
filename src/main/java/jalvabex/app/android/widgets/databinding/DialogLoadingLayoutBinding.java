/*
 * Binds a Lottie animation view inside the RelativeLayout root of the dialog_loading_layout
 * layout. inflate creates the layout and calls bind. bind returns the binding only when the
 * animation view is present, and otherwise throws a NullPointerException naming lott_view.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jalvabex.app.android.widgets.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id and typed as LottieAnimationView. If the layout declares another view type under
   * that id, the generic result of findChildViewById fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LottieAnimationView lottView;

  private DialogLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottView) {
    this.rootView = rootView;
    this.lottView = lottView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id is lott_view whenever the error path runs.
      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DialogLoadingLayoutBinding((RelativeLayout) rootView, lottView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
