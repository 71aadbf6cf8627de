/*
 * Abstract data-binding class for fragment_talmetec_plus_sign_up, exposing its image and three
 * text views. Subclasses supply the binding logic and pass the inflated root up to this
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talmetec.talmetec.R;

/**
 * The binding of layout/fragment_talmetec_plus_sign_up.xml as its caller types it; the mapper makes
 * FragmentTalmetecPlusSignUpBinding.
 */
public abstract class TalmetecPlusSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTalmetecPlusSignUp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPayButton;

  /**
   * bindingComponent and localFieldCount go straight to ViewDataBinding; then each field is set
   * with root.findViewById, which searches root and all of its descendants.
   */
  protected TalmetecPlusSignUpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    this.ivTalmetecPlusSignUp = root.findViewById(R.id.iv_talmetec_plus_sign_up);
    this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
    this.tvPriceLabel = root.findViewById(R.id.tv_price_label);
    this.tvPayButton = root.findViewById(R.id.tv_pay_button);
  }
}
