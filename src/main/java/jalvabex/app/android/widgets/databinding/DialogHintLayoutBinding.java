/*
 * Holds the views of the dialog_hint_layout layout under a ConstraintLayout root: a LinearLayout,
 * three text views and an optional plain view. bind fills the optional view first without
 * recording its id. It then checks the four required views in order and throws with the name of
 * the first one missing. Callers must handle line being null; the other fields are never null once
 * construction succeeds.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class DialogHintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no child with the line id; bind accepts that instead of
   * failing.
   */
  @Nullable
  public final View line;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogHintLayoutBinding(@NonNull ConstraintLayout rootView, @Nullable View line,
      @NonNull LinearLayout llItems, @NonNull TextView tvBtn, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llItems = llItems;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; the line view is optional.
    int id;
    missingId: {
      // id is not updated here, so a missing line can never be the view reported by the exception
      // below.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);

      // First required lookup. Java's definite-assignment rule holds because every break path
      // follows an assignment to id.
      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // line is passed as found, possibly null; the cast requires a ConstraintLayout root.
      return new DialogHintLayoutBinding((ConstraintLayout) rootView, line, llItems, tvBtn, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
