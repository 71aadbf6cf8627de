/*
 * Binds a notification view that is inflated directly into a caller's container instead of having
 * a root of its own. inflate adds the layout to parent and binds on parent, so getRoot returns the
 * container. bind then finds six children (a reminder ConstraintLayout, a close icon, a title
 * image and three text views) and throws naming the first one not found.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiSystemNotificationTopViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clReminder;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvReminder;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiSystemNotificationTopViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clReminder, @NonNull AppCompatImageView ivClose,
      @NonNull GlideImageViewCompat ivTitle, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvReminder, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clReminder = clReminder;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSystemNotificationTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check comes before inflating, so a null parent fails with the message "parent" and no
    // views are created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views itself. bind(parent)
    // then looks for them beneath the container.
    inflater.inflate(R.layout.ui_system_notification_top_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiSystemNotificationTopViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error path reports the first absent view. For example,
    // without iv_title the message names iv_title, and the three text views are never searched.
    missingId: {
      id = R.id.cl_reminder;
      ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
      if (clReminder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      AppCompatTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, not cast, so any container type is accepted as the root.
      return new UiSystemNotificationTopViewLayoutBinding(rootView, clReminder, ivClose, ivTitle,
          tvContent, tvReminder, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
