// Stand-in for the WeChatQRCode scanner (com.github.jenly1314.WeChatQRCode:wechat-qrcode-scanning, with
// com.github.jenly1314:camera-scan), which no registry here serves: the camera side of a scan screen. There is no camera here: starting it shows nothing and no frame
// is analysed; the settings are kept.
package com.king.camera.scan;

public class CameraScan<T> {
    private boolean vibrate;
    private boolean playBeep;
    private boolean analyzeImage = true;

    public void startCamera() {
    }

    public void releaseCamera() {
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }
}
