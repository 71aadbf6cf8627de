package ca.jalvabex.lib_net.upload;

import ca.jalvabex.lib_net.download.HttpListener;

import com.alibaba.fastjson.TypeReference;

/**
 * Extending TypeReference captures T, so an anonymous subclass gives getType() a concrete type for
 * converting the JSON reply.
 */
public abstract class FileUploadListener<T> extends TypeReference<T> implements HttpListener<T> {

    /**
     * 上传进度监听  数字意义在各自业务 传参类型
     *
     * @param current 当前进度
     * @param total   总进度
     */
    public abstract void onProgressUpdate(long current, long total);
}
