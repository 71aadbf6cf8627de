// Stand-in for WeChatQRCode's detector (com.github.jenly1314.WeChatQRCode:wechat-qrcode), which no registry here
// serves (it runs OpenCV's native WeChat model): it decodes the QR codes in a picture with ZXing's QR reader.
package com.king.wechat.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class WeChatQRCodeDetector {
    public static void init(Context context) {
    }

    /** The texts of the QR codes found in the picture; empty when there is none. */
    public static List<String> detectAndDecode(Bitmap bitmap) {
        List<String> texts = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(binary, hints)) {
                texts.add(result.getText());
            }
        } catch (NotFoundException e) {
            // no QR code in the picture
        }
        return texts;
    }
}
