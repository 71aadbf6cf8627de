/*
 * Binds the item_rewards layout, whose root must be a LinearLayout: a tag image, a title, a points
 * icon and text, an expand text and toggle, and two separate lists. inflate builds the tree and
 * may attach it to a parent, and bind resolves the eight children by id in declaration order. Any
 * absent id stops bind with an exception naming it, so every field of an instance refers to a view
 * that exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_rewards.xml that the code binds. */
public final class RewardBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView pointsText;

  /**
   * offerList and discountList are both RecyclerViews but come from different ids, offer_list and
   * discount_list, so each can carry its own adapter.
   */
  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ImageView expandToggle;

  @NonNull
  public final RecyclerView discountList;

  /**
   * Private: only bind creates instances, and only after all eight views are found; the fields are
   * final from here on.
   */
  private RewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagImage, @NonNull TextView title, @NonNull ImageView pointsIcon, @NonNull TextView pointsText, @NonNull RecyclerView offerList, @NonNull TextView expandText, @NonNull ImageView expandToggle, @NonNull RecyclerView discountList) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.title = title;
    this.pointsIcon = pointsIcon;
    this.pointsText = pointsText;
    this.offerList = offerList;
    this.expandText = expandText;
    this.expandToggle = expandToggle;
    this.discountList = discountList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is created detached and the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself; a given parent
    // only supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.item_rewards, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent; the root becomes
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    // Searches the views under rootView; null means none of them has tag_image.
    ImageView tagImage = ViewBindings.findChildViewById(rootView, R.id.tag_image);
    if (tagImage == null) {
      // getResourceName gives the id's package:type/entry name for the message, and bind stops
      // here without checking the later ids.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tag_image)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    ImageView pointsIcon = ViewBindings.findChildViewById(rootView, R.id.points_icon);
    if (pointsIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.points_icon)));
    }
    TextView pointsText = ViewBindings.findChildViewById(rootView, R.id.points_text);
    if (pointsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.points_text)));
    }
    RecyclerView offerList = ViewBindings.findChildViewById(rootView, R.id.offer_list);
    if (offerList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_list)));
    }
    TextView expandText = ViewBindings.findChildViewById(rootView, R.id.expand_text);
    if (expandText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expand_text)));
    }
    ImageView expandToggle = ViewBindings.findChildViewById(rootView, R.id.expand_toggle);
    if (expandToggle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expand_toggle)));
    }
    RecyclerView discountList = ViewBindings.findChildViewById(rootView, R.id.discount_list);
    if (discountList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.discount_list)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException after every child
    // lookup has passed.
    return new RewardBinding((LinearLayout) rootView, tagImage, title, pointsIcon, pointsText, offerList, expandText, expandToggle, discountList);
  }
}
