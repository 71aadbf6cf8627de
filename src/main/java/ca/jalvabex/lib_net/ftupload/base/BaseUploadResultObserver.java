/*
 * Base result observer for uploads that also receives progress callbacks. Its progress handler
 * does nothing, so subclasses override only what they need.
 */
package ca.jalvabex.lib_net.ftupload.base;

import ca.jalvabex.lib_net.DataResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.ftupload.intel.UploadProgressListener;

/**
 * 描述 : 返回数据封装
 */

public abstract class BaseUploadResultObserver<D, E extends ExtraData> extends DataResultObserver<BaseResponse2<D, E>> implements UploadProgressListener {

    @Override
    public void onProgressUpdate(long readBytes, long totalBytes) {

    }

    @Override
    protected void onFinish() {
        super.onFinish();
    }
}
