/*
 * Binds the tips layout, a merge layout whose children go into the caller's ViewGroup: a
 * RadioGroup of options, a LinearLayout for a custom entry and the EditText inside it or next to
 * it. inflate needs a parent and returns a binding rooted at that parent. bind checks all three
 * ids first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/tips.xml that the code binds. */
public final class TipsBinding implements ViewBinding {
  /**
   * Plain View: it is the parent the merge children were added to, whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup tipsOptions;

  @NonNull
  public final LinearLayout inputTips;

  @NonNull
  public final EditText amountInput;

  private TipsBinding(@NonNull View rootView, @NonNull RadioGroup tipsOptions, @NonNull LinearLayout inputTips, @NonNull EditText amountInput) {
    this.rootView = rootView;
    this.tipsOptions = tipsOptions;
    this.inputTips = inputTips;
    this.amountInput = amountInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // For a merge layout the parent is required and the children are attached to it during
    // inflation; this call does both.
    inflater.inflate(R.layout.tips, parent);
    // The parent is the root here, so the lookups cover everything it holds, including any views
    // it had before the inflate.
    return bind(parent);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    // The first id not found throws with its resource name, and the later lookups are skipped.
    RadioGroup tipsOptions = ViewBindings.findChildViewById(rootView, R.id.tips_options);
    if (tipsOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tips_options)));
    }
    LinearLayout inputTips = ViewBindings.findChildViewById(rootView, R.id.input_tips);
    if (inputTips == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_tips)));
    }
    EditText amountInput = ViewBindings.findChildViewById(rootView, R.id.amount_input);
    if (amountInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amount_input)));
    }
    return new TipsBinding(rootView, tipsOptions, inputTips, amountInput);
  }
}
