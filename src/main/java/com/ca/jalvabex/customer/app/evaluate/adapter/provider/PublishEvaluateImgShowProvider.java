/*
 * Binds a list row for a picture already added to an evaluation, routed here as view type 2. It
 * loads the image from its local file path when one is set, shows the upload progress on a mask
 * view, and registers clicks on the delete icon, the picture and the mask so the owning adapter's
 * child-click callback receives them.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.model.viewtype.PublishEvaluateUploadImgViewTypeBean;
import com.ca.jalvabex.customer.app.evaluate.view.widgets.UploadMaskProgressView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 实现类描述：已添加图片
 */
public class PublishEvaluateImgShowProvider extends BaseItemProvider<PublishEvaluateUploadImgViewTypeBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it refers only to the progress view of the row bound
     * most recently.
     */
    UploadMaskProgressView uploadMaskProgressView;


    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.publish_evaluate_img_show_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, PublishEvaluateUploadImgViewTypeBean data, int position) {
        GlideImageView glShowImg = helper.getView(R.id.gl_show_img);
        // A null or empty path skips loading, and nothing here changes the image a recycled view
        // already shows.
        if (!TextUtils.isEmpty(data.getPhotoLocalPath())) {
            glShowImg.loadImageByFile(data.getPhotoLocalPath());
        }
        uploadMaskProgressView = helper.getView(R.id.upload_progress_view);
        uploadMaskProgressView.setProgress(data.getProgress());

        helper.addOnClickListener(R.id.iv_del_img);
        helper.addOnClickListener(R.id.gl_show_img);
        helper.addOnClickListener(R.id.upload_progress_view);
    }

}
