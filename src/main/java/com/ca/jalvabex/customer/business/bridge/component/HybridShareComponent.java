/*
 * Shows a share dialog when a bridge protocol carries share data. The query JSON is parsed into
 * ShareComponent, and checkData rejects it unless every required field is present. show then
 * converts the inner data into a share model and opens the dialog, whose callbacks track the
 * chosen channel and toast the outcome.
 */
package com.ca.jalvabex.customer.business.bridge.component;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.logger.FtLogger;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoManager;
import com.ca.jalvabex.customer.business.bridge.HybridBridgeComponent;
import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;
import com.ca.jalvabex.customer.business.gioTracker.ShareEventTracker;
import com.jalvabex.ca.share.FTShareDialog;
import com.jalvabex.ca.share.OnShareItemClickListener;
import com.jalvabex.ca.share.model.ShareItemBean;
import com.jalvabex.ca.share.model.ShareModel;

import jalvabex.common.android.prompt.toast.FTToast;

import java.io.Serializable;

@Keep
public class HybridShareComponent extends HybridBridgeComponent<HybridShareComponent.ShareComponent> {
    /**
     * Used both as the value returned by name and as the log tag.
     */
    private static final String NAME = "share";

    @Override
    public String name() {
        return NAME;
    }

    @Override
    protected void show(FragmentActivity activity, ShareComponent mComponentData) {
        FtLogger.v(NAME, "show share component");
        if (mComponentData != null && mComponentData.data != null) {
            showShareDialog(activity, mComponentData.data);
        }
    }

    private void showShareDialog(FragmentActivity activity, ShareComponent.ShareComponentData shareComponentData) {
        if (shareComponentData == null) return;

        ShareModel shareModel = ShareInfoBeanFactory.INSTANCE.convert(shareComponentData);
        if (shareModel == null) return;

        FTShareDialog dialog = new FTShareDialog();
        dialog.setOnShareItemClickListener(new OnShareItemClickListener() {

            @Override
            public void onShareStart(ShareItemBean info) {
                // Tracking happens when sharing starts, before it is known whether the share
                // succeeds.
                ShareEventTracker.Companion.getInstance().trackShareEvent(ShareInfoManager.Companion.convertShareChannel(info));
            }

            @Override
            public void onShareComplete(ShareItemBean info) {
            }

            @Override
            public void onShareSuccess(ShareItemBean info) {
                // A null platform makes equalsIgnoreCase return false, so it falls to the generic
                // success toast; "COPY" or "Copy" still counts as copy.
                if ("copy".equalsIgnoreCase(info.getPlatform())) {
                    FTToast.INSTANCE.showToast(activity, activity.getString(R.string.ui_share_copied_link));
                } else {
                    FTToast.INSTANCE.showToast(activity, activity.getResources().getString(R.string.ui_share_success));
                }
            }

            @Override
            public void onShareFail(ShareItemBean info, int errCode, String errMsg) {
                // Failures without a message show nothing to the user.
                if (!TextUtils.isEmpty(errMsg)) {
                    FTToast.INSTANCE.showToast(activity, errMsg);
                }
            }

            @Override
            public void onShareIntercept(ShareItemBean info) {
            }
        });

        dialog.showShareDialog(activity.getSupportFragmentManager(), shareModel, null, 0);
    }

    @Override
    public boolean checkData(ShareComponent data) {
        return isDataAvailable(data);
    }

    /**
     * Requires title, description, shareUrl, image and content to be non-null; sharePlatform and
     * source are optional. Only null is rejected: a title of "" passes, while JSON that omits
     * "image" leaves it null and fails.
     */
    private boolean isDataAvailable(ShareComponent shareComponent) {
        if (shareComponent == null) return false;
        ShareComponent.ShareComponentData shareComponentData = shareComponent.data;
        if (shareComponentData == null) return false;
        if (shareComponentData.title == null) return false;
        if (shareComponentData.description == null) return false;
        if (shareComponentData.shareUrl == null) return false;
        if (shareComponentData.image == null) return false;
        if (shareComponentData.content == null) return false;
        return true;
    }

    @Keep
    public static class ShareComponent extends BridgeProtocol.ComponentData {

        @Keep
        public String sharePlatform;

        @Keep
        public ShareComponentData data;

        @Keep
        public static class ShareComponentData implements Serializable {
            @Keep
            public String title;
            @Keep
            public String description;
            @Keep
            public String content;
            @Keep
            public String shareUrl;
            @Keep
            public String image;
            @Keep
            public String source;
        }
    }
}
