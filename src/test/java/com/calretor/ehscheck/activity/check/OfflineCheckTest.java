/*
 * Exercises the offline path of checks: a check filled in with no active network is saved to the
 * device, listed with a "本地" marker, reloaded after a simulated restart, edited locally, and
 * uploaded or refused once connectivity returns. saveOffline builds a complete offline check from
 * the home screen, and openLocal reaches a local record's detail and picks an action from its
 * menu. Connectivity is switched through the shadow ConnectivityManager in setOnline. Each test
 * compares what the device lists with the server's store: the store's "checks" array holds two
 * seeded records, so a count of 2 means nothing was uploaded and index 2 is the first uploaded
 * one.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.answerPicker;
import static com.calretor.ehscheck.TestSupport.choosePhoto;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.page;
import static com.calretor.ehscheck.TestSupport.signDialog;
import static com.calretor.ehscheck.TestSupport.submitWithSignatures;
import static com.calretor.ehscheck.TestSupport.tapAdd;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks filled in without a network: kept on the device, listed as local, edited locally and
 * submitted once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCheckTest {

    /**
     * Name of a check that already exists on the server; saving a local check under it makes the
     * later upload a duplicate.
     */
    private static final String SEEDED_NAME = "消防安全检查—月度检查_20251110";

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void checkSavedOfflineIsListedAsLocalAfterRestart() {
        // The toast asserted next is the offline-save notice, and the list holds only the local
        // row because nothing is fetched while offline.
        CheckListActivity list = saveOffline(null);
        assertEquals("您当前没有网络，保存到本地，请恢复网络后及时上传", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertNotNull(find(row(list, 0), "本地"));
        // Two is the seeded count, so the offline save sent nothing to the server.
        assertEquals(2, checksOnServer().size());

        // a new process: the statics are gone, the database file stays
        TestSupport.fresh();
        // Building the list directly, without the home screen, shows that the record is reloaded
        // from the database rather than from memory.
        CheckListActivity again = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        waitUntil("the local check listed", () -> again.recyclerView.getChildCount() == 1);
        assertNotNull(find(row(again, 0), "本地"));
        // Same name in the first row before and after the restart ties the reloaded row to the
        // saved one.
        assertEquals(nameOf(list, 0), nameOf(again, 0));
    }

    @Test
    public void localCheckIsEditedInLocalMode() {
        CheckListActivity list = saveOffline(null);
        // "修改" reopens the header screen for the local record, so the header and items flow runs
        // again in local mode.
        CheckDetailActivity detail = openLocal(list, "修改");
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        ((EditText) title.findViewById(R.id.etCheckName)).setText("消防检查（离线修改）");
        title.findViewById(R.id.btnNext).performClick();
        CreateCheckItemActivity items = next(CreateCheckItemActivity.class);
        ((EditText) page(items).findViewById(R.id.etCheckContent)).setText("灭火器已全部更换");
        items.findViewById(R.id.btnSubmit).performClick();
        click(dialog().getWindow().getDecorView(), "确定");
        // the signatures kept on the device are reviewed, not drawn again
        signDialog("管理检查组长签名").findViewById(R.id.btn_confirm).performClick();
        signDialog("管理检查组员签名").findViewById(R.id.btn_confirm).performClick();

        // The list keeps a single row, so the edit updates the local record instead of adding a
        // second one.
        waitUntil("the list refreshed", () -> "消防检查（离线修改）".equals(nameOf(list, 0)));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertNotNull(find(row(list, 0), "本地"));
        // The detail screen opened before the edit stays alive and also reloads from the local
        // record.
        waitUntil("the detail refreshed", () -> find(detail.detailLayout, "灭火器已全部更换") != null);
        // Still the seeded count: an edit made offline is kept on the device only.
        assertEquals(2, checksOnServer().size());

        // back online, the edited record goes up with both inspection photos and both members
        setOnline(true);
        openLocal(list, "提交");
        next(CheckDetailActivity.class);
        // Index 2 is the record appended by this upload, after the two seeded ones.
        JsonObject check = checksOnServer().get(2).getAsJsonObject();
        JsonArray members = check.getAsJsonArray("CheckerAttachment");
        assertEquals(2, members.size());
        JsonArray inspections = check.getAsJsonArray("Contents").get(0).getAsJsonObject().getAsJsonArray("InspectAttachment");
        assertEquals(2, inspections.size());
        for (int i = 0; i < 2; i++) {
            // Each attachment's Id is looked up among the server's stored files, and the member
            // signatures and inspection photos must carry different FileType values.
            assertEquals("5", uploadedType(members.get(i)));
            assertEquals("1", uploadedType(inspections.get(i)));
        }
        // Two distinct entries, so the two inspection photos were not collapsed into one upload.
        assertNotEquals(inspections.get(0), inspections.get(1));
    }

    @Test
    public void localCheckIsSubmittedWhenBackOnline() {
        CheckListActivity list = saveOffline(null);
        String name = nameOf(list, 0);
        setOnline(true);
        openLocal(list, "提交");

        CheckDetailActivity detail = next(CheckDetailActivity.class);
        // The success toast is read right away, because by the time the next activity has started
        // the submit has already answered.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the server's detail", () -> find(detail.detailLayout, name) != null);
        JsonObject check = checksOnServer().get(2).getAsJsonObject();
        assertEquals(name, check.get("Name").getAsString());
        // Signatures and the finding photo arrive with a server fileUrl, so their files were
        // uploaded before the check itself.
        assertNotNull(check.getAsJsonArray("PrincipalsAttachment").get(0).getAsJsonObject().get("fileUrl"));
        assertNotNull(check.getAsJsonArray("CheckerAttachment").get(0).getAsJsonObject().get("fileUrl"));
        JsonObject photo = check.getAsJsonArray("Contents").get(0).getAsJsonObject()
                .getAsJsonArray("AttachmentData").get(0).getAsJsonObject();
        assertNotNull(photo.get("fileUrl"));
        // No "path" key means the device path was dropped from the photo entry sent to the server.
        assertNull(photo.get("path"));
        // gone from the device: the list shows the server's three records, none local
        waitUntil("the list refreshed", () -> list.recyclerView.getAdapter().getItemCount() == 3);
        assertNull(find(list.recyclerView, "本地"));
    }

    @Test
    public void checkRefusedByServerStaysOnDevice() {
        // Saved under the seeded name, so the server refuses the upload as a duplicate.
        CheckListActivity list = saveOffline(SEEDED_NAME);
        setOnline(true);
        CheckDetailActivity detail = openLocal(list, "提交");

        waitUntil("the refusal", () -> "这条数据与已存在的检查表重复，请修改后重试".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the detail stays open instead of moving on.
        assertFalse(detail.isFinishing());
        // The refused check was not added to the server's store.
        assertEquals(2, checksOnServer().size());
        CheckListActivity again = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        // Three rows: the two server checks plus the local one, which is listed first and still
        // marked local.
        waitUntil("the list", () -> again.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(SEEDED_NAME, nameOf(again, 0));
        assertNotNull(find(row(again, 0), "本地"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * From the home screen, offline: a templated check (named, when name is given) with a finding
     * on its first item (responsible person, one photo), two inspection photos, a leader's and two
     * members' signatures.
     */
    private CheckListActivity saveOffline(String name) {
        // The home screen is opened before going offline; the network is cut before the check list
        // is opened.
        MainActivity home = TestSupport.home("admin");
        setOnline(false);
        home.findViewById(R.id.clCheckRecord).performClick();
        CheckListActivity list = next(CheckListActivity.class);
        // The list starts empty because it loads nothing while offline and no local record exists
        // yet.
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        list.findViewById(R.id.fab_main).performClick();
        // The floating button opens a menu whose first entry leads to the template list.
        list.findViewById(R.id.btn1).performClick();
        ChooseCheckTemplateActivity templates = next(ChooseCheckTemplateActivity.class);
        clickItem(templates.findViewById(R.id.recycler_view), "消防安全检查");
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        if (name != null) {
            ((EditText) title.findViewById(R.id.etCheckName)).setText(name);
        }
        title.findViewById(R.id.btnNext).performClick();
        CreateCheckItemActivity items = next(CreateCheckItemActivity.class);

        View page = page(items);
        // Marking the item "no" records a finding, which asks for a responsible person and a
        // photo.
        page.findViewById(R.id.rbNo).performClick();
        page.findViewById(R.id.tvDeptManager).performClick();
        View users = dialog().getWindow().getDecorView();
        // The user dialog is navigated by department first, then by person.
        clickRow(users, "安全部");
        clickRow(users, "张伟");
        users.findViewById(R.id.btn_confirm).performClick();
        choosePhoto(items, page.findViewById(R.id.uploadImageView));
        // Each round adds one photo through the album choice; the distinct file names give two
        // separate inspection photos.
        for (String photo : new String[]{"inspection1.png", "inspection2.png"}) {
            tapAdd(page.findViewById(R.id.checkImageView));
            click(dialog().getWindow().getDecorView(), "选取相册");
            answerPicker(items, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), photo);
        }

        // Submits, drawing the leader's and two members' signatures in turn, which saves the check
        // locally while offline.
        submitWithSignatures(items, 2);
        // The list screen left open behind the items shows the new local row once it refreshes.
        waitUntil("the check list refreshed", () -> list.recyclerView.getChildCount() == 1);
        return list;
    }

    /** Opens the local record of the list's first row and picks the action under "更多". */
    private static CheckDetailActivity openLocal(CheckListActivity list, String action) {
        row(list, 0).performClick();
        CheckDetailActivity detail = next(CheckDetailActivity.class);
        // The detail loads the record asynchronously; the row's name appearing in it shows the
        // local record is loaded.
        waitUntil("the local detail", () -> find(detail.detailLayout, nameOf(list, 0)) != null);
        // The right-hand title text opens the action menu, and the action is chosen by its label.
        detail.getRightText().performClick();
        click(dialog().getWindow().getDecorView(), action);
        return detail;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi info makes the device online; null leaves no active network, which the
        // app treats as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void clickItem(RecyclerView recyclerView, String text) {
        // Rows bind after an asynchronous load, so the lookup is polled before the click.
        waitUntil("a row " + text, () -> rowOf(recyclerView, text) != null);
        rowOf(recyclerView, text).performClick();
    }

    /**
     * Returns the first attached row containing the text, or null, so callers can poll on it.
     */
    private static View rowOf(RecyclerView recyclerView, String text) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (contains(recyclerView.getChildAt(i), text)) {
                return recyclerView.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView) {
            // Only shown TextViews count, and the match is a substring, so hidden views and longer
            // texts are treated accordingly.
            return view.isShown() && ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View row(CheckListActivity list, int position) {
        // Position among the attached child views, not the adapter position.
        return list.recyclerView.getChildAt(position);
    }

    private static String nameOf(CheckListActivity list, int position) {
        View row = row(list, position);
        // Null while the row is not yet attached, so waitUntil conditions can poll before the list
        // fills.
        return row == null ? null : text(row, R.id.tvCheckName);
    }

    /** The FileType the server stored the file under, or null when no file has the entry's Id. */
    private static String uploadedType(JsonElement entry) {
        for (JsonElement file : TestSupport.server.store().getAsJsonArray("files")) {
            // Ids are compared as JSON elements, so a number Id and a string Id with the same
            // digits would not match.
            if (file.getAsJsonObject().get("Id").equals(entry.getAsJsonObject().get("Id"))) {
                return file.getAsJsonObject().get("FileType").getAsString();
            }
        }
        return null;
    }

    private static JsonArray checksOnServer() {
        // Returns the store's live array, so each call sees the current size.
        return TestSupport.server.store().getAsJsonArray("checks");
    }
}
