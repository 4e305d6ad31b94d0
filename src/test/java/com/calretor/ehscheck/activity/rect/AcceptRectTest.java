package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.fresh;
import static com.calretor.ehscheck.TestSupport.home;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.server;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.maplejaw.library.PhotoPickActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AcceptRectTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        fresh();
    }

    @Test
    public void acceptListFoldsShowsRecordsAndDeletesOnServer() {
        AcceptRectListActivity list = openAcceptList("仓库南门防爆灯损坏");
        View root = root(list);

        View pane = list.findViewById(R.id.detailScrollView);
        click(root, "展开");
        waitUntil("the pane slid up", () -> Math.abs(pane.getTranslationY() + pane.getHeight()) < 1);
        click(root, "收起");
        waitUntil("the pane back", () -> pane.getTranslationY() == 0);
        assertNotNull(find(root, "展开"));

        waitUntil("the record", () -> find(root, "已更换防爆灯") != null);
        clickRow(root, "删除");
        click(dialog().getWindow().getDecorView(), "确定");
        waitUntil("the record gone", () -> find(root, "已更换防爆灯") == null);
        assertNull(record("accepts", "32"));
        assertEquals(1, measure("3").get("State").getAsInt());
    }

    @Test
    public void addAcceptanceWithAcceptorDatePhotoShowsInListAndWaitsForAcceptor() {
        AcceptRectListActivity list = openAcceptList("一号车间东侧消防通道堆放纸箱");
        clickRow(root(list), "添加");
        EditAcceptRectActivity edit = next(EditAcceptRectActivity.class);
        View form = root(edit);
        click(form, "保存");
        assertEquals("验收人不能为空", ShadowToast.getTextOfLatestToast());

        tap(edit, R.id.btnAcceptPerson);
        View chooser = dialog().getWindow().getDecorView();
        clickRow(chooser, "张伟");
        click(chooser, "确定");
        assertEquals("张伟", text(edit, R.id.btnAcceptPerson));
        tap(edit, R.id.tvRealCompleteDate);
        pickDate("2025-11-16");
        AcceptRectTest.<TextView>view(edit, R.id.etRectContent).setText("通道已清理");
        choosePhoto(edit, view(edit, R.id.uploadImageView));
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) view(edit, R.id.uploadImageView)).getImageInfoList().size() == 1);

        click(form, "保存");
        returnResult(edit, list);
        waitUntil("the record in the list", () -> find(root(list), "通道已清理") != null);
        assertNotNull(find(root(list), "待验收"));
        assertNotNull(find(root(list), "2025-11-16"));
        JsonObject saved = onlyAccept("1");
        assertEquals("3", saved.get("PerformPersonId").getAsString());
        assertEquals("张伟", saved.getAsJsonArray("AcceptorData").get(0).getAsJsonObject().get("AcceptorName").getAsString());
        assertEquals(1, saved.getAsJsonArray("AttachmentAfterData").size());
        assertEquals(3, measure("1").get("State").getAsInt());
    }

    @Test
    public void acceptorFillsDateResultRemarkPhotoAndSignatureAndTheMeasurePasses() {
        AcceptRectListActivity list = openAcceptList("仓库南门防爆灯损坏");
        waitUntil("the record", () -> find(root(list), "已更换防爆灯") != null);
        clickRow(root(list), "编辑");
        EditAcceptRectActivity edit = next(EditAcceptRectActivity.class);
        View form = root(edit);
        assertEquals("王建国", text(edit, R.id.btnAcceptPerson));

        clickRow(view(edit, R.id.acceptor_group_view), "王建国");
        tap(edit, R.id.tvAcceptDate);
        pickDate("2025-12-12");
        click(form, "通过");
        AcceptRectTest.<TextView>view(edit, R.id.etAcceptRemark).setText("灯具完好");
        choosePhoto(edit, view(edit, R.id.acceptImage));
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) view(edit, R.id.acceptImage)).getImageInfoList().size() == 1);
        tapAdd(view(edit, R.id.signImage));
        View sign = dialog().getWindow().getDecorView();
        draw(sign.findViewById(R.id.sign_view));
        click(sign, "确定");
        waitUntil("the signature uploaded", () -> ((UploadMultiImageView) view(edit, R.id.signImage)).getImageInfoList().size() == 1);

        click(form, "保存");
        returnResult(edit, list);
        waitUntil("the result in the list", () -> find(root(list), "验收通过") != null);
        JsonObject acceptor = record("accepts", "32").getAsJsonArray("AcceptorData").get(0).getAsJsonObject();
        assertEquals("2025-12-12", acceptor.get("PerformDate").getAsString());
        assertEquals("灯具完好", acceptor.get("PerformDesc").getAsString());
        assertEquals(1, acceptor.get("PerformResult").getAsInt());
        assertEquals(1, acceptor.getAsJsonArray("App_AttachmentData").size());
        assertTrue(acceptor.get("SignAttachment").getAsString().startsWith(server.url() + "files/"));
        assertEquals(5, measure("3").get("State").getAsInt());
    }

    @Test
    public void choosingNoAsksThenClearsTheAcceptorsAndNeedsNoAcceptance() {
        AcceptRectListActivity list = openAcceptList("仓库南门防爆灯损坏");
        waitUntil("the record", () -> find(root(list), "已更换防爆灯") != null);
        clickRow(root(list), "编辑");
        EditAcceptRectActivity edit = next(EditAcceptRectActivity.class);
        View form = root(edit);

        click(form, "否");
        click(dialog().getWindow().getDecorView(), "取消");
        assertTrue(AcceptRectTest.<RadioButton>view(edit, R.id.rbAppectYes).isChecked());
        assertNotNull(find(form, "王建国"));

        click(form, "否");
        click(dialog().getWindow().getDecorView(), "继续");
        assertNull(find(form, "王建国"));
        tap(edit, R.id.btnAcceptPerson);
        assertEquals("【是否验收】为否不能选择验收人", ShadowToast.getTextOfLatestToast());

        click(form, "保存");
        returnResult(edit, list);
        waitUntil("the result in the list", () -> find(root(list), "无需验收") != null);
        assertEquals(0, record("accepts", "32").getAsJsonArray("AcceptorData").size());
        assertEquals(9, measure("3").get("State").getAsInt());
    }

    /** Home → 隐患整改 → the measure → 整改验收. */
    private static AcceptRectListActivity openAcceptList(String measure) {
        RectDetailActivity detail = openDetail(measure);
        click(root(detail), "整改验收");
        return next(AcceptRectListActivity.class);
    }

    static RectDetailActivity openDetail(String measure) {
        MainActivity main = home("admin");
        clickRow(root(main), "隐患整改");
        RectListActivity list = next(RectListActivity.class);
        waitUntil("the measure in the list", () -> find(root(list), measure) != null);
        clickRow(root(list), measure);
        RectDetailActivity detail = next(RectDetailActivity.class);
        waitUntil("the detail loaded", () -> detail.currentDetail != null);
        return detail;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the nearest clickable parent of the view with the text (a tile, a list row). */
    public static void clickRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject record(String array, String id) {
        synchronized (server.store()) {
            for (JsonElement e : server.store().getAsJsonArray(array)) {
                if (id.equals(e.getAsJsonObject().get("Id").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The only acceptance record of the measure. */
    private static JsonObject onlyAccept(String measureId) {
        JsonObject found = null;
        synchronized (server.store()) {
            for (JsonElement e : server.store().getAsJsonArray("accepts")) {
                if (measureId.equals(e.getAsJsonObject().get("RectificationmeasuresId").getAsString())) {
                    assertNull("more than one record", found);
                    found = e.getAsJsonObject().deepCopy();
                }
            }
        }
        assertNotNull(found);
        return found;
    }

    /** Sets the date picker on top to the date and submits it. */
    public static void pickDate(String date) {
        AlertDialog picker = (AlertDialog) dialog();
        DatePicker datePicker = first(picker.getWindow().getDecorView(), DatePicker.class);
        String[] ymd = date.split("-");
        datePicker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the first wheel of the options picker on top to the index and submits it. */
    public static void pickOption(int index) {
        AlertDialog picker = (AlertDialog) dialog();
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the add cell (the last one) of an image grid. */
    static void tapAdd(UploadMultiImageView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getChildAt(grid.getChildCount() - 1);
        cell.findViewById(R.id.iv_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a photo to the grid from the album: the picker the app opens answers one small PNG. */
    public static void choosePhoto(Activity host, UploadMultiImageView grid) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tapAdd(grid);
        click(dialog().getWindow().getDecorView(), "选取相册");
        Intent[] pick = new Intent[1];
        waitUntil("the photo picker", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PhotoPickActivity.class.getName())) {
                    pick[0] = intent;
                    return true;
                }
            }
            return false;
        });
        File file = new File(host.getCacheDir(), "photo_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(host).receiveResult(pick[0], Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickActivity.EXTRA_SELECT_PHOTO_LIST, paths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke across the pad. */
    static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    /** Waits for the screen to finish and hands its result to the screen that started it. */
    public static void returnResult(Activity from, Activity to) {
        waitUntil(from.getClass().getSimpleName() + " finished", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject measure(String id) {
        return record("measures", id);
    }
}
