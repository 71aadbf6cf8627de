/*
 * Binds the activity_fill_in_note layout: a toolbar, an EditText, a TagFlowLayout, two TextViews
 * and two container layouts under a LinearLayout root. inflate creates the views, optionally adds
 * them to a parent, and passes the root to bind. bind looks up the seven children by ID in field
 * order. It returns a binding holding them, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.customer.widget.flow.TagFlowLayout;

public final class ActivityFillInNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final EditText etContentNote;

  @NonNull
  public final LinearLayout llEditNote;

  @NonNull
  public final RelativeLayout rlBtnState;

  @NonNull
  public final TagFlowLayout tflTagsLayout;

  @NonNull
  public final TextView tvRemarkTagLabel;

  @NonNull
  public final TextView tvSaveNote;

  /**
   * Private, so instances come only from bind, which passes seven non-null views in the same order
   * as the fields.
   */
  private ActivityFillInNoteBinding(@NonNull LinearLayout rootView, @NonNull CusToolBar cusTitle,
      @NonNull EditText etContentNote, @NonNull LinearLayout llEditNote,
      @NonNull RelativeLayout rlBtnState, @NonNull TagFlowLayout tflTagsLayout,
      @NonNull TextView tvRemarkTagLabel, @NonNull TextView tvSaveNote) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.etContentNote = etContentNote;
    this.llEditNote = llEditNote;
    this.rlBtnState = rlBtnState;
    this.tflTagsLayout = tflTagsLayout;
    this.tvRemarkTagLabel = tvRemarkTagLabel;
    this.tvSaveNote = tvSaveNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillInNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillInNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root. When
    // attachToParent is true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fill_in_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillInNoteBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it holds the first ID whose view was
    // absent.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.et_content_note;
      EditText etContentNote = ViewBindings.findChildViewById(rootView, id);
      if (etContentNote == null) {
        break missingId;
      }

      id = R.id.ll_edit_note;
      LinearLayout llEditNote = ViewBindings.findChildViewById(rootView, id);
      if (llEditNote == null) {
        break missingId;
      }

      id = R.id.rl_btn_state;
      RelativeLayout rlBtnState = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnState == null) {
        break missingId;
      }

      // Reaching here means cus_title, et_content_note, ll_edit_note and rl_btn_state were all
      // found. If tfl_tags_layout is missing, the error names it and tv_remark_tag_label and
      // tv_save_note are never searched.
      id = R.id.tfl_tags_layout;
      TagFlowLayout tflTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tflTagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_remark_tag_label;
      TextView tvRemarkTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_save_note;
      TextView tvSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNote == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFillInNoteBinding((LinearLayout) rootView, cusTitle, etContentNote,
          llEditNote, rlBtnState, tflTagsLayout, tvRemarkTagLabel, tvSaveNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
