/*
 * Drives a scan loop across two threads: this handler runs on the main looper, and a private
 * HandlerThread decodes. start begins the preview and asks CameraManager for one frame addressed
 * to the decode handler; decode runs QRCodeReader on it and posts success or failure back here,
 * where a failure requests the next frame and a success ends the loop and calls handleDecode. The
 * listener must be set before start, which calls drawViewfinder, and the camera must already be
 * open, or no frame ever arrives.
 */
package com.calretor.ehscheck.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.calretor.ehscheck.zxing.activity.ICaptureActivity;
import com.calretor.ehscheck.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan: preview frames go one at a time to a decode thread running QRCodeReader; a
 * failed frame asks for the next one, a decoded one goes to the listener's handleDecode on the
 * main thread.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private ICaptureActivity captureListener;
    /**
     * Read on the decode thread while initDecode writes on the caller's thread, so initDecode
     * belongs before start.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final QRCodeReader reader = new QRCodeReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private boolean running;

    public CaptureActivityHandler() {
        super(Looper.getMainLooper());
    }

    public CaptureActivityHandler setCaptureListener(ICaptureActivity captureListener) {
        this.captureListener = captureListener;
        return this;
    }

    /**
     * Null arguments keep the reader's defaults.
     */
    public CaptureActivityHandler initDecode(Collection<BarcodeFormat> decodeFormats, String characterSet) {
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        return this;
    }

    /**
     * Starts the decode thread and the camera preview, and asks for the first frame.
     */
    public CaptureActivityHandler start() {
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // The decode handler uses decode as its callback, so frame messages run on the decode
        // thread rather than in handleMessage.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        running = true;
        CameraManager.get().startPreview();
        requestFrame();
        return this;
    }

    private void requestFrame() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        captureListener.drawViewfinder();
    }

    /**
     * Decode thread: one preview frame, bytes in obj, width and height in arg1 and arg2.
     */
    private boolean decode(Message message) {
        if (message.what != DECODE) {
            return false;
        }
        byte[] data = (byte[]) message.obj;
        int width = message.arg1;
        int height = message.arg2;
        Result result = null;
        try {
            // The preview bytes begin with the luminance plane of width times height bytes, so the
            // source takes the whole frame from offset zero without rotation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Reset after every attempt, success or not, so no reader state carries into the next
            // frame.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages arriving after a success or after quitSynchronously are ignored, so each start
        // delivers at most one result.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // Cleared before the callback, so a failure message already queued cannot request
            // another frame.
            running = false;
            captureListener.handleDecode((Result) message.obj, null);
        } else if (message.what == DECODE_FAILED) {
            requestFrame();
        }
    }

    /**
     * Stops the preview and the decode thread; no result is delivered afterwards.
     */
    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        if (decodeThread != null) {
            decodeThread.quit();
            try {
                // Waits at most 500 ms for the decode thread to end; if the wait is interrupted,
                // the interrupt flag is set again for the caller.
                decodeThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            decodeThread = null;
        }
        // Outcomes the decode thread posted before it stopped are removed from the queue.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
