/* Stand-in for BGAQRCode's ZXingView as this app uses it (see QRCodeView). decodeQRCode(path) decodes the
 * picture file with the served zxing core (MultiFormatReader over the bitmap's pixels) on the calling
 * thread and then, on the main looper, calls the delegate's onScanQRCodeSuccess with the text, or with
 * null when the picture holds no code. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeQRCode(String path) {
        String text = null;
        try (InputStream in = new FileInputStream(path)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            int w = b.getWidth(), h = b.getHeight();
            int[] pixels = new int[w * h];
            b.getPixels(pixels, 0, w, 0, 0, w, h);
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception ignored) {
        }
        String result = text;
        new Handler(Looper.getMainLooper()).post(() -> { if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result); });
    }
}
