/*
 * Binds the views of one after-sale info-collection item to typed fields: a LinearLayout root
 * holding an option container, two text views and two plain views. Either inflate overload builds
 * the view tree from its layout and hands it to bind. bind looks up each required child by ID and
 * constructs the binding only when all five are found. Every field is final and set once in the
 * private constructor, so a binding stays tied to the tree it was built from; another tree needs
 * another bind call.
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
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSaleJudgeInfoCollectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterLinearlayout llOptionContent;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private AfterSaleJudgeInfoCollectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterLinearlayout llOptionContent, @NonNull View separatorView,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llOptionContent = llOptionContent;
    this.separatorView = separatorView;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachment is forced off here and done just below instead; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.after_sale_judge_info_collect_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID of the latest lookup. The exception therefore names the first missing view in
    // lookup order: if ll_option_content and separator_view are found but tv_explain is not, the
    // message names tv_explain.
    missingId: {
      id = R.id.ll_option_content;
      AdapterLinearlayout llOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (llOptionContent == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a root of another type fails with
      // ClassCastException even when every child was found.
      return new AfterSaleJudgeInfoCollectItemLayoutBinding((LinearLayout) rootView, llOptionContent,
          separatorView, tvExplain, tvTitle, viewLine);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
