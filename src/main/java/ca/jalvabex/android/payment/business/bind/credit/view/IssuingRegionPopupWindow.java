/*
 * Shows a non-cyclic wheel of PaymentCountry entries in a popup and hands the chosen entry to an
 * OnSelectedListener. initView binds the wheel and the cancel and confirm buttons. setCountryList
 * fills an internal list that feeds the wheel adapter and that confirm and setCurrentSelectItem
 * read by index; it relies on initView having already set mWheelView. Confirm closes the popup and
 * passes a clone of the entry under the wheel.
 */
package ca.jalvabex.android.payment.business.bind.credit.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountry;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.popupwindow.BasePopupwindow;
import ca.jalvabex.android.widgets.wheelview.WheelView;
import ca.jalvabex.android.widgets.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发卡省地区
 * **/
public class IssuingRegionPopupWindow extends BasePopupwindow {

    private WheelView mWheelView;

    /**
     * Kept apart from the caller's list: setCountryList copies the entries into it, so the wheel
     * indices stay tied to this list.
     */
    private List<PaymentCountry> countryList = new ArrayList<>();


    //************************* 回调监听************************
    private OnSelectedListener mOnSelectedListener;

    public IssuingRegionPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.payment_layout_issuing_region_popup_window;
    }

    @Override
    protected void initView(View view) {

        mWheelView = view.findViewById(R.id.wheel_view_issuing_region);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView confirmView = view.findViewById(R.id.tv_confirm);

        //取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Any exception here, such as no listener being set or an empty list, is caught
                // and printed after the popup has already closed, so no selection is reported.
                try {
                    int currentItem = mWheelView.getCurrentItem();
                    mOnSelectedListener.onSelectedCountry(countryList.get(currentItem).clone());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onNotFastClickCallBack(View mPopupRootV) {

    }

    /**
     * 设置国家数据
     * @param countryList
     */
    public void setCountryList(List<PaymentCountry> countryList){
        this.countryList.clear();
        // When the helper reports the input as empty, the wheel gets an adapter over an empty
        // list.
        if (!CollectionUtils.checkCollectionEmpty(countryList)){
            this.countryList.addAll(countryList);
        }
        mWheelView.setAdapter(new ArrayWheelAdapter<>(this.countryList));
        mWheelView.setCyclic(false);
    }

    /**
     * 当前选中地区
     * @param countryId
     */
    public void setCurrentSelectItem(String countryId){
        // Builds a probe holding only the id, so whether indexOf finds a match depends on
        // PaymentCountry.equals. An unknown id leaves the wheel where it was.
        PaymentCountry paymentCountry = new PaymentCountry();
        paymentCountry.id = countryId;
        int index = countryList.indexOf(paymentCountry);
        if (index > -1){
            mWheelView.setCurrentItem(index);
        }
    }

    public void setSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    //************************* 回调接口 *********************
    public interface OnSelectedListener{
        void onSelectedCountry(PaymentCountry country);
    }
}
