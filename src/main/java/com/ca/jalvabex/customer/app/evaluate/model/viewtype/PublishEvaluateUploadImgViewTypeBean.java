/*
 * Models one cell in the image grid of the review-publishing screen, either an UPLOAD_IMG_TYPE
 * slot or a SHOW_IMG_TYPE image backed by a local file. The progress field doubles as the upload
 * state, and the setUploadStatus methods move it between 0, -1 and 100. uploadImageId is what
 * marks a finished upload for isCanUpload.
 */
package com.ca.jalvabex.customer.app.evaluate.model.viewtype;

import android.text.TextUtils;

import java.io.File;

public class PublishEvaluateUploadImgViewTypeBean {
    public static final int UPLOAD_IMG_TYPE = 1;
    public static final int SHOW_IMG_TYPE = 2;
    private int progress = -2;//-2 正在读文件获取路径，-1，0 100 对应上传进度，处于等待上传状态
    private String uploadImageId; //上传完成后得到图片ID，成功后通过此值表示是否上传成功
    private final int type;
    private final File data;

    public PublishEvaluateUploadImgViewTypeBean(int type, File data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Returns true only for a shown-image cell with a file, a non-empty path and no stored id. For
     * example, a type 2 cell with no id returns true, but after setUploadImageId with a non-empty
     * id it returns false. Clearing the id to null or empty makes the cell eligible again.
     */
    public boolean isCanUpload() {
        return data != null //文件不为空 （上传文件用）
                && isShowImageType()
                && !TextUtils.isEmpty(getPhotoLocalPath()) //本地图片路径不为空
                && TextUtils.isEmpty(uploadImageId);//尚未得到上传后的ID
    }

    public boolean isShowImageType() {
        return getType() == SHOW_IMG_TYPE;
    }

    public int getType() {
        return type;
    }

    public String getPhotoLocalPath() {
        return data == null ? null : data.getPath();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Compares progress exactly, so values from 1 to 99 count as neither failed nor succeeded.
     */
    public boolean isUploadFailed() {
        return progress == -1;
    }

    public boolean isUploadSuccess() {
        return progress == 100;
    }

    public void setUploadStatusReady() {
        progress = 0;
    }

    public void setUploadStatusSuccess() {
        progress = 100;
    }

    public void setUploadStatusFailed() {
        progress = -1;
    }

    public void setUploadImageId(String uploadImageId) {
        this.uploadImageId = uploadImageId;
    }

    public String getUploadImageId() {
        return uploadImageId;
    }

}
