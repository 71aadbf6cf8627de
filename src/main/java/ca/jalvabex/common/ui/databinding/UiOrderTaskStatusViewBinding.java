/*
 * Binds the task status card layout: the root ConstraintLayout and thirteen public view fields,
 * twelve found by id under the root and one that is the root itself. inflate inflates the layout
 * resource and passes its root to bind. bind looks up each child in a fixed order and calls the
 * private constructor only once all are present, so every field is non-null after construction.
 * The fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

/**
 * A view Binding object can inflate R.layout.ui_order_task_status_view.
 */
public final class UiOrderTaskStatusViewBinding implements ViewBinding {
  /**
   * Holds the same object as clOrderTaskCard, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StreamerView btnStreamer;

  @NonNull
  public final ConstraintLayout clOrderTaskBtnLayout;

  @NonNull
  public final ConstraintLayout clOrderTaskCard;

  @NonNull
  public final FrameLayout flIconLayout;

  @NonNull
  public final AppCompatImageView ivOrderTaskCardClose;

  @NonNull
  public final AppCompatImageView ivOrderTaskStatusLogo;

  @NonNull
  public final AppCompatImageView ivTaskArrow;

  @NonNull
  public final LinearLayoutCompat llProgressLayout;

  @NonNull
  public final AppCompatTextView tvOrderTaskStatusBtn;

  @NonNull
  public final AppCompatTextView tvOrderTaskStatusDesc;

  @NonNull
  public final AppCompatTextView tvOrderTaskStatusLimitingCondition;

  @NonNull
  public final AppCompatTextView tvTaskCountDown;

  @NonNull
  public final AppCompatTextView tvTaskProgress;

  /**
   * Private, so instances come only from bind. bind guarantees that all fourteen arguments are
   * non-null and that rootView and clOrderTaskCard are the same view.
   */
  private UiOrderTaskStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StreamerView btnStreamer, @NonNull ConstraintLayout clOrderTaskBtnLayout,
      @NonNull ConstraintLayout clOrderTaskCard, @NonNull FrameLayout flIconLayout,
      @NonNull AppCompatImageView ivOrderTaskCardClose,
      @NonNull AppCompatImageView ivOrderTaskStatusLogo, @NonNull AppCompatImageView ivTaskArrow,
      @NonNull LinearLayoutCompat llProgressLayout, @NonNull AppCompatTextView tvOrderTaskStatusBtn,
      @NonNull AppCompatTextView tvOrderTaskStatusDesc,
      @NonNull AppCompatTextView tvOrderTaskStatusLimitingCondition,
      @NonNull AppCompatTextView tvTaskCountDown, @NonNull AppCompatTextView tvTaskProgress) {
    this.rootView = rootView;
    this.btnStreamer = btnStreamer;
    this.clOrderTaskBtnLayout = clOrderTaskBtnLayout;
    this.clOrderTaskCard = clOrderTaskCard;
    this.flIconLayout = flIconLayout;
    this.ivOrderTaskCardClose = ivOrderTaskCardClose;
    this.ivOrderTaskStatusLogo = ivOrderTaskStatusLogo;
    this.ivTaskArrow = ivTaskArrow;
    this.llProgressLayout = llProgressLayout;
    this.tvOrderTaskStatusBtn = tvOrderTaskStatusBtn;
    this.tvOrderTaskStatusDesc = tvOrderTaskStatusDesc;
    this.tvOrderTaskStatusLimitingCondition = tvOrderTaskStatusLimitingCondition;
    this.tvTaskCountDown = tvTaskCountDown;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderTaskStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderTaskStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs, instead
    // of the parent. Attaching happens by hand below. That step requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_order_task_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderTaskStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. For
    // example, if iv_task_arrow is absent, the first five lookups succeed, id stays
    // R.id.iv_task_arrow, the break skips the return, and the exception names that resource.
    missingId: {
      id = R.id.btn_streamer;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when no descendant has the id, or when rootView is not a ViewGroup.
      StreamerView btnStreamer = ViewBindings.findChildViewById(rootView, id);
      if (btnStreamer == null) {
        break missingId;
      }

      id = R.id.cl_order_task_btn_layout;
      ConstraintLayout clOrderTaskBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOrderTaskBtnLayout == null) {
        break missingId;
      }

      // No lookup happens here, because the card is the root view itself and a child search would
      // not match the root. This cast, like the one in the return, throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout clOrderTaskCard = (ConstraintLayout) rootView;

      id = R.id.fl_icon_layout;
      FrameLayout flIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (flIconLayout == null) {
        break missingId;
      }

      id = R.id.iv_order_task_card_close;
      AppCompatImageView ivOrderTaskCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTaskCardClose == null) {
        break missingId;
      }

      id = R.id.iv_order_task_status_logo;
      AppCompatImageView ivOrderTaskStatusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTaskStatusLogo == null) {
        break missingId;
      }

      id = R.id.iv_task_arrow;
      AppCompatImageView ivTaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskArrow == null) {
        break missingId;
      }

      id = R.id.ll_progress_layout;
      LinearLayoutCompat llProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_task_status_btn;
      AppCompatTextView tvOrderTaskStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTaskStatusBtn == null) {
        break missingId;
      }

      id = R.id.tv_order_task_status_desc;
      AppCompatTextView tvOrderTaskStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTaskStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_task_status_limiting_condition;
      AppCompatTextView tvOrderTaskStatusLimitingCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTaskStatusLimitingCondition == null) {
        break missingId;
      }

      id = R.id.tv_task_count_down;
      AppCompatTextView tvTaskCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCountDown == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      AppCompatTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new UiOrderTaskStatusViewBinding((ConstraintLayout) rootView, btnStreamer,
          clOrderTaskBtnLayout, clOrderTaskCard, flIconLayout, ivOrderTaskCardClose,
          ivOrderTaskStatusLogo, ivTaskArrow, llProgressLayout, tvOrderTaskStatusBtn,
          tvOrderTaskStatusDesc, tvOrderTaskStatusLimitingCondition, tvTaskCountDown,
          tvTaskProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
