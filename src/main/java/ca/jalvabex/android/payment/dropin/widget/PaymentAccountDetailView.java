/*
 * One card-info block inside a wallet card: an available-balance label and value, a column of
 * balance rows, and a spacer. bindData stores the listener, fills the label pair, rebuilds the
 * balance rows through bindDetailData, then shows or hides the spacer. Each balance row is a
 * PaymentLabelValueView from its Builder. Rows whose balance has a popup get a question icon, and
 * its taps go to onQuestionIconClick through the stored listener.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

public class PaymentAccountDetailView extends ConstraintLayout {
    private TextView tvLabel,tvValue;
    private LinearLayout detailLayout;
    private View spaceView;
    /**
     * Read when a question icon is tapped, not when the row is built, so the latest value passed
     * to bindData is the one used.
     */
    private PaymentAccountCardView.OnChildClickListener listener;

    public PaymentAccountDetailView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentAccountDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentAccountDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View mContainer = LayoutInflater.from(context).inflate(R.layout.payment_view_wallet_account_detail,this);
        tvLabel = mContainer.findViewById(R.id.tv_detail_label);
        tvValue = mContainer.findViewById(R.id.tv_detail_value);
        spaceView = mContainer.findViewById(R.id.view_space);
        detailLayout = mContainer.findViewById(R.id.ll_detail_info);
    }

    /**
     * The listener is stored before the null check, so a null cardInfo still replaces it but
     * leaves labels, rows and spacer as they were.
     */
    public void bindData(PaymentWalletMethod.PaymentWalletCardInfo cardInfo, boolean hasSpace, PaymentAccountCardView.OnChildClickListener listener){
        this.listener = listener;
        if(cardInfo == null){
            return;
        }
        tvLabel.setText(cardInfo.getAvailBalanceTitle());
        tvValue.setText(cardInfo.getAvailBalanceTxt());
        bindDetailData(cardInfo.getBalanceList());
        // INVISIBLE rather than GONE, so the spacer keeps its size and blocks line up whether or
        // not it is shown.
        spaceView.setVisibility(hasSpace?VISIBLE:INVISIBLE);
    }

    /**
     * Removes the old rows first; an empty or null list then leaves the column empty.
     */
    private void bindDetailData(List<PaymentWalletMethod.PaymentBalanceInfo> balanceList) {
        detailLayout.removeAllViews();
        if(CollectionUtils.checkCollectionEmpty(balanceList)){
            return;
        }
        for(int i=0;i<balanceList.size();i++){
            PaymentLabelValueView itemView;
            // Only the first row is built without setPaddingTop(4); every later row gets that top
            // padding, so for three balances rows 1 and 2 are padded and row 0 is not.
            if(i == 0){
                itemView = new PaymentLabelValueView.Builder()
                        .setContext(getContext())
                        .setLabel(balanceList.get(i).getBalanceTitle())
                        .setValue(balanceList.get(i).getBalanceLabel())
                        .build();
            }else{
                itemView = new PaymentLabelValueView.Builder()
                        .setContext(getContext())
                        .setLabel(balanceList.get(i).getBalanceTitle())
                        .setValue(balanceList.get(i).getBalanceLabel())
                        .setPaddingTop(4)
                        .build();
            }
            // The question icon is added only when the balance has a popup. The tap passes the
            // PromptInfo given by the row's callback on to the stored listener, and does nothing
            // while that listener is null.
            if(balanceList.get(i).getBalancePopup()!=null){
                itemView.setHasQuestion(true, balanceList.get(i).getBalancePopup(), new PaymentLabelValueView.ViewClickCallback() {

                    @Override
                    public void onViewClick(PaymentWalletMethod.PromptInfo promptInfo) {
                        if(listener !=null){
                            listener.onQuestionIconClick(promptInfo);
                        }
                    }
                });
            }
            detailLayout.addView(itemView);
        }
    }
}
