/*
 * Wraps the check-invalidate-coupon layout, whose only bound view is the back button under a
 * LinearLayout root. Both inflate overloads funnel into bind, which finds that button or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_check_invalidate_coupon.xml that the code binds. */
public final class ActivityCheckInvalidateCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  private ActivityCheckInvalidateCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInvalidateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInvalidateCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here by itself. When attachToParent is true the root is added to
    // the given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_check_invalidate_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInvalidateCouponBinding bind(@NonNull View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      // A layout without btn_back stops here with the id's full resource name in the message, so
      // no binding ever holds a null button.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
    }
    return new ActivityCheckInvalidateCouponBinding((LinearLayout) rootView, btnBack);
  }
}
