/*
 * Binds the validation dialog, whose root is a LinearLayoutCompat holding a title, a description,
 * an icon container and two action texts, tvConfirm and tvContinue. Both inflate overloads load
 * dialog_evaluate_valid_layout and pass the root to bind. bind looks up five children in a fixed
 * order and throws on the first missing one. The root is also exposed as llContent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogEvaluateValidLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * Found by id and typed as android.widget.LinearLayout, unlike llContent, which is the
   * LinearLayoutCompat root.
   */
  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvValidDesc;

  @NonNull
  public final AppCompatTextView tvValidTitle;

  private DialogEvaluateValidLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llIcons,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvValidDesc, @NonNull AppCompatTextView tvValidTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llIcons = llIcons;
    this.tvConfirm = tvConfirm;
    this.tvContinue = tvContinue;
    this.tvValidDesc = tvValidDesc;
    this.tvValidTitle = tvValidTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateValidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateValidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root. Attaching happens only
    // afterwards through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_valid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateValidLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // On any break below, id holds the first child in lookup order that was not found, and control
    // goes straight to the throw.
    missingId: {
      // A root that is not a LinearLayoutCompat fails here with a ClassCastException, before any
      // child is checked.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      // Order of checks is ll_icons, tv_confirm, tv_continue, tv_valid_desc, tv_valid_title. If
      // both tv_confirm and tv_valid_title are absent, only tv_confirm is reported.
      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_valid_desc;
      AppCompatTextView tvValidDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDesc == null) {
        break missingId;
      }

      id = R.id.tv_valid_title;
      AppCompatTextView tvValidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTitle == null) {
        break missingId;
      }

      return new DialogEvaluateValidLayoutBinding((LinearLayoutCompat) rootView, llContent, llIcons,
          tvConfirm, tvContinue, tvValidDesc, tvValidTitle);
    }
    // The exception names the resource of the missing child, so a layout missing one of these five
    // ids fails at bind time rather than when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
