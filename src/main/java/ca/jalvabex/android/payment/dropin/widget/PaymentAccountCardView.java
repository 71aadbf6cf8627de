/*
 * Card for one wallet method: a background image, name and type labels, and one
 * PaymentAccountDetailView per card-info entry. bindData fills the card from a PaymentWalletMethod
 * and stores that method as a tag on the clickable wallet layout. A tap on that layout reads the
 * tag back and passes it to onRightArrowClick. The same OnChildClickListener is given to each
 * detail view as it is created, and those views report question-icon taps through it. Set the
 * listener before bindData so that the detail views receive it.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public class PaymentAccountCardView extends ConstraintLayout {

    private TextView tvName,tvType;
    private LinearLayout walletContentLayout,walletDesLayout;
    private GlideImageViewCompat ivBg;
    private OnChildClickListener onChildClickListener;
    public PaymentAccountCardView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentAccountCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View mContainer = LayoutInflater.from(context).inflate(R.layout.payment_item_pay_list_cash,this);
        tvName = mContainer.findViewById(R.id.tv_cash_title);
        tvType = mContainer.findViewById(R.id.tv_cash_type);
        walletContentLayout = mContainer.findViewById(R.id.wallet_layout);
        walletDesLayout = mContainer.findViewById(R.id.ll_wallet_des);
        ivBg = mContainer.findViewById(R.id.iv_bg);
        // The method is read from the tag at click time, so a tap before any bindData with a
        // non-null method hands null to onRightArrowClick.
        walletContentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChildClickListener!=null){
                    onChildClickListener.onRightArrowClick((PaymentWalletMethod) walletContentLayout.getTag(R.id.payment_account_view_tag));
                }
            }
        });
    }

    /**
     * Only detail views created by a later bindData get this listener; ones already built keep the
     * value they were given, while the arrow click always uses the current field.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * A null method returns without changes. Empty name or type strings leave whatever text was
     * shown before, so rebinding a reused view can show stale labels.
     */
    public void bindData(PaymentWalletMethod walletMethod) {
        if (walletMethod != null) {
            ivBg.load(walletMethod.getBgUrl(), R.drawable.payment_bg_default, R.drawable.payment_bg_default,null);
            walletContentLayout.setTag(R.id.payment_account_view_tag,walletMethod);
            if (!TextUtils.isEmpty(walletMethod.getWalletName())) {
                tvName.setText(walletMethod.getWalletName());
            }
            if (!TextUtils.isEmpty(walletMethod.getWalletTypeLabel())) {
                tvType.setText(walletMethod.getWalletTypeLabel());
            }
            // Cleared before the rows are rebuilt so that rebinding does not pile up rows; if the
            // card list is empty the area simply stays empty.
            walletDesLayout.removeAllViews();
            if(!CollectionUtils.checkCollectionEmpty(walletMethod.getCardList())){
                int length = walletMethod.getCardList().size();
                for(int i=0;i<length;i++){
                    PaymentAccountDetailView detailView = new PaymentAccountDetailView(getContext());
                    PaymentWalletMethod.PaymentWalletCardInfo cardInfo = walletMethod.getCardList().get(i);
                    // Even indexes get a spacer only when there is more than one entry. For 3
                    // entries, indexes 0 and 2 get it and index 1 does not. For a single entry,
                    // index 0 gets none.
                    boolean needShowSpace = (i%2==0) && (length >1);
                    detailView.bindData(cardInfo,needShowSpace,onChildClickListener);
                    walletDesLayout.addView(detailView);
                }
            }
        }
    }
    /**
     * onQuestionIconClick is raised by detail rows with the tapped balance's prompt;
     * onRightArrowClick is raised by this card's wallet layout with the bound method.
     */
    public interface OnChildClickListener{
        void onQuestionIconClick(PaymentWalletMethod.PromptInfo promptInfo);
        void onRightArrowClick(PaymentWalletMethod walletMethod);
    }
}
