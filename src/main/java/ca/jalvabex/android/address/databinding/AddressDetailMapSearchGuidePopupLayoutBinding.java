/*
 * Binds the search guide popup layout: a ConstraintLayout root holding one prompt text view. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the prompt by id
 * and fails fast, naming the view's resource, if the layout lacks it.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailMapSearchGuidePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind has found tv_prompt under the root, so it is never null in a binding that
   * was built.
   */
  @NonNull
  public final AppCompatTextView tvPrompt;

  private AddressDetailMapSearchGuidePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapSearchGuidePopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapSearchGuidePopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_detail_map_search_guide_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapSearchGuidePopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one id is checked, so whenever the block is left, id equals R.id.tv_prompt and the
      // error message names that view.
      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a ConstraintLayout or this
      // line throws ClassCastException.
      return new AddressDetailMapSearchGuidePopupLayoutBinding((ConstraintLayout) rootView,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
