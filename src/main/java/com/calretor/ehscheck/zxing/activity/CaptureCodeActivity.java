/*
 * Scans a QR code, either live from the camera or from one picked gallery image, and returns the
 * decoded text to the caller as the extra "result" with RESULT_OK before closing. Live scanning
 * needs both a preview surface (tracked by SurfaceCallback.hasSurface) and camera permission;
 * whichever comes last opens CameraManager and starts a CaptureActivityHandler whose
 * CaptureListener receives each decode. onPause stops the handler, closes the camera and removes
 * the light sensor listener; onResume resets the flash state and restarts scanning if the surface
 * survived. The flash button and the light sensor share lightToggleCount, and gallery images are
 * decoded with QRCodeReader off the main thread.
 */
package com.calretor.ehscheck.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.zxing.camera.CameraManager;
import com.calretor.ehscheck.zxing.decoding.CaptureActivityHandler;
import com.calretor.ehscheck.zxing.decoding.InactivityTimer;
import com.calretor.ehscheck.zxing.decoding.RGBLuminanceSource;
import com.calretor.ehscheck.zxing.view.ViewfinderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.maplejaw.library.PhotoPickActivity;
import com.maplejaw.library.util.PictureUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class CaptureCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Left and right channel volume for MediaPlayer.setVolume, on its 0.0 to 1.0 scale, so the
     * beep plays at a tenth of stream volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private TextView tvLight;
    private RelativeLayout rlTop;
    private ViewfinderView viewfinderView;
    private boolean isScanSuccess = false;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private CaptureActivityHandler handler;
    private RelativeLayout rlLoading;
    private ProgressBar pbLoading;
    private LinearLayout llSpashLight;
    private ImageButton ibBack;
    private CheckBox ckLight;
    private TextView tvTitle;
    private LinearLayout llOpenLight;
    private SurfaceHolder surfaceHolder;
    private SensorManager sensorManager;
    private Sensor sensor;

    private SurfaceCallback surfaceCallback;
    private SurfaceView surfaceView;
    /**
     * Incremented by both the flash button and the light sensor, and reset to 0 on every onResume.
     */
    private int lightToggleCount;
    /**
     * Once the user turns the flash off by hand, the light sensor never turns it back on, because
     * onResume does not clear this flag.
     */
    private boolean handCloseLight = false;


    /**
     * Rewinds the prepared player after each beep so the next start plays from the beginning
     * without preparing again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    public static final String CAPTURE_TITLE = "captureTitle";
    public static final String SCAN_RESULT = "scanResult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before any content is added, so the window setup runs
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        String captureTitle = getIntent().getStringExtra(CAPTURE_TITLE);
        initView();
        initSensor();
        // A missing or empty title extra keeps the title from the layout.
        if (!TextUtils.isEmpty(captureTitle)) {
            tvTitle.setText(captureTitle);
        }
    }

    private void initView() {
        ibBack = findViewById(R.id.ib_back);
        tvTitle = findViewById(R.id.tv_title);
        surfaceView = findViewById(R.id.scanner_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceCallback = new SurfaceCallback();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceView.setVisibility(View.VISIBLE);
        viewfinderView = findViewById(R.id.viewfinder_content);

        ibBack.setOnClickListener(this);

        rlLoading = findViewById(R.id.rl_loading);
        findViewById(R.id.ib_gallery).setOnClickListener(this);
        ckLight = findViewById(R.id.ck_light);
        tvLight = findViewById(R.id.tv_light);
        llOpenLight = findViewById(R.id.ll_openLight);
        llOpenLight.setOnClickListener(this);
        rlTop = findViewById(R.id.rl_top);
        pbLoading = findViewById(R.id.pb_loading);
        llSpashLight = findViewById(R.id.ll_spash_light);
        // Without flash hardware the light row is hidden but keeps its space, and it stops taking
        // taps.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            llSpashLight.setVisibility(View.VISIBLE);
        } else {
            llSpashLight.setVisibility(View.INVISIBLE);
            llOpenLight.setClickable(false);
        }
        // Must run before the first CameraManager.get(), which onPause, onDestroy and the flash
        // button rely on.
        CameraManager.init(getApplicationContext());
        inactivityTimer = new InactivityTimer(this);
        surfaceHolder = surfaceView.getHolder();
        playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
        // The beep is played only in normal ringer mode, while vibration stays on in silent and
        // vibrate modes.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        // Permission may be granted after the surface already exists. The pause/resume pair resets
        // the camera and starts the scan again; the decode handler starts here only if that did
        // not. If the surface does not exist yet, surfaceCreated starts the scan instead.
        showCameraPermissionDialog(new CommonCallBack() {
            @Override
            public void call() {
                onPause();
                onResume();
                if (surfaceCallback.hasSurface && handler == null) {
                    boolean openCameraSuccess = initCamera(surfaceHolder);
                    if (openCameraSuccess) {
                        CaptureListener captureListener = new CaptureListener(viewfinderView);
                        handler = new CaptureActivityHandler()
                                .setCaptureListener(captureListener)
                                .initDecode(null, null)
                                .start();
                    } else {
                        showCameraPermissionSettingsDialog();
                    }
                    viewfinderView.startScanAnimation();
                    hideLoadingLayout();
                }
            }
        });

        // The loading overlay stays up until a successful scan start calls hideLoadingLayout.
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * If the device has no light sensor, sensor stays null and onResume registers no listener.
     */
    private void initSensor() {
        try {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Puts the flash label, checkbox and counter back to off (count 0, which is even) before the
     * camera restarts.
     */
    protected void onResume() {
        super.onResume();
        tvLight.setText(R.string.label_open_light);
        tvLight.setTextColor(getResources().getColor(R.color.white));
        ckLight.setChecked(false);
        lightToggleCount = 0;
        // Without a surface the camera waits for surfaceCreated. Push buffers are needed for
        // preview on old API levels and are ignored on newer ones. If the surface outlived the
        // pause, the scan that onPause stopped starts again on it.
        if (surfaceCallback.hasSurface) {
            if (handler == null) {
                surfaceCallback.surfaceCreated(surfaceHolder);
            }
        } else {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Ringer mode is read again on every resume because it may have changed while paused;
        // initBeepSound builds a player only if none exists yet.
        playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        // The listener is registered here and removed in onPause, so light readings only arrive
        // while the screen is in the foreground.
        if (sensor != null) {
            sensorManager.registerListener(lightSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    protected void onPause() {
        super.onPause();
        // Nulling the handler is how onResume and the permission callback know the scan must be
        // started again.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        if (sensorManager != null) {
            sensorManager.unregisterListener(lightSensorListener);
        }
    }

    /**
     * Turns any IOException or RuntimeException from openDriver into false, and callers then show
     * the camera permission settings dialog.
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            return true;
        } catch (IOException ioe) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
        if (handler != null) {
            handler.quitSynchronously();
        }
        CameraManager.get().closeDriver();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    /**
     * Builds the beep player at most once. On an IOException mediaPlayer is reset to null, so no
     * sound plays and the next call tries again.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys control the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(CaptureCodeActivity.BEEP_VOLUME, CaptureCodeActivity.BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }


    /**
     * Sound needs both the flag and a prepared player; vibration is independent of them and lasts
     * VIBRATE_DURATION, which is 200 ms.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * With isNeedBackScan true the overlay shows without its spinner; with false the spinner is
     * shown.
     */
    private void showLoadingLayout(boolean isNeedBackScan, final String message) {
        if (isNeedBackScan) {
            pbLoading.setVisibility(View.GONE);
        } else {
            pbLoading.setVisibility(View.VISIBLE);
        }
        rlLoading.setVisibility(View.VISIBLE);

    }

    private void hideLoadingLayout() {
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Bridge handed to CaptureActivityHandler. getHandler reads the activity's current field, so
     * after onPause it returns null.
     */
    public class CaptureListener implements ICaptureActivity {
        private ViewfinderView viewfinderView;

        public CaptureListener(ViewfinderView viewfinderView) {
            this.viewfinderView = viewfinderView;
        }

        public void drawViewfinder() {
            this.viewfinderView.drawViewfinder();

        }

        public Handler getHandler() {
            return CaptureCodeActivity.this.handler;
        }

        public ViewfinderView getViewfinderView() {
            return this.viewfinderView;
        }

        /**
         * The handler is stopped before the result is returned so no second decode fires while the
         * screen closes.
         */
        public void handleDecode(Result rawResult, Bitmap barcode) {
            CaptureCodeActivity.this.inactivityTimer.onActivity();
            CaptureCodeActivity.this.playBeepSoundAndVibrate();
            String result = rawResult.getText();
            CaptureCodeActivity.this.handler.quitSynchronously();
            viewfinderView.stopScanAnimation();
            setResultFinish(result);
        }

        public void launchProduct(String productID) {

        }

        @Override
        public void scanResult(Object data) {

        }
    }


    /**
     * The gallery path asks for storage permission first and then opens the picker for one photo
     * under request code 1002, which onActivityResult matches.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            onBackPressed();
        } else if (id == R.id.ib_gallery) {
            showStoragePermissionDialog(new CommonCallBack() {
                @Override
                public void call() {
                    Intent intent = new Intent(CaptureCodeActivity.this, PhotoPickActivity.class);
                    intent.putExtra("max_pick_count", 1);
                    startActivityForResult(intent, 1002);
                }
            });
        } else if (id == R.id.ll_openLight) {
            try {
                // The parity of lightToggleCount tracks the light: even means off, odd means on.
                // An exception skips the increment, so only completed toggles are counted.
                switch (lightToggleCount % 2) {
                    case 0://打开闪光灯
                        CameraManager.get().openLight();
                        tvLight.setText(R.string.label_close_light);
                        tvLight.setTextColor(Color.parseColor("#ff7801"));
                        break;
                    case 1:
                        handCloseLight = true;
                        CameraManager.get().closeLight();
                        tvLight.setText(R.string.label_open_light);
                        tvLight.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                lightToggleCount++;
                // Keeps the checkbox in step with parity; for example, count 1 checks it and count
                // 2 clears it.
                ckLight.setChecked(lightToggleCount % 2 == 1);
            } catch (RuntimeException e) {
                // Any RuntimeException while switching the light is treated as a camera permission
                // problem.
                showCameraPermissionSettingsDialog();
            }
        }
    }

    /**
     * Closes through onBackPressed so that a result exit uses the same slide-down animation as a
     * back press.
     */
    private void setResultFinish(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_capture_code;
    }

    /**
     * hasSurface records whether the preview surface exists now, and onResume and the permission
     * callback read it to decide whether to start scanning.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {
        private boolean hasSurface = false;

        private SurfaceCallback() {
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * Also called directly from onResume when the surface outlived a pause. Without camera
         * permission it only marks the surface, and the permission callback starts the scan later.
         * If the camera fails to open, the animation still starts and the loading overlay is still
         * hidden.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            if (!isScanSuccess) {
                if (!hasSurface) {
                    hasSurface = true;
                }
                if (ContextCompat.checkSelfPermission(CaptureCodeActivity.this, "android.permission.CAMERA")
                        == PackageManager.PERMISSION_GRANTED) {
                    boolean openCameraSuccess = initCamera(holder);
                    if (openCameraSuccess) {
                        CaptureListener captureListener = new CaptureListener(viewfinderView);
                        handler = new CaptureActivityHandler()
                                .setCaptureListener(captureListener)
                                .initDecode(null, null)
                                .start();
                    } else {
                        showCameraPermissionSettingsDialog();
                    }
                    viewfinderView.startScanAnimation();
                    hideLoadingLayout();
                }
            }
        }


        /**
         * Cleared so the next onResume waits for a fresh surfaceCreated instead of using a
         * destroyed surface.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            hasSurface = false;
        }
    }

    /**
     * values[0] is the ambient light level in lux. At 0 or below, the flash turns on only if it is
     * off (even count) and the user has not closed it by hand. The count advances only when
     * openLight returns true. Example: count 0 in the dark becomes 1 and the box is checked; a tap
     * then closes the light, sets handCloseLight and makes the count 2, after which darkness no
     * longer reopens it.
     */
    SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.values[0] <= 0) {
                if (lightToggleCount % 2 == 0 && !handCloseLight) {
                    if (CameraManager.get().openLight()){
                        tvLight.setText(R.string.label_close_light);
                        tvLight.setTextColor(Color.parseColor("#ff7801"));
                        lightToggleCount++;
                        ckLight.setChecked(lightToggleCount % 2 == 1);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The picker was limited to one photo, so only the first reduced copy from smallPic is
            // decoded.
            ArrayList<String> photoPaths = data.getStringArrayListExtra("select_photo_list");
            ArrayList<String> smallPaths = PictureUtil.smallPic(this, photoPaths);
            decodeBitmap(smallPaths.get(0));
        }
    }

    /**
     * Loading and decoding run on an IO thread and the outcome is handled on the main thread. When
     * QRCodeReader finds no code it throws, so the error branch hides the progress dialog and
     * shows the "no QR code" toast. The decode hint sets the text character set to UTF8.
     */
    private void decodeBitmap(String path) {
        showProgressDialog("检测图片中...");
        Observable.just(path).map((Function<String, Result>) s -> {
            Bitmap scanBitmap = PictureUtil.getBitmap(s);
            Hashtable<DecodeHintType, String> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
            QRCodeReader reader = new QRCodeReader();
            RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            return reader.decode(bitmap, hints);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressDialog();
                    if (result != null) {
                        playBeepSoundAndVibrate();
                        setResultFinish(result.getText());
                    } else {
                        ToastUtil.showMessage("没有检测到二维码");
                    }
                }, throwable -> {
                    hideProgressDialog();
                    ToastUtil.showMessage("没有检测到二维码");
                });
    }

    /**
     * Shared exit path for the system back key, ib_back and both result paths, each finishing with
     * the slide-down animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
    }
}
