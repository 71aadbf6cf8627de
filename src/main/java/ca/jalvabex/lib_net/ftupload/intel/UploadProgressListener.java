package ca.jalvabex.lib_net.ftupload.intel;

/**
 * 文件上传，进度更新进度接口
 */
public interface UploadProgressListener {

    //total:总大小  byteCount:已写入的字节数目
    void onProgressUpdate(long total, long byteCount);
}
