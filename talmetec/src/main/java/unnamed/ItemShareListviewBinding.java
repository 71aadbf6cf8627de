/*
 * Gives typed access to the three TextViews of a share list row. inflate builds the view tree and
 * hands it to bind, which looks up each TextView by ID and refuses to build the object if any is
 * missing. The fields are set once and never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_share_listview.xml that the code binds. */
public final class ItemShareListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this up as R.id.txt_which_resturant, so the layout ID must keep that exact
   * spelling.
   */
  @NonNull
  public final TextView txtWhichResturant;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtReward;

  private ItemShareListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtWhichResturant, @NonNull TextView txtInfo, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.txtWhichResturant = txtWhichResturant;
    this.txtInfo = txtInfo;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params yet
    // returns the row root for bind.
    View root = inflater.inflate(R.layout.item_share_listview, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run txt_which_resturant, txt_info, txt_reward; the first missing ID stops bind with a
   * NullPointerException naming it, and a root that is not a LinearLayout then fails the cast.
   */
  @NonNull
  public static ItemShareListviewBinding bind(@NonNull View rootView) {
    TextView txtWhichResturant = ViewBindings.findChildViewById(rootView, R.id.txt_which_resturant);
    if (txtWhichResturant == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_which_resturant)));
    }
    TextView txtInfo = ViewBindings.findChildViewById(rootView, R.id.txt_info);
    if (txtInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_info)));
    }
    TextView txtReward = ViewBindings.findChildViewById(rootView, R.id.txt_reward);
    if (txtReward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_reward)));
    }
    return new ItemShareListviewBinding((LinearLayout) rootView, txtWhichResturant, txtInfo, txtReward);
  }
}
