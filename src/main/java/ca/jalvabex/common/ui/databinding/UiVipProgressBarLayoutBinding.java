/*
 * Binds a progress bar and three text views that the ui_vip_progress_bar_layout resource places
 * inside a caller-supplied parent, so that parent itself serves as the binding root. inflate adds
 * the layout's views to the parent, then bind looks up each required child by id and builds the
 * binding, failing with the resource name of the first id it cannot find.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiVipProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBarUiVip;

  @NonNull
  public final AppCompatTextView tvBottomEndText;

  @NonNull
  public final AppCompatTextView tvBottomStartText;

  @NonNull
  public final AppCompatTextView tvEndText;

  private UiVipProgressBarLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBarUiVip, @NonNull AppCompatTextView tvBottomEndText,
      @NonNull AppCompatTextView tvBottomStartText, @NonNull AppCompatTextView tvEndText) {
    this.rootView = rootView;
    this.progressBarUiVip = progressBarUiVip;
    this.tvBottomEndText = tvBottomEndText;
    this.tvBottomStartText = tvBottomStartText;
    this.tvEndText = tvEndText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiVipProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the inflated views are attached to it and it then
    // becomes the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent instead
    // of returning a detached tree.
    inflater.inflate(R.layout.ui_vip_progress_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiVipProgressBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first missing view; for example, if tv_bottom_start_text is absent, the exception names
    // that id.
    missingId: {
      id = R.id.progress_bar_ui_vip;
      ProgressBar progressBarUiVip = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUiVip == null) {
        break missingId;
      }

      id = R.id.tv_bottom_end_text;
      AppCompatTextView tvBottomEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEndText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_start_text;
      AppCompatTextView tvBottomStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStartText == null) {
        break missingId;
      }

      id = R.id.tv_end_text;
      AppCompatTextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      return new UiVipProgressBarLayoutBinding(rootView, progressBarUiVip, tvBottomEndText,
          tvBottomStartText, tvEndText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
