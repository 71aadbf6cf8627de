/*
 * Binds one filter entry layout that has an arrow image and a label. bind looks up those two
 * children and uses the root itself as itemLayout, so getRoot and itemLayout return the same
 * LinearLayout.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView labelTV;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIV,
      @NonNull LinearLayout itemLayout, @NonNull TextView labelTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.itemLayout = itemLayout;
    this.labelTV = labelTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the view that carries the
      // root's id is taken by casting rootView instead of by lookup. This cast also throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.labelTV;
      TextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) rootView, arrowIV, itemLayout, labelTV);
    }
    // Only arrowIV or labelTV can be reported here, since itemLayout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
