/*
 * Binds a translation item: a LinearLayout root that also serves as translateContainer, plus two
 * text views for the translated content and its source. inflate creates
 * R.layout.ft_item_content_translate and calls bind on the result. bind checks the two text views
 * in order and throws a NullPointerException naming the first one absent.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtItemContentTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, as set in bind.
   */
  @NonNull
  public final LinearLayout translateContainer;

  @NonNull
  public final TextView tvTranslateContent;

  @NonNull
  public final TextView tvTranslateContentFrom;

  private FtItemContentTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout translateContainer, @NonNull TextView tvTranslateContent,
      @NonNull TextView tvTranslateContentFrom) {
    this.rootView = rootView;
    this.translateContainer = translateContainer;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateContentFrom = tvTranslateContentFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtItemContentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtItemContentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only through addView below, and only when attachToParent is
    // true. A null parent with true throws there.
    View root = inflater.inflate(R.layout.ft_item_content_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtItemContentTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root, not looked up, so id stays unset until the first real lookup. Every
      // path to the error assigns id first.
      LinearLayout translateContainer = (LinearLayout) rootView;

      id = R.id.tvTranslateContent;
      TextView tvTranslateContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      // If tvTranslateContent exists but this one does not, the error names
      // tvTranslateContentFrom.
      id = R.id.tvTranslateContentFrom;
      TextView tvTranslateContentFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContentFrom == null) {
        break missingId;
      }

      return new FtItemContentTranslateBinding((LinearLayout) rootView, translateContainer,
          tvTranslateContent, tvTranslateContentFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
