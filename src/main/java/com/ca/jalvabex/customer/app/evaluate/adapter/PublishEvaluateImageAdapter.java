/*
 * Multi-type list for review images. Each PublishEvaluateUploadImgViewTypeBean's getType chooses
 * between an upload provider and a show provider, so one list holds both kinds of cell.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter;

import com.ca.jalvabex.customer.app.evaluate.adapter.provider.PublishEvaluateImgShowProvider;
import com.ca.jalvabex.customer.app.evaluate.adapter.provider.PublishEvaluateImgUploadProvider;
import com.ca.jalvabex.customer.app.evaluate.model.viewtype.PublishEvaluateUploadImgViewTypeBean;
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper;

import java.util.List;

public class PublishEvaluateImageAdapter extends MultipleItemRvAdapterWrapper<PublishEvaluateUploadImgViewTypeBean> {
    PublishEvaluateImgUploadProvider publishEvaluateImgUploadProvider = new PublishEvaluateImgUploadProvider();
    PublishEvaluateImgShowProvider publishEvaluateImgShowProvider = new PublishEvaluateImgShowProvider();

    public PublishEvaluateImageAdapter(List<PublishEvaluateUploadImgViewTypeBean> data) {
        super(data);
    }

    @Override
    protected int getViewType(PublishEvaluateUploadImgViewTypeBean bean) {
        // The value must match the type that one of the two registered providers handles.
        return bean.getType();
    }

    @Override
    public void registerItemProvider() {
        // Registers exactly two providers, so a bean whose type matches neither has nothing to
        // draw it.
        mProviderDelegate.registerProvider(publishEvaluateImgUploadProvider);
        mProviderDelegate.registerProvider(publishEvaluateImgShowProvider);
    }
}
