/*
 * Binds the past-order review layout. inflate builds the tree, and bind resolves seventeen
 * descendants by ID before the private constructor stores them with the LinearLayout root. Each
 * lookup is checked in turn, and the first missing ID stops binding with a NullPointerException
 * that names it, so a partly filled binding is never returned. The fields mix containers, such as
 * llMain, llDriver, llMeals and the ConstraintLayout clPlusBanner, with individual widgets. bind
 * finds every one of them starting from the root, however deeply it is nested.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.tagview.ReviewTagView;

/** The views of layout/activity_past_order_review.xml that the code binds. */
public final class ActivityPastOrderReviewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it is given to that type before calling
   * the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; the view under the toolbar ID must
   * be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final ImageView ivDriverAvatar;

  @NonNull
  public final RatingBar rbDriverRating;

  /**
   * Typed as the app's ReviewTagView, so the view under fl_driver_tag must be that class or a
   * subclass; the field type, not the ID, decides what bind expects.
   */
  @NonNull
  public final ReviewTagView flDriverTag;

  /**
   * The field is final, but the EditText it refers to is not; text typed into it lives in the view
   * and is read through this reference.
   */
  @NonNull
  public final EditText etDriverComment;

  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final ConstraintLayout clPlusBanner;

  @NonNull
  public final ImageView ivPlusBanner;

  @NonNull
  public final TextView tvPlusTitle;

  @NonNull
  public final TextView tvPlusDescription;

  @NonNull
  public final Button btnJoinPlus;

  @NonNull
  public final LinearLayout llRefer;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final Button btnGetHelp;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private, so instances come only from bind, after all seventeen views have been checked for
   * null.
   */
  private ActivityPastOrderReviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout llMain, @NonNull LinearLayout llDriver, @NonNull ImageView ivDriverAvatar, @NonNull RatingBar rbDriverRating, @NonNull ReviewTagView flDriverTag, @NonNull EditText etDriverComment, @NonNull LinearLayout llMeals, @NonNull ConstraintLayout clPlusBanner, @NonNull ImageView ivPlusBanner, @NonNull TextView tvPlusTitle, @NonNull TextView tvPlusDescription, @NonNull Button btnJoinPlus, @NonNull LinearLayout llRefer, @NonNull TextView tvRefer, @NonNull Button btnGetHelp, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llMain = llMain;
    this.llDriver = llDriver;
    this.ivDriverAvatar = ivDriverAvatar;
    this.rbDriverRating = rbDriverRating;
    this.flDriverTag = flDriverTag;
    this.etDriverComment = etDriverComment;
    this.llMeals = llMeals;
    this.clPlusBanner = clPlusBanner;
    this.ivPlusBanner = ivPlusBanner;
    this.tvPlusTitle = tvPlusTitle;
    this.tvPlusDescription = tvPlusDescription;
    this.btnJoinPlus = btnJoinPlus;
    this.llRefer = llRefer;
    this.tvRefer = tvRefer;
    this.btnGetHelp = btnGetHelp;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastOrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; a non-null parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_past_order_review, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and it contains
   * every ID below.
   */
  @NonNull
  public static ActivityPastOrderReviewBinding bind(@NonNull View rootView) {
    // Lookups go in a fixed order, toolbar first, so when several views are missing only the
    // earliest in this sequence is reported.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // The message carries the resource name from getResourceName rather than the raw integer, so
      // the failing ID can be read in a stack trace.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    LinearLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);
    if (llMain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_main)));
    }
    LinearLayout llDriver = ViewBindings.findChildViewById(rootView, R.id.ll_driver);
    if (llDriver == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_driver)));
    }
    ImageView ivDriverAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_driver_avatar);
    if (ivDriverAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_driver_avatar)));
    }
    RatingBar rbDriverRating = ViewBindings.findChildViewById(rootView, R.id.rb_driver_rating);
    if (rbDriverRating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rb_driver_rating)));
    }
    ReviewTagView flDriverTag = ViewBindings.findChildViewById(rootView, R.id.fl_driver_tag);
    if (flDriverTag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_driver_tag)));
    }
    EditText etDriverComment = ViewBindings.findChildViewById(rootView, R.id.et_driver_comment);
    if (etDriverComment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_driver_comment)));
    }
    LinearLayout llMeals = ViewBindings.findChildViewById(rootView, R.id.ll_meals);
    if (llMeals == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_meals)));
    }
    // Each lookup starts from the root, so whether a view is found does not depend on the
    // container around it; a layout without cl_plus_banner fails here even if the views after it
    // are present.
    ConstraintLayout clPlusBanner = ViewBindings.findChildViewById(rootView, R.id.cl_plus_banner);
    if (clPlusBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_plus_banner)));
    }
    ImageView ivPlusBanner = ViewBindings.findChildViewById(rootView, R.id.iv_plus_banner);
    if (ivPlusBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_plus_banner)));
    }
    TextView tvPlusTitle = ViewBindings.findChildViewById(rootView, R.id.tv_plus_title);
    if (tvPlusTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_plus_title)));
    }
    TextView tvPlusDescription = ViewBindings.findChildViewById(rootView, R.id.tv_plus_description);
    if (tvPlusDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_plus_description)));
    }
    Button btnJoinPlus = ViewBindings.findChildViewById(rootView, R.id.btn_join_plus);
    if (btnJoinPlus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_join_plus)));
    }
    LinearLayout llRefer = ViewBindings.findChildViewById(rootView, R.id.ll_refer);
    if (llRefer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_refer)));
    }
    TextView tvRefer = ViewBindings.findChildViewById(rootView, R.id.tv_refer);
    if (tvRefer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_refer)));
    }
    Button btnGetHelp = ViewBindings.findChildViewById(rootView, R.id.btn_get_help);
    if (btnGetHelp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_get_help)));
    }
    Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
    if (btnSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_submit)));
    }
    // The cast to LinearLayout happens only after every lookup has succeeded, so a root of the
    // wrong type fails last, with a ClassCastException.
    return new ActivityPastOrderReviewBinding((LinearLayout) rootView, toolbar, llMain, llDriver, ivDriverAvatar, rbDriverRating, flDriverTag, etDriverComment, llMeals, clPlusBanner, ivPlusBanner, tvPlusTitle, tvPlusDescription, btnJoinPlus, llRefer, tvRefer, btnGetHelp, btnSubmit);
  }
}
