/*
 * Holds typed references to the order status card's views, found once by id when the layout is
 * inflated or bound. inflate builds the view tree and passes it to bind, which looks up each
 * required child in turn and throws if one is absent. Callers then read the public fields and
 * getRoot instead of calling findViewById.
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

/**
 * Binding of the chat screen's order status card (ft_order_status_card): its container, title and content.
 */
public final class FtOrderStatusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatusCard;

  @NonNull
  public final TextView tvContentOrderStatusCard;

  @NonNull
  public final TextView tvTitleOrderStatusCard;

  /**
   * Only bind creates instances, so every field is non-null whenever an instance exists.
   */
  private FtOrderStatusCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderStatusCard, @NonNull TextView tvContentOrderStatusCard,
      @NonNull TextView tvTitleOrderStatusCard) {
    this.rootView = rootView;
    this.llOrderStatusCard = llOrderStatusCard;
    this.tvContentOrderStatusCard = tvContentOrderStatusCard;
    this.tvTitleOrderStatusCard = tvTitleOrderStatusCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards gives bind the layout's own root rather
    // than the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ft_order_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtOrderStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id being
    // searched for, so the error names the first missing view.
    missingId: {
      id = R.id.ll_order_status_card;
      LinearLayout llOrderStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusCard == null) {
        break missingId;
      }

      id = R.id.tv_content_order_status_card;
      TextView tvContentOrderStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOrderStatusCard == null) {
        break missingId;
      }

      id = R.id.tv_title_order_status_card;
      TextView tvTitleOrderStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderStatusCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException.
      return new FtOrderStatusCardBinding((LinearLayout) rootView, llOrderStatusCard,
          tvContentOrderStatusCard, tvTitleOrderStatusCard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
