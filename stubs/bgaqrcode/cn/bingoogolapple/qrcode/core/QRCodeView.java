/* Stand-in for BGAQRCode's QRCodeView as this app uses it: a plain view in place of the camera preview.
 * There is no camera here, so startCamera/startSpot/stopSpot/stopCamera only accept the calls and nothing is spotted;
 * ZXingView.decodeQRCode(path) decodes a picture file and reports through the Delegate. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) { mDelegate = delegate; }

    /**
     * Opens no camera here, unlike BGAQRCode.
     */
    public void startCamera() {}

    public void startSpot() { startCamera(); }

    public void stopSpot() {}

    public void stopCamera() { stopSpot(); }
}
