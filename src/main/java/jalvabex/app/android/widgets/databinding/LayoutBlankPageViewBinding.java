/*
 * Binds the blank-page layout: a RelativeLayout root, also exposed as rlEmpty, around an icon, a
 * content text, two further text views named cancel and sure, and an inner LinearLayout. bind
 * looks up five children in order and uses the root for the sixth field. The first missing child
 * stops the search and is named in the thrown NullPointerException. Since inflate calls bind, a
 * returned object always holds seven non-null references.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class LayoutBlankPageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowIcon;

  @NonNull
  public final LinearLayout llCommonEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvSure;

  private LayoutBlankPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShowIcon, @NonNull LinearLayout llCommonEmpty,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvCancel,
      @NonNull TextView tvCommonContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivShowIcon = ivShowIcon;
    this.llCommonEmpty = llCommonEmpty;
    this.rlEmpty = rlEmpty;
    this.tvCancel = tvCancel;
    this.tvCommonContent = tvCommonContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlankPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlankPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blank_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlankPageViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order is iv_show_icon, ll_common_empty, tv_cancel, tv_common_content, tv_sure. For
    // example, if tv_cancel and tv_sure are both missing, only tv_cancel is reported.
    missingId: {
      id = R.id.iv_show_icon;
      ImageView ivShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowIcon == null) {
        break missingId;
      }

      id = R.id.ll_common_empty;
      LinearLayout llCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCommonEmpty == null) {
        break missingId;
      }

      // This view is taken from the root rather than by lookup, because the helper searches only
      // below the root. The cast requires a RelativeLayout root.
      RelativeLayout rlEmpty = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_content;
      TextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast twice, once for rlEmpty and once here, so both fields hold the same view.
      return new LayoutBlankPageViewBinding((RelativeLayout) rootView, ivShowIcon, llCommonEmpty,
          rlEmpty, tvCancel, tvCommonContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
