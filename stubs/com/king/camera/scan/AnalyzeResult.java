// Stand-in for the WeChatQRCode scanner (com.github.jenly1314.WeChatQRCode:wechat-qrcode-scanning, with
// com.github.jenly1314:camera-scan), which no registry here serves: the result of analysing one picture.
package com.king.camera.scan;

import android.graphics.Bitmap;

public class AnalyzeResult<T> {
    private final Bitmap bitmap;
    private final T result;

    public AnalyzeResult(Bitmap bitmap, T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public T getResult() {
        return result;
    }
}
