// Stand-in for the zxing sample's CaptureActivityHandler (com.zxing.decoding). The camera is a
// device: its frame is the image file named by the system property "auscashier.camera.image"
// (PNG or JPG). After the handler is created and on each restartPreview, a decode is posted to the
// main thread: the frame is read with BitmapFactory and decoded with zxing core's
// MultiFormatReader; a found code goes to the activity's onImageLoaded(Result, Bitmap).
package com.zxing.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.gardetra.auscashier.activitys.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class CaptureActivityHandler extends Handler {

    public static final String IMAGE_PROPERTY = "auscashier.camera.image";

    private final BaseActivity activity;
    private final Vector<BarcodeFormat> decodeFormats;
    private final String characterSet;
    private boolean running = true;

    public CaptureActivityHandler(BaseActivity activity, Vector decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.decodeFormats = decodeFormats;
        this.characterSet = characterSet;
        postDecode();
    }

    public void restartPreview() {
        running = true;
        postDecode();
    }

    public void quit() {
        running = false;
        removeCallbacksAndMessages(null);
    }

    private void postDecode() {
        removeCallbacksAndMessages(null);
        post(new Runnable() {
            @Override
            public void run() {
                decodeFrame();
            }
        });
    }

    private void decodeFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (!running || path == null || path.isEmpty()) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(path);
        if (frame == null) {
            // An unreadable or missing frame file ends the cycle too, with nothing re-posted.
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        Result result;
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // A frame without a code ends the cycle with nothing re-posted, so the next try comes
            // only from restartPreview, whereas the zxing sample asks for a new preview frame
            // after each failed decode.
            return;
        }
        if (activity.getViewfinder() != null) {
            activity.getViewfinder().drawViewfinder();
        }
        activity.onImageLoaded(result, frame);
    }
}
