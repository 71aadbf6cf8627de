/*
 * Holds the views of the view_double_list layout: two RecyclerViews, for dates and times, and a
 * TextView for an empty time list, all under a LinearLayout root. The inflate overloads build the
 * layout and delegate to bind. bind resolves all three ids and throws on the first one that is
 * absent, so a constructed binding has every reference set. Filling the lists and showing or
 * hiding the empty text is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/view_double_list.xml that the code binds. */
public final class ViewDoubleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTime;

  /**
   * Sits beside rvTime so a caller can show it in place of the time list when that list has no
   * items.
   */
  @NonNull
  public final TextView tvTimeEmpty;

  private ViewDoubleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTime, @NonNull TextView tvTimeEmpty) {
    this.rootView = rootView;
    this.rvDate = rvDate;
    this.rvTime = rvTime;
    this.tvTimeEmpty = tvTimeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoubleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is the separate step below, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_double_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleListBinding bind(@NonNull View rootView) {
    // The first missing id throws with its resource name, and any ids after it are not searched.
    RecyclerView rvDate = ViewBindings.findChildViewById(rootView, R.id.rv_date);
    if (rvDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_date)));
    }
    RecyclerView rvTime = ViewBindings.findChildViewById(rootView, R.id.rv_time);
    if (rvTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_time)));
    }
    TextView tvTimeEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_time_empty);
    if (tvTimeEmpty == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_empty)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewDoubleListBinding((LinearLayout) rootView, rvDate, rvTime, tvTimeEmpty);
  }
}
