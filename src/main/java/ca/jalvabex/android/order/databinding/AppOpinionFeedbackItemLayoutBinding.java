/*
 * Binds the views of one feedback item to typed fields: a LinearLayout root holding an edit text,
 * a choice image and a title. inflate builds the tree from its layout and passes it to bind. bind
 * looks up the three children in the order et_input, iv_choice, tv_title. It builds the binding
 * only if all three exist, and otherwise throws NullPointerException naming the first ID not
 * found.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AppOpinionFeedbackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivChoice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppOpinionFeedbackItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivChoice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivChoice = ivChoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOpinionFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOpinionFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // which bind needs; attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.app_opinion_feedback_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOpinionFeedbackItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID first so that a break leaves id pointing at the view that was
      // missing.
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      AppCompatImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root type is changed
      // without regenerating this class.
      return new AppOpinionFeedbackItemLayoutBinding((LinearLayout) rootView, etInput, ivChoice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
