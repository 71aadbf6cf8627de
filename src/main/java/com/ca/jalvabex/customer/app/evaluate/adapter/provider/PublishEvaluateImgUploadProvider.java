/*
 * Binds the add-picture tile, view type 1, of the evaluation picture list. It shows no data and
 * only registers its upload icon with the owning adapter, whose child-click callback is then told
 * when the icon is tapped.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.model.viewtype.PublishEvaluateUploadImgViewTypeBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 实现类描述：添加图片
 */
public class PublishEvaluateImgUploadProvider extends BaseItemProvider<PublishEvaluateUploadImgViewTypeBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.publish_evaluate_img_upload_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, PublishEvaluateUploadImgViewTypeBean data, int position) {
        helper.addOnClickListener(R.id.im_upload_img);
    }
}
