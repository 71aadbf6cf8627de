/*
 * Gives typed access to a text view and an image view in the filter_dialog_choose_list_item_layout
 * layout under a ConstraintLayout root. inflate builds the view and calls bind. bind checks
 * name_tv then select_iv and throws with the resource name of the first one absent, so a binding
 * is never returned with either field null.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class FilterDialogChooseListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private FilterDialogChooseListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogChooseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then has no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogChooseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view at once and needs a non-null parent. False leaves adding
    // to the caller.
    View root = inflater.inflate(R.layout.filter_dialog_choose_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogChooseListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // name_tv is checked first. If only select_iv is absent, id has moved on to select_iv when
      // the break runs, and that name appears in the message.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FilterDialogChooseListItemLayoutBinding((ConstraintLayout) rootView, nameTv,
          selectIv);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
