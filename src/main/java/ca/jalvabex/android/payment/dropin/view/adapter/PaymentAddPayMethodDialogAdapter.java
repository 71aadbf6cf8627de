/*
 * Binds each PaymentBindMethod in the add-method dialog list to one row of the layout given to the
 * constructor. convert runs for each bound row and fills the name, logo, discount label and
 * description from the item, with the description coming from getDescLabel rather than a field.
 */
package ca.jalvabex.android.payment.dropin.view.adapter;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethod;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaymentAddPayMethodDialogAdapter extends BaseQuickAdapter<PaymentBindMethod, BaseViewHolder> {

    public PaymentAddPayMethodDialogAdapter() {
        super(R.layout.payment_dialog_add_method_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentBindMethod item) {
        helper.setText(R.id.payment_item_name, item.name);
        GlideImageViewCompat logo = helper.getView(R.id.payment_item_logo);
        logo.load(item.icon, null, null, null);
        helper.setText(R.id.payment_item_discount, item.discountLabel);
        helper.setText(R.id.payment_item_desc, item.getDescLabel());
    }
}
