/*
 * Holds typed references to the progress bar and five text views that the
 * member_detail_task_detail_info_card_layout layout adds to a container supplied by the caller.
 * inflate places the layout's views inside that container and binds the container itself, so
 * getRoot returns the caller's view. bind checks the six ids in a fixed order and stops at the
 * first absent one with an exception naming it.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailTaskDetailInfoCardLayoutBinding implements ViewBinding {
  /**
   * The container that received the inflated views, not a view created by inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Stored as the platform ProgressBar class, so any ProgressBar subclass with this id satisfies
   * the lookup.
   */
  @NonNull
  public final ProgressBar mineProgressBarVip;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvRulesText;

  @NonNull
  public final AppCompatTextView tvTaskProgress;

  @NonNull
  public final AppCompatTextView tvTaskProgressResultText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MemberDetailTaskDetailInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar mineProgressBarVip, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvRulesText, @NonNull AppCompatTextView tvTaskProgress,
      @NonNull AppCompatTextView tvTaskProgressResultText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.mineProgressBarVip = mineProgressBarVip;
    this.tvLabel = tvLabel;
    this.tvRulesText = tvRulesText;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskProgressResultText = tvTaskProgressResultText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailTaskDetailInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the views would have nowhere to attach
    // and there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the following bind searches parent for them.
    inflater.inflate(R.layout.member_detail_task_detail_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailTaskDetailInfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with mine_progress_bar_vip and tv_label
    // present but tv_rules_text absent, the break leaves id at tv_rules_text and the three later
    // ids are not checked.
    missingId: {
      id = R.id.mine_progress_bar_vip;
      ProgressBar mineProgressBarVip = ViewBindings.findChildViewById(rootView, id);
      if (mineProgressBarVip == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_rules_text;
      AppCompatTextView tvRulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesText == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      AppCompatTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_progress_result_text;
      AppCompatTextView tvTaskProgressResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgressResultText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MemberDetailTaskDetailInfoCardLayoutBinding(rootView, mineProgressBarVip, tvLabel,
          tvRulesText, tvTaskProgress, tvTaskProgressResultText, tvTitle);
    }
    // Turns the failing id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
