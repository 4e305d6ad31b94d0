/*
 * Covers the acceptance screens of a rectification measure. Each test reaches the accept list from
 * the rectification detail, and one test works the list's fold pane and deletion. The others add
 * or edit acceptance records through EditAcceptRectActivity, whose result is passed back with
 * returnResult so the list reloads. Each change is checked against the server's "accepts" records
 * and against the State the server then holds for the measure. The h1200dp qualifier gives the
 * simulated screen a height of 1200dp.
 */
package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.choosePhoto;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.draw;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.fresh;
import static com.calretor.ehscheck.TestSupport.measure;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.openDetail;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.record;
import static com.calretor.ehscheck.TestSupport.returnResult;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.server;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.tapAdd;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.view;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
        // Expanding slides the pane up by its own height, so translationY ends at minus the
        // height; the 1px tolerance absorbs float rounding.
        waitUntil("the pane slid up", () -> Math.abs(pane.getTranslationY() + pane.getHeight()) < 1);
        click(root, "收起");
        waitUntil("the pane back", () -> pane.getTranslationY() == 0);
        // After collapsing, the toggle shows "展开" again.
        assertNotNull(find(root, "展开"));

        waitUntil("the record", () -> find(root, "已更换防爆灯") != null);
        // Delete asks for confirmation first; the record disappears from the list only after the
        // server deletes it.
        clickRow(root, "删除");
        click(dialog().getWindow().getDecorView(), "确定");
        waitUntil("the record gone", () -> find(root, "已更换防爆灯") == null);
        assertNull(record("accepts", "Id", "32"));
        // With its only acceptance record gone, measure "3" is at State 1.
        assertEquals(1, measure("3").get("State").getAsInt());
    }

    @Test
    public void addAcceptanceWithAcceptorDatePhotoShowsInListAndWaitsForAcceptor() {
        AcceptRectListActivity list = openAcceptList("一号车间东侧消防通道堆放纸箱");
        clickRow(root(list), "添加");
        EditAcceptRectActivity edit = next(EditAcceptRectActivity.class);
        View form = root(edit);
        click(form, "保存");
        // Saving with no acceptor is refused before anything is sent.
        assertEquals("验收人不能为空", ShadowToast.getTextOfLatestToast());

        tap(edit, R.id.btnAcceptPerson);
        View chooser = dialog().getWindow().getDecorView();
        clickRow(chooser, "张伟");
        click(chooser, "确定");
        // The chosen person's name is shown on the acceptor button.
        assertEquals("张伟", text(edit, R.id.btnAcceptPerson));
        tap(edit, R.id.tvRealCompleteDate);
        pickDate("2025-11-16");
        type(edit, R.id.etRectContent, "通道已清理");
        choosePhoto(edit, view(edit, R.id.uploadImageView));
        // The photo uploads asynchronously, so saving before the image list holds it would save no
        // attachment.
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) view(edit, R.id.uploadImageView)).getImageInfoList().size() == 1);

        click(form, "保存");
        // Hands the edit screen's result back to the list, which then reloads its records.
        returnResult(edit, list);
        waitUntil("the record in the list", () -> find(root(list), "通道已清理") != null);
        // A new record with an acceptor shows as waiting for acceptance, with its completion date.
        assertNotNull(find(root(list), "待验收"));
        assertNotNull(find(root(list), "2025-11-16"));
        JsonObject saved = onlyAccept("1");
        // The performer id saved for the record is "3".
        assertEquals("3", saved.get("PerformPersonId").getAsString());
        assertEquals("张伟", saved.getAsJsonArray("AcceptorData").get(0).getAsJsonObject().get("AcceptorName").getAsString());
        assertEquals(1, saved.getAsJsonArray("AttachmentAfterData").size());
        // After the add, measure "1" is at State 3.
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

        // Tapping the acceptor's row opens that acceptor's own fields: date, result, remark, photo
        // and signature.
        clickRow(view(edit, R.id.acceptor_group_view), "王建国");
        tap(edit, R.id.tvAcceptDate);
        pickDate("2025-12-12");
        click(form, "通过");
        type(edit, R.id.etAcceptRemark, "灯具完好");
        choosePhoto(edit, view(edit, R.id.acceptImage));
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) view(edit, R.id.acceptImage)).getImageInfoList().size() == 1);
        tapAdd(view(edit, R.id.signImage));
        View sign = dialog().getWindow().getDecorView();
        draw(sign.findViewById(R.id.sign_view));
        click(sign, "确定");
        // The drawn signature uploads like a photo before it is counted in the image list.
        waitUntil("the signature uploaded", () -> ((UploadMultiImageView) view(edit, R.id.signImage)).getImageInfoList().size() == 1);

        click(form, "保存");
        returnResult(edit, list);
        waitUntil("the result in the list", () -> find(root(list), "验收通过") != null);
        JsonObject acceptor = record("accepts", "Id", "32").getAsJsonArray("AcceptorData").get(0).getAsJsonObject();
        assertEquals("2025-12-12", acceptor.get("PerformDate").getAsString());
        assertEquals("灯具完好", acceptor.get("PerformDesc").getAsString());
        // Choosing "通过" is stored as PerformResult 1.
        assertEquals(1, acceptor.get("PerformResult").getAsInt());
        assertEquals(1, acceptor.getAsJsonArray("App_AttachmentData").size());
        // The signature is stored as a link under the test server's files path.
        assertTrue(acceptor.get("SignAttachment").getAsString().startsWith(server.url() + "files/"));
        // A passed acceptance puts measure "3" at State 5.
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
        // Cancelling the prompt keeps "yes" checked and the existing acceptor listed.
        click(dialog().getWindow().getDecorView(), "取消");
        assertTrue(TestSupport.<RadioButton>view(edit, R.id.rbAppectYes).isChecked());
        assertNotNull(find(form, "王建国"));

        click(form, "否");
        // Continuing clears the acceptor list, and from then on the acceptor button refuses with a
        // toast.
        click(dialog().getWindow().getDecorView(), "继续");
        assertNull(find(form, "王建国"));
        tap(edit, R.id.btnAcceptPerson);
        assertEquals("【是否验收】为否不能选择验收人", ShadowToast.getTextOfLatestToast());

        click(form, "保存");
        returnResult(edit, list);
        waitUntil("the result in the list", () -> find(root(list), "无需验收") != null);
        // The saved record keeps an empty acceptor array.
        assertEquals(0, record("accepts", "Id", "32").getAsJsonArray("AcceptorData").size());
        // With acceptance set to "no", measure "3" is at State 9.
        assertEquals(9, measure("3").get("State").getAsInt());
    }

    /** Home → 隐患整改 → the measure → 整改验收. */
    private static AcceptRectListActivity openAcceptList(String measure) {
        // openDetail walks from home to the measure's rectification detail by its description
        // text.
        RectDetailActivity detail = openDetail(measure);
        click(root(detail), "整改验收");
        return next(AcceptRectListActivity.class);
    }

    /** The only acceptance record of the measure. */
    private static JsonObject onlyAccept(String measureId) {
        JsonObject found = null;
        // Reading under the store's lock keeps the loop from seeing a half-written array, and
        // deepCopy keeps the returned object from changing after the lock is released.
        synchronized (server.store()) {
            for (JsonElement e : server.store().getAsJsonArray("accepts")) {
                if (measureId.equals(e.getAsJsonObject().get("RectificationmeasuresId").getAsString())) {
                    // A second match fails the test, so "only" is enforced rather than the first
                    // match being taken.
                    assertNull("more than one record", found);
                    found = e.getAsJsonObject().deepCopy();
                }
            }
        }
        assertNotNull(found);
        return found;
    }
}
