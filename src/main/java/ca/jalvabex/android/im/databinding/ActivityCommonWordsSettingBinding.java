/*
 * Binds the views of the activity_common_words_setting layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also take a root
 * that is already inflated. bind resolves each required child by id in a fixed order and wraps the
 * title bar child in its own FtCommonTitleBarBinding. It fails fast on the first id it cannot
 * find. Every field is final, so one instance stays tied to the view tree it was built from.
 */
package ca.jalvabex.android.im.databinding;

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

import ca.jalvabex.android.im.R;

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class ActivityCommonWordsSettingBinding implements ViewBinding {
  // Private here and exposed through getRoot, which narrows the ViewBinding return type to
  // LinearLayout.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAddCommonWords;

  @NonNull
  public final RecyclerView rlRecycleView;

  // A nested binding rather than a plain view: it gives access to the title bar's own children,
  // and its getRoot yields the view found under the titleBar id.
  @NonNull
  public final FtCommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddCommonWords;

  private ActivityCommonWordsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llAddCommonWords,
      @NonNull RecyclerView rlRecycleView, @NonNull FtCommonTitleBarBinding titleBar,
      @NonNull TextView tvAddCommonWords) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAddCommonWords = llAddCommonWords;
    this.rlRecycleView = rlRecycleView;
    this.titleBar = titleBar;
    this.tvAddCommonWords = tvAddCommonWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWordsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWordsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens only through addView
    // below. parent therefore supplies only layout params here, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_words_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWordsSettingBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so a break out of this block leaves id naming the first
    // missing view, and later views are not searched.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llAddCommonWords;
      LinearLayout llAddCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommonWords == null) {
        break missingId;
      }

      id = R.id.rlRecycleView;
      RecyclerView rlRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tvAddCommonWords is checked, so if a child of the title bar is
      // missing, the exception comes from that bind first.
      FtCommonTitleBarBinding binding_titleBar = FtCommonTitleBarBinding.bind(titleBar);

      id = R.id.tvAddCommonWords;
      TextView tvAddCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCommonWords == null) {
        break missingId;
      }

      return new ActivityCommonWordsSettingBinding((LinearLayout) rootView, ivAdd, llAddCommonWords,
          rlRecycleView, binding_titleBar, tvAddCommonWords);
    }
    // Turns the numeric id into its full resource name. A missing ivAdd, for example, is reported
    // with a name ending in id/ivAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
