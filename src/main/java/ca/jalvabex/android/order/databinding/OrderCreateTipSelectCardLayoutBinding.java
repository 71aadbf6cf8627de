/*
 * Holds the views of the tip-selection card. inflate places the card's layout inside a parent the
 * caller supplies, then passes that same parent to bind. bind finds the title row, the explanation
 * icon, the tip list and two text views by ID and keeps each in a final public field. If any child
 * is missing, bind throws instead of returning a partly filled binding.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTipSelectCardLayoutBinding implements ViewBinding {
  /**
   * The root is the caller's own parent container, not a view this class creates, so getRoot
   * returns a view the caller already holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final AppCompatImageView ivExplanation;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderCreateTipSelectCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull AppCompatImageView ivExplanation,
      @NonNull RecyclerView rvTipList, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivExplanation = ivExplanation;
    this.rvTipList = rvTipList;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTipSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check rejects a null parent with a message
    // naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent, not the
    // returned view, is what gets bound.
    inflater.inflate(R.layout.order_create_tip_select_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTipSelectCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, and breaking out of this block skips
    // the constructor, so the code below reports the first ID, in this order, that had no matching
    // child.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_explanation;
      AppCompatImageView ivExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivExplanation == null) {
        break missingId;
      }

      id = R.id.rv_tip_list;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderCreateTipSelectCardLayoutBinding(rootView, clTitleLayout, ivExplanation,
          rvTipList, tvSubTitle, tvTitle);
    }
    // Converts the numeric ID into its resource name, so a missing tip list gives a message ending
    // in id/rv_tip_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
