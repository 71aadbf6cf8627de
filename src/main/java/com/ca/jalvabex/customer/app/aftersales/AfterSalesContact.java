/*
 * Defines the contract between the after-sales application screen and its presenter. The presenter
 * loads the returnable goods for an order and refund number, uploads photos one path at a time,
 * checks whether the form may be submitted and then submits it. The view receives each outcome
 * through its callbacks. The presenter reads the filled-in form back through
 * getAfterSalesSubmitRequest instead of taking it as an argument.
 */
package com.ca.jalvabex.customer.app.aftersales;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsInfoBean;
import com.ca.jalvabex.model.common.CommonPromptDialogModel;
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest;

public interface AfterSalesContact {

    interface View extends IView{
        void uploadFailed(String filePath);

        Boolean CheckPhotoUrls();

        void displayRefundAccountDialog();

        void startUpload(String addFunctionUrl);

        void uploadFileSuccess(String url,String functionType);

        void submitSuccess(AfterSaleApplyModel data);
        void initPopupTips(CommonPromptDialogModel creditsAlertMessage);
        void initAfterSalesGoodsView(AfterSalesGoodsInfoBean data);
        AfterSalesSubmitRequest getAfterSalesSubmitRequest();
        void showDoPayDiffDialog(String orderId,AfterSalesGoodsInfoBean creditsAlertMessage);
        LifecycleOwner getPageLifecycleOwner();
    }

    interface Presenter extends IPresenter<View>{
        /**
         * Reads its form data from View.getAfterSalesSubmitRequest, so the view must have gathered
         * the form before this is called.
         */
        void requestAfterSalesSubmit(Context activity);

        //Determine whether the conditions for submitting the application are met，true for meet the conditions
        boolean canAfterSalesSubmit(Context mContext);

        void requestAfterSalesGoods(String orderSn, String refundNo);

        /**
         * One photo path per call; the view gets uploadFileSuccess or uploadFailed for it.
         */
        void uploadingPhoto(Context context, String photoPath);

    }
}
