package ca.jalvabex.android.payment.dropin.view.adapter;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethod;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stable ids are not used, and the tag Type_Channel marks each row as a bind channel for code that
 * reads view tags.
 */
public class PaymentListChannelAdapter extends BaseQuickAdapter<PaymentBindMethod, BaseViewHolder> {

    public PaymentListChannelAdapter() {
        super(R.layout.payment_item_pay_list_add_method);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentBindMethod item) {
        // The tag is set on every bind because recycled views may have carried another type.
        helper.itemView.setTag(ConcatUtil.ItemType.Type_Channel);
        helper.setText(R.id.payment_item_name, item.name);
        GlideImageViewCompat logo = helper.getView(R.id.payment_item_logo);
        logo.load(item.icon, null, null, null);
    }
}
