/*
 * Runs the scanner flow end to end from the home screen against the shared test server. The scan
 * button opens CaptureCodeActivity, and the preview surface is created by hand. Camera permission
 * goes through the app's dialog and the system request. A code is then fed in either as a picked
 * PNG or as a camera preview frame. After a read, the test checks the beep and the vibration,
 * hands the scanner's result back to MainActivity, and checks which screen opens and what it
 * shows. The camera opened through CameraManager is closed after every test.
 */
package com.calretor.ehscheck.zxing.activity;

import static com.calretor.ehscheck.TestSupport.answerPicker;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.returnResult;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.activity.check.CreateCheckTitleActivity;
import com.calretor.ehscheck.activity.task.TaskDetailActivity;
import com.calretor.ehscheck.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureCodeActivityTest {

    /**
     * Every MediaPlayer created during a test, in the order it was made, so the beep player can be
     * checked as the first entry.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Static, so it runs once for the whole class, before any test's own setUp.
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
        // the device plays the beep sound; the flash is there
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each player as it is created so a test can later ask whether it is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    @After
    public void tearDown() {
        // the camera goes with the scanner's process
        if (CameraManager.get() != null) {
            // CameraManager.get() is static, so the driver is closed here to keep one test's open
            // camera from reaching the next test.
            CameraManager.get().closeDriver();
        }
    }

    @Test
    public void templateCodeInPickedPictureOpensTheCheckHeader() throws Exception {
        MainActivity home = TestSupport.home("admin");
        CaptureCodeActivity capture = openScanner(home);

        pickPicture(capture, "{\"TemplateId\":1}");
        waitUntil("the scanner to finish", capture::isFinishing);
        // The beep is playing once the code has been read.
        assertTrue(players.get(0).isPlaying());
        Vibrator vibrator = (Vibrator) capture.getSystemService(Activity.VIBRATOR_SERVICE);
        // 200 ms is the vibration length the scanner asks for after a successful read.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        returnResult(capture, home);
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        TextView name = title.findViewById(R.id.etCheckTempName);
        // The name shown comes from the test server's data for template 1, reached only through
        // the code that was read.
        assertEquals("消防安全检查—月度检查", name.getText().toString());
    }

    @Test
    public void taskTemplateCodeInCameraFrameOpensTheTask() throws Exception {
        MainActivity home = TestSupport.home("admin");
        CaptureCodeActivity capture = openScanner(home);
        Camera camera = camera();
        // Preview must already be running once the surface exists and permission is granted.
        assertTrue(shadowOf(camera).isPreviewing());

        TextView tvLight = capture.findViewById(R.id.tv_light);
        // Each tap on the light row toggles both the label and the camera's flash mode: first to
        // torch, then back to off.
        capture.findViewById(R.id.ll_openLight).performClick();
        assertEquals("轻触关闭", tvLight.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        capture.findViewById(R.id.ll_openLight).performClick();
        assertEquals("轻触照亮", tvLight.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // paused and resumed while its surface stays, e.g. under a system dialog: the scan goes on
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(capture);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(capture);
        // The camera is read again after resume in case the scanner opened a new one; either way
        // preview must be on.
        camera = camera();
        assertTrue(shadowOf(camera).isPreviewing());
        // A frame of the camera's preview size with the code drawn in its luminance, given to the
        // preview callback as a live frame would be.
        shadowOf(camera).invokePreviewCallback(frame("{\"TemplateId\":2}", camera.getParameters().getPreviewSize()));
        waitUntil("the scanner to finish", capture::isFinishing);
        assertTrue(players.get(0).isPlaying());

        returnResult(capture, home);
        TaskDetailActivity task = next(TaskDetailActivity.class);
        // The task name arrives from the server after the screen opens, so the test polls for it.
        waitUntil("the task shown", () -> find(root(task), "危化品仓库周检") != null);
    }

    @Test
    public void cancelledScanAndCodeTheUserMayNotUseAreReported() throws Exception {
        MainActivity home = TestSupport.home("admin");
        CaptureCodeActivity capture = openScanner(home);
        // Back leaves the scanner without a code, and home then shows the cancel toast.
        capture.findViewById(R.id.ib_back).performClick();
        returnResult(capture, home);
        assertEquals("扫码取消", ShadowToast.getTextOfLatestToast());

        // a second tap on the scan button within a second is ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        capture = openScanner(home);
        // Template 99 decodes like any other code, but the admin may not use it. Home shows the
        // no-permission dialog instead of opening a screen.
        pickPicture(capture, "{\"TemplateId\":99}");
        returnResult(capture, home);
        assertNotNull(find(dialog().getWindow().getDecorView(), "您无权限对该数据进行操作"));
    }

    private CaptureCodeActivity openScanner(MainActivity home) {
        home.findViewById(R.id.btnScan).performClick();
        CaptureCodeActivity capture = next(CaptureCodeActivity.class);
        // the system makes the preview surface once the window shows
        SurfaceView surfaceView = capture.findViewById(R.id.scanner_view);
        SurfaceHolder holder = surfaceView.getHolder();
        // A copy of the callback list is walked, so a callback that adds or removes callbacks
        // while it runs cannot upset the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // When camera permission is already granted, as for the second scanner in a test, the
        // dialog and the system request are skipped.
        if (capture.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return capture;
        }
        // Otherwise the app first explains why it needs the camera in its own dialog. Only that
        // dialog's button leads on to the system request.
        assertNotNull(find(dialog().getWindow().getDecorView(), "确保正常进行扫描，请同意相机权限"));
        click(dialog().getWindow().getDecorView(), "我知道了");
        // the user allows the camera in the system's request
        waitUntil("the camera request", () -> shadowOf(capture).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(capture).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Granting on the application before the result call makes checkSelfPermission agree with
        // the result passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records permission requests but does not answer them, so the result is
        // passed to the activity by hand.
        capture.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        return capture;
    }

    /** The gallery button, and the picker handing back a PNG of the code. */
    private void pickPicture(CaptureCodeActivity capture, String code) throws WriterException {
        // An external storage folder and the storage permission let the gallery button take its
        // normal path.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        capture.findViewById(R.id.ib_gallery).performClick();
        idle();
        // 300×300 pixels. matrix.get(x, y) is true for a dark module, which becomes black;
        // everything else becomes white.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // answerPicker hands the bitmap back as the picker's result, under the name code.png.
        answerPicker(capture, bitmap, "code.png");
    }

    /** The camera the scanner opened. */
    private static Camera camera() throws ReflectiveOperationException {
        // Reads CameraManager's private camera field by name, so renaming that field breaks this
        // helper.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraManager.get());
    }

    /** A preview frame (NV21) whose luminance shows the code. */
    private static byte[] frame(String code, Camera.Size size) throws WriterException {
        // The code fills a square as big as the shorter side, at the top-left corner. For example,
        // a 640×480 preview gets a 480×480 code.
        int side = Math.min(size.width, size.height);
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luminance plane followed by chroma at a quarter of that size, so
        // width*height*3/2 bytes in all. 640×480 gives 460800 bytes. Only the luminance plane is
        // written; the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luminance 0 and everything else gets 255, white, which is
                // stored as -1 in the signed byte.
                frame[y * size.width + x] = x < side && y < side && matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
