/*
 * Binds the views of a layout whose children are inflated straight into a caller-supplied parent,
 * so that parent serves as the root. inflate adds the layout's views to the parent and passes the
 * parent to bind. bind looks up the back image, the container, the list and the title among the
 * root's descendants, in that order. The first id that can't be found stops the lookups and
 * becomes an exception, so a returned binding never holds a null view.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FeedbackReasonsViewLayoutBinding implements ViewBinding {
  /**
   * Is the parent given to inflate or the view given to bind, not a view this class creates;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivReasonsBack;

  @NonNull
  public final LinearLayoutCompat llReasonsView;

  @NonNull
  public final RecyclerView rvRessonsList;

  @NonNull
  public final AppCompatTextView tvReasonsTitle;

  private FeedbackReasonsViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivReasonsBack, @NonNull LinearLayoutCompat llReasonsView,
      @NonNull RecyclerView rvRessonsList, @NonNull AppCompatTextView tvReasonsTitle) {
    this.rootView = rootView;
    this.ivReasonsBack = ivReasonsBack;
    this.llReasonsView = llReasonsView;
    this.rvRessonsList = rvRessonsList;
    this.tvReasonsTitle = tvReasonsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackReasonsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views go directly into it and there is no separate
    // root to return; a null parent throws before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the returned view is ignored and bind searches parent instead.
    inflater.inflate(R.layout.feedback_reasons_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackReasonsViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_reasons_back;
      AppCompatImageView ivReasonsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonsBack == null) {
        break missingId;
      }

      id = R.id.ll_reasons_view;
      LinearLayoutCompat llReasonsView = ViewBindings.findChildViewById(rootView, id);
      if (llReasonsView == null) {
        break missingId;
      }

      id = R.id.rv_ressons_list;
      RecyclerView rvRessonsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRessonsList == null) {
        break missingId;
      }

      id = R.id.tv_reasons_title;
      AppCompatTextView tvReasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsTitle == null) {
        break missingId;
      }

      return new FeedbackReasonsViewLayoutBinding(rootView, ivReasonsBack, llReasonsView,
          rvRessonsList, tvReasonsTitle);
    }
    // getResourceName turns the int id into a package:type/entry name for the message; for
    // example, if the back image is found but ll_reasons_view is not, id still holds
    // R.id.ll_reasons_view and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
