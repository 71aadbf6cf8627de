/*
 * Binds the views of the activity_app_opinion_feedback_layout layout: a ConstraintLayout root
 * holding opinionListView, toolbar and tvSubmit. inflate loads the layout and hands its root to
 * bind, which looks up each child by id and keeps the references in public final fields. A missing
 * view makes bind throw instead of returning a partial binding.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("CanBeFinal")
public final class ActivityAppOpinionFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView opinionListView;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityAppOpinionFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView opinionListView, @NonNull CusToolBar toolbar,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.opinionListView = opinionListView;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppOpinionFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppOpinionFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout root rather than the
    // parent. Attaching is then done by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_app_opinion_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppOpinionFeedbackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so at the first view not found, id names that
    // view and the remaining lookups are skipped. For example, a layout lacking toolbar stops at
    // the second step.
    missingId: {
      id = R.id.opinion_list_view;
      RecyclerView opinionListView = ViewBindings.findChildViewById(rootView, id);
      if (opinionListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAppOpinionFeedbackLayoutBinding((ConstraintLayout) rootView,
          opinionListView, toolbar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
