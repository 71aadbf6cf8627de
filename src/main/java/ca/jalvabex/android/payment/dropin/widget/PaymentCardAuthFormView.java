/*
 * Renders one verification option as a tappable row with an icon, a title, a description and a
 * numbered label, and turns a tap into a typed form for the caller. initView binds the child views
 * once, and updateView fills them and replaces the row's click listener. On a tap, the option's
 * form JSON is parsed into a class chosen by its verification type and passed to the matching
 * method of PaymentAuthCardViewClickListener.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;
import ca.jalvabex.android.payment.util.DensityUtils;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public class PaymentCardAuthFormView extends ConstraintLayout{
    /**
     * Set in initView by every constructor so that updateView can resolve the label string later.
     */
    private Context context;

    private GlideImageViewCompat ivIcon;
    private TextView tvTitle;
    private TextView tvLabel;
    private TextView tvDesc;

    public PaymentCardAuthFormView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentCardAuthFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentCardAuthFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PaymentCardAuthFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here, so the four view fields are bound before updateView can run,
     * provided the layout holds those ids. The layout is inflated with this view as its root, so
     * this ConstraintLayout is the container for the row.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.payment_card_auth_form_view, this);
        ivIcon = view.findViewById(R.id.iv_card_auth);
        tvTitle = view.findViewById(R.id.tv_card_auth_title);
        tvLabel = view.findViewById(R.id.tv_card_auth_label);
        tvDesc = view.findViewById(R.id.tv_card_auth_desc);
        this.setPadding(0, 0, 0, DensityUtils.dp2px(context, 10));
        this.setBackgroundResource(R.color.payment_color_FFFFFF);
    }

    /**
     * Call after construction, once per bind. position is zero-based and only affects the label.
     * Each call installs a new click listener, so the last call decides what a tap reports.
     */
    public void updateView(PaymentCardVerifyBean paymentCardVerifyBean, int position, PaymentAuthCardViewClickListener listener){
        // Passes payment_ic_auth_pre_auth_card for both drawable arguments of the loader.
        ivIcon.load(paymentCardVerifyBean.getIcon(), R.drawable.payment_ic_auth_pre_auth_card, R.drawable.payment_ic_auth_pre_auth_card, null);
        tvTitle.setText(paymentCardVerifyBean.getTitle());
        tvDesc.setText(paymentCardVerifyBean.getDescription());
        StringBuilder stringBuilder = new StringBuilder();
        // The label number is one-based: position 0 gives the payment_auth_pre_card_type text
        // followed by 1, and position 2 gives it followed by 3.
        stringBuilder.append(context.getString(R.string.payment_auth_pre_card_type)).append((position+1));
        tvLabel.setText(stringBuilder.toString());
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Only these two verification types produce a callback. Any other type, a null
                    // listener, or a form string that GsonUtils parses to null makes the tap do
                    // nothing.
                    if("PRE_AUTH_CHARGE_SOURCE".equals(paymentCardVerifyBean.getVerificationType())){
                        PaymentCardVerifyFormBean formBean = GsonUtils.fromJson(paymentCardVerifyBean.getForm(), PaymentCardVerifyFormBean.class);
                        if(formBean!=null){
                            // The auth type is overwritten with the matched constant, so any value
                            // the form JSON carried for it is replaced.
                            formBean.setAuthType("PRE_AUTH_CHARGE_SOURCE");
                            listener.onPreCardClick(formBean);
                        }
                    }else if("PHOTO_SOURCE".equals(paymentCardVerifyBean.getVerificationType())){
                        PaymentIDCardFormInfo formInfo = GsonUtils.fromJson(paymentCardVerifyBean.getForm(), PaymentIDCardFormInfo.class);
                        if(formInfo!=null){
                            formInfo.setAuthType("PHOTO_SOURCE");
                            listener.onIdCardClick(formInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * At most one method fires per tap, and it receives a form already tagged with its auth type.
     */
    public interface PaymentAuthCardViewClickListener{
        void onPreCardClick(PaymentCardVerifyFormBean formBean);
        void onIdCardClick(PaymentIDCardFormInfo paymentIDCardFormInfo);
    }
}
