/*
 * Binds the circle check-box item layout, whose only required child is the name text view. inflate
 * builds the tree and always goes through bind, so an object exists only when that child was
 * found.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class FilterDialogCircleCheckBoxItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleNameTv;

  private FilterDialogCircleCheckBoxItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleNameTv) {
    this.rootView = rootView;
    this.circleNameTv = circleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogCircleCheckBoxItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogCircleCheckBoxItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the attaching in this
    // class. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.filter_dialog_circle_check_box_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogCircleCheckBoxItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.circle_name_tv;
      TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTv == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the root must be a ConstraintLayout for this cast
      // to pass.
      return new FilterDialogCircleCheckBoxItemLayoutBinding((ConstraintLayout) rootView,
          circleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the form
    // package:id/circle_name_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
