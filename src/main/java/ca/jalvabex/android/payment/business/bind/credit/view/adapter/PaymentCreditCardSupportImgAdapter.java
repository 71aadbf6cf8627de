/*
 * Binds each supported card's icon into a list row. The item string is passed as the image source
 * to GlideImageViewCompat, with the default credit card drawable given for both of its drawable
 * arguments.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类描述：支持的信用卡图标列表适配器
 **/
public class PaymentCreditCardSupportImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PaymentCreditCardSupportImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {

        //信用卡图标
        GlideImageViewCompat imageV = helper.getView(R.id.payment_support_img);
        imageV.load(bean , R.drawable.payment_ic_default_credit_card,  R.drawable.payment_ic_default_credit_card , null);
    }

}
