/*
 * Shows a card number beside its icon. Each constructor inflates the layout into this view and
 * binds both children, and initCardInfo fills them.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

/**
 * 展示卡片号码和卡片图标的view
 * */
public class PaymentCardInfoView extends RelativeLayout {
    private TextView tvCard;
    private GlideImageViewCompat ivIcon;
    public PaymentCardInfoView(Context context) {
        super(context);
        init(context);
    }

    public PaymentCardInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentCardInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this, so initCardInfo can be used on any instance.
     */
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.payment_view_auth_card, this);
        tvCard = inflate.findViewById(R.id.tv_auth_card_number);
        ivIcon = inflate.findViewById(R.id.iv_auth_card);
    }

    /**
     * Sets card as given, with no masking or formatting, and loads iconUrl with
     * payment_ic_payment_method_default passed for both drawable arguments.
     */
    public void initCardInfo(String card, String iconUrl){
        tvCard.setText(card);
        ivIcon.load(iconUrl, R.drawable.payment_ic_payment_method_default,R.drawable.payment_ic_payment_method_default,null);
    }
}
