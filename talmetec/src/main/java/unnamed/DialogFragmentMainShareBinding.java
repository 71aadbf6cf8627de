/*
 * Holds the seven views of the share dialog layout: a close image, a banner image, two notice
 * texts, a list, a share button and a terms text. inflate inflates that layout and hands its root
 * to bind. bind resolves each id below the root and throws a NullPointerException on the first one
 * that is absent. It then casts the root to LinearLayout, so every field of a returned binding is
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/dialog_fragment_main_share.xml that the code binds. */
public final class DialogFragmentMainShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubNotice;

  /**
   * The binding finds the RecyclerView but sets no adapter and no layout manager, so the list
   * shows nothing until both are supplied.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button shareButton;

  /**
   * Despite their names, termsButton is a TextView and closeButton an ImageView, so only the
   * methods of those types apply.
   */
  @NonNull
  public final TextView termsButton;

  private DialogFragmentMainShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView bannerImage, @NonNull TextView tvNotice, @NonNull TextView tvSubNotice, @NonNull RecyclerView recyclerView, @NonNull Button shareButton, @NonNull TextView termsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bannerImage = bannerImage;
    this.tvNotice = tvNotice;
    this.tvSubNotice = tvSubNotice;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMainShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_main_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMainShareBinding bind(@NonNull View rootView) {
    // Lookups run in field order, from the close image down to the terms text; the first absent id
    // stops bind, and the exception gives its full resource name.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
    if (bannerImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_image)));
    }
    TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
    if (tvNotice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_notice)));
    }
    TextView tvSubNotice = ViewBindings.findChildViewById(rootView, R.id.tv_sub_notice);
    if (tvSubNotice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sub_notice)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    Button shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.share_button)));
    }
    TextView termsButton = ViewBindings.findChildViewById(rootView, R.id.terms_button);
    if (termsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.terms_button)));
    }
    // Throws ClassCastException unless rootView is a LinearLayout; this is reached only after all
    // seven lookups pass.
    return new DialogFragmentMainShareBinding((LinearLayout) rootView, closeButton, bannerImage, tvNotice, tvSubNotice, recyclerView, shareButton, termsButton);
  }
}
