/*
 * Provides typed access to a dialog layout rooted at a ConstraintLayout, containing a
 * MaxHeightRecyclerView and two text views. The three-argument inflate inflates detached, adds the
 * root to parent when asked, and passes the root to bind. bind treats the root itself as
 * clContent, then looks up the list, the button text and the title text by ID, throwing a
 * NullPointerException with the name of the first ID it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSaleJudgeInfoCollectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned by cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MaxHeightRecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AfterSaleJudgeInfoCollectDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MaxHeightRecyclerView rvContent,
      @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvContent = rvContent;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root; attaching waits until after
    // inflation, so bind sees the layout's root and not parent.
    View root = inflater.inflate(R.layout.after_sale_judge_info_collect_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      MaxHeightRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AfterSaleJudgeInfoCollectDialogLayoutBinding((ConstraintLayout) rootView, clContent,
          rvContent, tvButton, tvTitle);
    }
    // id holds the ID of the lookup that broke out, e.g. tv_button when the list was found but the
    // button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
