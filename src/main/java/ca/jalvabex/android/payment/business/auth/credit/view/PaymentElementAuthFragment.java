/*
 * Supplies an element-verification form to the shared form base fragment. initView copies the form
 * list, transaction id and auth type value from the arguments into its own field and the inherited
 * txn and payAuthType fields, then calls the base initView. The base reads the form through
 * getFormList, which returns the list's items or null when no list was passed, and getFormTitle,
 * which returns an empty title.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.os.Bundle;

import ca.jalvabex.android.payment.business.auth.credit.view.base.PaymentBaseFormAuthFragment;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormList;

import java.util.List;

public class PaymentElementAuthFragment extends PaymentBaseFormAuthFragment {

    /**
     * The host activity looks up this tag to reuse an existing element fragment instead of adding
     * another.
     */
    public static final String TAG = "PaymentElementAuthFragment";
    private PaymentElementFormList paymentElementFormList;


    @Override
    protected String getFormTitle() {
        return "";
    }

    @Override
    protected List<PaymentElementFormItem> getFormList() {
        // A missing form list gives null rather than an empty list, so the base must accept null.
        return null == paymentElementFormList ? null : paymentElementFormList.itemList;
    }


    @Override
    public void initView() {
        if (getArguments() != null) {
            paymentElementFormList = (PaymentElementFormList) getArguments().getSerializable("key_payment_auth_element_info");
            txn = getArguments().getString("key_payment_auth_txn");
            payAuthType = getArguments().getString("key_payment_auth_type_value");
        }
        // Arguments are copied before the base initView runs, so the inherited fields are already
        // set during the base's view setup.
        super.initView();
    }


    /**
     * The argument keys written here must match those read in initView.
     */
    public static PaymentElementAuthFragment newInstance(PaymentElementFormList elementFormList, String txn, String authTypeValue) {
        PaymentElementAuthFragment fragment = new PaymentElementAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_element_info", elementFormList);
        bundle.putString("key_payment_auth_txn", txn);
        bundle.putString("key_payment_auth_type_value", authTypeValue);
        fragment.setArguments(bundle);
        return fragment;
    }
}
