/*
 * Exposes the views of the ft_activity_words_add_and_edit layout: a RelativeLayout root holding a
 * title, an EditText, several TextViews, a plain View and a nested RelativeLayout. The inflate
 * overloads and bind share one path: inflation without attaching, an optional manual add to a
 * parent, then bind. bind resolves nine children by id in a fixed order. Any missing child stops
 * the lookups and raises a NullPointerException naming that id, so a layout change that removes or
 * renames one of these ids shows up as soon as the binding is created.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class FtActivityWordsAddAndEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText edContent;

  // Typed as a plain View, so callers have only View methods on it without a cast.
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTotal;

  private FtActivityWordsAddAndEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTitle, @NonNull EditText edContent, @NonNull View line,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCount,
      @NonNull TextView tvLeftButton, @NonNull TextView tvLine, @NonNull TextView tvRightButton,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.edContent = edContent;
    this.line = line;
    this.rlContent = rlContent;
    this.tvCount = tvCount;
    this.tvLeftButton = tvLeftButton;
    this.tvLine = tvLine;
    this.tvRightButton = tvRightButton;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtActivityWordsAddAndEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtActivityWordsAddAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // that parent without adding it. The add happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ft_activity_words_add_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtActivityWordsAddAndEditBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Nine lookups run in field order. If only tvCount is absent, for example, dialogTitle through
    // rlContent are found first, the error names tvCount, and tvLeftButton and the rest are never
    // searched.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLeftButton;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which backs the NonNull annotation on
      // every field.
      return new FtActivityWordsAddAndEditBinding((RelativeLayout) rootView, dialogTitle, edContent,
          line, rlContent, tvCount, tvLeftButton, tvLine, tvRightButton, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
