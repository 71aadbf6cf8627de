package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Binding for the bottom hint dialog; the ConstraintLayout root doubles as contentLayout.
 */
public final class UiCommonBottomHintDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AdapterLinearlayout hintContentList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvHintBtn;

  @NonNull
  public final AppCompatTextView tvHintTitle;

  @NonNull
  public final View vLine;

  private UiCommonBottomHintDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AdapterLinearlayout hintContentList,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvHintBtn,
      @NonNull AppCompatTextView tvHintTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hintContentList = hintContentList;
    this.scrollView = scrollView;
    this.tvHintBtn = tvHintBtn;
    this.tvHintTitle = tvHintTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link UiCommonBottomHintDialogLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_hint_dialog_layout}.
   *
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonBottomHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return UiCommonBottomHintDialogLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates {@link UiCommonBottomHintDialogLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_hint_dialog_layout}.
   *
   * Appends {@code rootView} to the given {@code parent} {@link ViewGroup} if
   * {@code attachToParent} is {@code true}.
   *
   * @param parent The view group to append the inflated layout to. 
   *               Must not be {@code null} if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether the inflated {@code rootView} should be 
   *                       appended to the given {@code parent}.
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonBottomHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root comes back unattached and can
    // be added below.
    View rootView = inflater.inflate(R.layout.ui_common_bottom_hint_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Creates a binding for the views inside the given {@code rootView}.
   *
   * @param rootView The root view to bind.
   * @return A binding to the given {@code rootView}.
   */
  @NonNull
  public static UiCommonBottomHintDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, cast without a lookup; a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.hint_content_list;
      AdapterLinearlayout hintContentList = ViewBindings.findChildViewById(rootView, id);
      if (hintContentList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_hint_btn;
      AppCompatTextView tvHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      AppCompatTextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView and contentLayout are one and the same object.
      return new UiCommonBottomHintDialogLayoutBinding((ConstraintLayout) rootView, contentLayout,
          hintContentList, scrollView, tvHintBtn, tvHintTitle, vLine);
    }
    // The id left from the last assignment is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
