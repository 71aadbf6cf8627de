// Stand-in for the WeChatQRCode scanner (com.github.jenly1314.WeChatQRCode:wechat-qrcode-scanning, with
// com.github.jenly1314:camera-scan), which no registry here serves: the scan screen. It shows the layout of getLayoutId() (an empty one when 0), then initUI()
// starts the camera through startCamera(); with no camera here no frame is analysed, so onScanResultCallback is
// only reached by a subclass's own calls.
package com.king.wechat.qrcode.scanning;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;

import java.util.List;

public abstract class WeChatCameraScanActivity extends AppCompatActivity {
    private CameraScan<List<String>> cameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(new FrameLayout(this));
        }
        initUI();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initUI() {
        cameraScan = new CameraScan<>();
        startCamera();
    }

    public void startCamera() {
        if (cameraScan != null) {
            cameraScan.startCamera();
        }
    }

    @Nullable
    public CameraScan<List<String>> getCameraScan() {
        return cameraScan;
    }

    public abstract void onScanResultCallback(AnalyzeResult<List<String>> result);

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.releaseCamera();
        }
        super.onDestroy();
    }
}
