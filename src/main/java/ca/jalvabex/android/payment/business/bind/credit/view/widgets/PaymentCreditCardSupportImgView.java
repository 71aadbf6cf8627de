/*
 * Shows up to four supported-card images in a horizontal list that is inflated into this frame.
 * The list's adapter, layout manager and item decoration are created on the first
 * setSupportImageList call and reused afterwards, so later calls only replace the data.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentCreditCardSupportImgAdapter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentCreditCardSupportImgDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentCreditCardSupportImgView extends FrameLayout {

    RecyclerView mImageList;
    PaymentCreditCardSupportImgAdapter imgAdapter;

    /**
     * Upper bound on the images handed to the adapter; longer lists are cut to their first
     * entries.
     */
    int imageMaxCount = 4;

    public PaymentCreditCardSupportImgView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentCreditCardSupportImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentCreditCardSupportImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // The layout is inflated with a null parent and then added to this frame, so findViewById
        // searches that inflated tree.
        addView(View.inflate(context, R.layout.payment_layout_support_creditcard_img, null));
        mImageList = findViewById(R.id.payment_credit_card_img_list);
    }


    public void setSupportImageList(List<String> imageList){
        // Setup runs only once, because adding the decoration on every call would stack another
        // decoration each time.
        if (imgAdapter == null){
            imgAdapter = new PaymentCreditCardSupportImgAdapter(R.layout.payment_item_support_credircard_img);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
            mImageList.setLayoutManager(linearLayoutManager);
            mImageList.addItemDecoration(new PaymentCreditCardSupportImgDecoration(getContext(),14));
            mImageList.setAdapter(imgAdapter);
        }
        // Null and empty lists both reach the adapter as null. A list of six keeps its first four
        // entries in order, and a list of four or fewer is passed as given.
        if (imageList == null || imageList.size() == 0){
            imgAdapter.setNewData(null);
        } else {
            if (imageList.size() <= imageMaxCount){
                imgAdapter.setNewData(imageList);
            } else {
                List<String> tempImageList = new ArrayList<>();
                for (int i = 0; i < imageMaxCount; i++){
                    tempImageList.add(imageList.get(i));
                }
                imgAdapter.setNewData(tempImageList);
            }

        }
    }
}
