/*
 * Binds a grocery category cell made of a selection indicator view, a category image and a name,
 * under a LinearLayout root. inflate creates the cell and bind resolves its three children by ID,
 * throwing on the first one absent, then casts the root. The class sets no visibility or selection
 * state itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/li_grocery_category_catetor.xml that the code binds. */
public final class LiGroceryCategoryCatetorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: any view class under v_selected_indicator passes bind without a cast error.
   */
  @NonNull
  public final View vSelectedIndicator;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private LiGroceryCategoryCatetorBinding(@NonNull LinearLayout rootView, @NonNull View vSelectedIndicator, @NonNull ImageView ivCategoryImage, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.vSelectedIndicator = vSelectedIndicator;
    this.ivCategoryImage = ivCategoryImage;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not kept as layout params.
   */
  @NonNull
  public static LiGroceryCategoryCatetorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGroceryCategoryCatetorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-typed layout params and
    // returns that root for bind.
    View root = inflater.inflate(R.layout.li_grocery_category_catetor, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGroceryCategoryCatetorBinding bind(@NonNull View rootView) {
    // First check; if v_selected_indicator is missing, the later IDs are never looked up.
    View vSelectedIndicator = ViewBindings.findChildViewById(rootView, R.id.v_selected_indicator);
    if (vSelectedIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_selected_indicator)));
    }
    ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, R.id.iv_category_image);
    if (ivCategoryImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_category_image)));
    }
    TextView tvCategoryName = ViewBindings.findChildViewById(rootView, R.id.tv_category_name);
    if (tvCategoryName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_category_name)));
    }
    // The cast runs after all three lookups and throws ClassCastException if the root is not a
    // LinearLayout.
    return new LiGroceryCategoryCatetorBinding((LinearLayout) rootView, vSelectedIndicator, ivCategoryImage, tvCategoryName);
  }
}
