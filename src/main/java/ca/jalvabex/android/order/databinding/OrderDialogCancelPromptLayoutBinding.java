/*
 * Binds order_dialog_cancel_prompt_layout, whose root must be a LinearLayoutCompat, to four
 * required text views. inflate builds the view tree and delegates to bind. bind finds the children
 * in a fixed order and either constructs the binding with all four or throws NullPointerException
 * naming the first id it could not find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDialogCancelPromptLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayoutCompat type, which bind enforces by casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvContactRestaurant;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private OrderDialogCancelPromptLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancelOrder,
      @NonNull AppCompatTextView tvContactRestaurant,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContactRestaurant = tvContactRestaurant;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogCancelPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root stays detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogCancelPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here, and adding to it happens in the next
    // step; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_dialog_cancel_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogCancelPromptLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result at any step breaks out of this block, leaving id at the missing view's id and
    // skipping the constructor.
    missingId: {
      id = R.id.tv_cancel_order;
      AppCompatTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_contact_restaurant;
      AppCompatTextView tvContactRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvContactRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new OrderDialogCancelPromptLayoutBinding((LinearLayoutCompat) rootView, tvCancelOrder,
          tvContactRestaurant, tvDialogContent, tvDialogTitle);
    }
    // getResourceName turns id into a readable name, for example one ending in id/tv_dialog_title
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
