/*
 * Binds the bundle-restaurant layout: a LinearLayout root holding two TextViews, a RecyclerView, a
 * ProgressBar and a ConstraintLayout continue area. inflate creates the views and bind resolves
 * all five children by ID into final fields. A missing child fails the whole bind with a
 * NullPointerException carrying that ID's resource name, so a returned binding never has null
 * fields. The type holds no other state: callers drive the views directly through the public
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_bundle_restaurant.xml that the code binds. */
public final class FragmentBundleRestaurantBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBundleRestaurants;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout clBtnContinue;

  private FragmentBundleRestaurantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBundleRestaurants, @NonNull TextView tvDescription, @NonNull RecyclerView recyclerView, @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout clBtnContinue) {
    this.rootView = rootView;
    this.tvBundleRestaurants = tvBundleRestaurants;
    this.tvDescription = tvDescription;
    this.recyclerView = recyclerView;
    this.pbLoading = pbLoading;
    this.clBtnContinue = clBtnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bundle_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleRestaurantBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById returns a generic type, so a view whose class does not match
    // the declared type throws ClassCastException at this assignment rather than a null check
    // failing.
    TextView tvBundleRestaurants = ViewBindings.findChildViewById(rootView, R.id.tv_bundle_restaurants);
    if (tvBundleRestaurants == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_bundle_restaurants)));
    }
    TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_description)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    // The order of checks decides which ID is reported when several are missing: only the first
    // one found missing is named.
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    ConstraintLayout clBtnContinue = ViewBindings.findChildViewById(rootView, R.id.cl_btn_continue);
    if (clBtnContinue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_btn_continue)));
    }
    // The arguments must follow the constructor's order. The two TextViews share a type, so
    // swapping them would compile but bind each field to the wrong view.
    return new FragmentBundleRestaurantBinding((LinearLayout) rootView, tvBundleRestaurants, tvDescription, recyclerView, pbLoading, clBtnContinue);
  }
}
