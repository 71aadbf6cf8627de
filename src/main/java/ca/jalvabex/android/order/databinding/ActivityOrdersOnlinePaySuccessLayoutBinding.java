/*
 * Gives typed access to a screen layout with a LinearLayout root, a CusToolBar and two text views.
 * The one-argument inflate delegates to the three-argument form, which inflates detached,
 * optionally adds the root to the parent, and then calls bind. bind resolves toolbar, the
 * dispatch-tips text and the i-know text in that order; if any is absent it throws a
 * NullPointerException naming that ID, and an instance is built only when all three exist.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityOrdersOnlinePaySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvDispatchTipsOnlineSuccess;

  @NonNull
  public final AppCompatTextView tvIKnowOnlineSuccess;

  private ActivityOrdersOnlinePaySuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar toolbar, @NonNull AppCompatTextView tvDispatchTipsOnlineSuccess,
      @NonNull AppCompatTextView tvIKnowOnlineSuccess) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDispatchTipsOnlineSuccess = tvDispatchTipsOnlineSuccess;
    this.tvIKnowOnlineSuccess = tvIKnowOnlineSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersOnlinePaySuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersOnlinePaySuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout's own root, which bind
    // casts to LinearLayout; with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_orders_online_pay_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersOnlinePaySuccessLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_tips_online_success;
      AppCompatTextView tvDispatchTipsOnlineSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchTipsOnlineSuccess == null) {
        break missingId;
      }

      // Last lookup; if it fails, id still holds tv_i_know_online_success, and that is the name
      // reported below.
      id = R.id.tv_i_know_online_success;
      AppCompatTextView tvIKnowOnlineSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnowOnlineSuccess == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a non-LinearLayout root passes the ID
      // checks and then throws ClassCastException here.
      return new ActivityOrdersOnlinePaySuccessLayoutBinding((LinearLayout) rootView, toolbar,
          tvDispatchTipsOnlineSuccess, tvIKnowOnlineSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
