/*
 * Walks a fire-template check from header to server. The steps are: answering items, filling a
 * finding with its rectification fields and a photo, adding and deleting random items, and jumping
 * through the contents dialog. Submitting validates each item, collects signatures in successive
 * dialogs, and creates the check. The assertions then read the JSON the test server stored. The
 * same record is edited through its header again. Other tests cover rule violations that stop the
 * submit, and a signature save that fails midway. Every flow starts in itemsOfFireTemplate and
 * works on the current page view.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.choosePhoto;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.draw;
import static com.calretor.ehscheck.TestSupport.field;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.page;
import static com.calretor.ehscheck.TestSupport.pickOption;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.signDialog;
import static com.calretor.ehscheck.TestSupport.submitWithSignatures;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The items of a new check: results and scores, a finding with its rectification fields and a
 * photo, moving between, adding and deleting items, the contents list; submit checks every item,
 * takes the signatures and creates the check on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCheckItemActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // Storage permission is granted and an external directory added up front, so picking a
        // photo needs no permission prompt.
        TestSupport.fresh();
        // granted earlier: the album opens without asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void checkWithItemsFindingPhotoAndSignaturesIsCreated() {
        // The fire template has two items, so paging starts at 1/2.
        CreateCheckItemActivity items = itemsOfFireTemplate("zhangwei", "一号车间消防月检");
        View page = page(items);
        assertEquals("1/2", text(items, R.id.tvPageInfo));
        assertEquals("10", text(page, R.id.etScore));
        page.findViewById(R.id.rbYes).performClick();
        // A compliant answer sets the real score to the full item score of 10.
        assertEquals("10", text(page, R.id.etRealScore));

        tap(items.findViewById(R.id.btnNext));
        page = page(items);
        assertEquals("2/2", text(items, R.id.tvPageInfo));
        // A non-compliant answer sets the real score to 0 and copies in the template's finding and
        // opinion.
        page.findViewById(R.id.rbNo).performClick();
        // the template's finding and opinion come in with a non-compliant result
        assertEquals("清理通道杂物", text(page, R.id.etFindItem));
        assertEquals("当日整改", text(page, R.id.etRectOption));
        assertEquals("0", text(page, R.id.etRealScore));
        ((EditText) page.findViewById(R.id.etDepartment)).setText("生产部");
        page.findViewById(R.id.tvRectCategory).performClick();
        // Takes the second option; the stored category is then 人的行为 and the level 重大隐患.
        pickOption(1);
        page.findViewById(R.id.tvRectLevel).performClick();
        pickOption(1);
        // 李明 is stored as RectificationPeopleName, with RectificationPeople "2".
        chooseUser(page, "李明");
        page.findViewById(R.id.tvCompleteDate).performClick();
        // Accepting the date dialog unchanged gives today's date, which the stored record must
        // match.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        addPhoto(items, page.findViewById(R.id.uploadImageView));

        // a random item after the current one, and one more that is deleted again
        tap(items.findViewById(R.id.fab_main));
        // The new item goes after the current page, so it becomes 3/3.
        tap(items.findViewById(R.id.btn_add));
        page = page(items);
        assertEquals("3/3", text(items, R.id.tvPageInfo));
        page.findViewById(R.id.tvCheckCategory).performClick();
        pickOption(1);
        ((EditText) page.findViewById(R.id.etCheckContent)).setText("配电室门未上锁");
        ((EditText) page.findViewById(R.id.etScore)).setText("5");
        // Not applicable is stored as Result 2, next to 0 for compliant and 1 for non-compliant.
        page.findViewById(R.id.rbNoApply).performClick();
        tap(items.findViewById(R.id.btn_add));
        assertEquals("4/4", text(items, R.id.tvPageInfo));
        // Deleting the fourth item needs confirmation and brings the count back to 3/3.
        tap(items.findViewById(R.id.btn_delete));
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("3/3", text(items, R.id.tvPageInfo));
        tap(items.findViewById(R.id.btnPrev));
        assertEquals("2/3", text(items, R.id.tvPageInfo));

        // the contents list groups the items by category and jumps to one
        tap(items.findViewById(R.id.tv_right));
        View dir = dialog().getWindow().getDecorView();
        RecyclerView groups = dir.findViewById(R.id.rvDir);
        // Two categories: the template's fire items and the random electrical item.
        waitUntil("the categories", () -> groups.getChildCount() == 2);
        assertEquals("电气安全", text(groups.getChildAt(1), R.id.tv_content));
        groups.getChildAt(0).findViewById(R.id.rl_expandable).performClick();
        // The clickable row is the parent of the item's text. Jumping there shows page 1/3, and
        // its earlier answer of 10 is kept.
        tap((View) find(groups.getChildAt(0), "灭火器压力正常、在有效期内").getParent());
        assertEquals("1/3", text(items, R.id.tvPageInfo));
        assertEquals("10", text(page(items), R.id.etRealScore));

        // Signs and submits; the detail activity follows once the server has created the check.
        submitWithSignatures(items, 1);
        CheckDetailActivity detail = next(CheckDetailActivity.class);

        JsonArray checks = TestSupport.server.store().getAsJsonArray("checks");
        // Two seeded checks plus the new one, appended at index 2.
        assertEquals(3, checks.size());
        JsonObject check = checks.get(2).getAsJsonObject();
        assertEquals("一号车间消防月检", check.get("Name").getAsString());
        assertEquals("王建国;张伟", check.get("Principals").getAsString());
        // Score 25 is the item scores 10 + 10 + 5, counting the not-applicable item. RealScore 10
        // comes only from the compliant item, since the finding scored 0.
        assertEquals("25", check.get("Score").getAsString());
        assertEquals("10", check.get("RealScore").getAsString());
        JsonArray contents = check.getAsJsonArray("Contents");
        assertEquals(3, contents.size());
        assertEquals(0, contents.get(0).getAsJsonObject().get("Result").getAsInt());
        JsonObject finding = contents.get(1).getAsJsonObject();
        assertEquals(1, finding.get("Result").getAsInt());
        assertEquals("清理通道杂物", finding.get("RectificationMeasures").getAsString());
        assertEquals("生产部", finding.get("RectificationDept").getAsString());
        JsonObject rect = finding.getAsJsonArray("RectificationMeasuresData").get(0).getAsJsonObject();
        assertEquals("李明", rect.get("RectificationPeopleName").getAsString());
        assertEquals("2", rect.get("RectificationPeople").getAsString());
        assertEquals("人的行为", rect.get("RectificationCategory").getAsString());
        assertEquals("重大隐患", rect.get("RectificationLevel").getAsString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                rect.get("ExpectedRectificationDate").getAsString());
        JsonObject photo = finding.getAsJsonArray("AttachmentData").get(0).getAsJsonObject();
        assertEquals("finding.png", photo.get("AttachmentFilename").getAsString());
        JsonObject random = contents.get(2).getAsJsonObject();
        assertEquals("电气安全", random.get("CategoryName").getAsString());
        assertEquals("配电室门未上锁", random.get("Contents").getAsString());
        assertEquals(2, random.get("Result").getAsInt());
        assertEquals(1, check.getAsJsonArray("PrincipalsAttachment").size());
        assertEquals(1, check.getAsJsonArray("CheckerAttachment").size());
        // on the server: the photo (type 1) and the two signatures (type 5)
        JsonArray files = TestSupport.server.store().getAsJsonArray("files");
        // The finding's photo comes first with type 1, and the last file, a signature, has type 5.
        assertEquals(3, files.size());
        assertEquals(photo.get("Id"), files.get(0).getAsJsonObject().get("Id"));
        assertEquals("1", files.get(0).getAsJsonObject().get("FileType").getAsString());
        assertEquals("5", files.get(2).getAsJsonObject().get("FileType").getAsString());

        // the detail shows the check as SafetyDetail returns it, and SafetyList has it first
        View root = root(detail);
        waitUntil("the detail", () -> find(root, "一号车间消防月检") != null);
        // A new list activity is built directly to check that the created record is now the
        // newest.
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        waitUntil("the list", () -> list.recyclerView.getAdapter().getItemCount() == 3 && list.recyclerView.getChildCount() > 0);
        assertEquals("一号车间消防月检", text(list.recyclerView.getChildAt(0), R.id.tvCheckName));

        // its edit goes back through the header, as created, and the items
        click(root, "修改");
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        assertEquals("一号车间消防月检", text(title, R.id.etCheckName));
        ((EditText) title.findViewById(R.id.etRemark)).setText("复查");
        tap(title.findViewById(R.id.btnNext));
        CreateCheckItemActivity edit = next(CreateCheckItemActivity.class);
        assertEquals("1/3", text(edit, R.id.tvPageInfo));
        page(edit).findViewById(R.id.rbNoApply).performClick();
        // Submitting an edit goes straight to the management signature dialogs; confirming them
        // without drawing keeps the stored signatures.
        tap(edit.findViewById(R.id.btnSubmit));
        click(dialog().getWindow().getDecorView(), "确定");
        // the signatures it has are kept
        signDialog("管理检查组长签名").findViewById(R.id.btn_confirm).performClick();
        signDialog("管理检查组员签名").findViewById(R.id.btn_confirm).performClick();
        View edited = next(CheckDetailActivity.class).getWindow().getDecorView();
        waitUntil("the edited detail", () -> find(edited, "备注") != null);
        assertEquals("复查", text(field(edited, "备注"), R.id.tvValue));

        JsonObject kept = TestSupport.server.store().getAsJsonArray("checks").get(2).getAsJsonObject();
        // Still three checks: the edit updated the record in place, with the memo and the first
        // item's result changed to 2.
        assertEquals(3, TestSupport.server.store().getAsJsonArray("checks").size());
        assertEquals("一号车间消防月检", kept.get("Name").getAsString());
        assertEquals("复查", kept.get("Memo").getAsString());
        assertEquals(2, kept.getAsJsonArray("Contents").get(0).getAsJsonObject().get("Result").getAsInt());
        assertEquals(1, kept.getAsJsonArray("PrincipalsAttachment").size());
    }

    @Test
    public void submitRefusesAnItemThatBreaksARule() {
        CreateCheckItemActivity items = itemsOfFireTemplate("zhangwei", null);
        ((EditText) page(items).findViewById(R.id.etRealScore)).setText("12");
        tap(items.findViewById(R.id.btnNext));
        View page = page(items);
        page.findViewById(R.id.rbNo).performClick();
        ((EditText) page.findViewById(R.id.etFindItem)).setText("");

        tap(items.findViewById(R.id.btnSubmit));
        assertEquals("实得分不能大于应得分", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(items, R.id.tvPageInfo));

        ((EditText) page(items).findViewById(R.id.etRealScore)).setText("10");
        tap(items.findViewById(R.id.btnSubmit));
        // With the score fixed, the empty finding on item 2 is next and jumps to 2/2.
        assertEquals("当前发现项不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", text(items, R.id.tvPageInfo));

        ((EditText) page(items).findViewById(R.id.etFindItem)).setText("灭火器被杂物遮挡");
        tap(items.findViewById(R.id.btnSubmit));
        assertEquals("当前整改负责人不能为空", ShadowToast.getTextOfLatestToast());
        // No refusal created anything; only the two seeded checks remain.
        assertEquals(2, TestSupport.server.store().getAsJsonArray("checks").size());
    }

    @Test
    public void blankNextSignAddsNothingAndAFailedSaveKeepsTheSignatures() throws Exception {
        CreateCheckItemActivity items = itemsOfFireTemplate("zhangwei", null);
        page(items).findViewById(R.id.rbYes).performClick();
        tap(items.findViewById(R.id.btnNext));
        page(items).findViewById(R.id.rbYes).performClick();
        tap(items.findViewById(R.id.btnSubmit));
        click(dialog().getWindow().getDecorView(), "确定");
        View sign = signDialog("检查组长签名");
        // Next-sign on a blank canvas must not add a signature.
        tap(sign.findViewById(R.id.btn_next_sign));
        draw(sign.findViewById(R.id.sign_view));
        // The first drawn signature is saved here, which creates the sign folder renamed below.
        tap(sign.findViewById(R.id.btn_next_sign));
        // the second signature cannot be saved while a file takes the place of its folder
        File dir = new File(items.getFilesDir(), "sign");
        File kept = new File(items.getFilesDir(), "kept");
        // The folder is moved aside and a plain file takes its name, so the next save cannot write
        // into it.
        assertTrue(dir.renameTo(kept) && dir.createNewFile());
        draw(sign.findViewById(R.id.sign_view));
        tap(sign.findViewById(R.id.btn_confirm));
        assertEquals("签名保存失败,请重试", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the failure, so the same drawing can be confirmed again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Puts the folder back, holding the first signature, before retrying.
        assertTrue(dir.delete() && kept.renameTo(dir));
        tap(sign.findViewById(R.id.btn_confirm));
        signDialog("管理检查组长签名").findViewById(R.id.btn_confirm).performClick();
        View member = signDialog("检查组员签名");
        draw(member.findViewById(R.id.sign_view));
        member.findViewById(R.id.btn_confirm).performClick();
        signDialog("管理检查组员签名").findViewById(R.id.btn_confirm).performClick();
        next(CheckDetailActivity.class);
        JsonObject check = TestSupport.server.store().getAsJsonArray("checks").get(2).getAsJsonObject();
        // Exactly two leader signatures: the blank next-sign added none and the failed save lost
        // none.
        assertEquals(2, check.getAsJsonArray("PrincipalsAttachment").size());
    }

    // ------------------------------------------------------------------ helpers

    /** From the home screen of the user: the fire template's header, prefilled but for the name if given. */
    private static CreateCheckItemActivity itemsOfFireTemplate(String user, String name) {
        TestSupport.home(user).findViewById(R.id.clAddCheckRecord).performClick();
        next(CreateCheckActivity.class).findViewById(R.id.clTempCheck).performClick();
        RecyclerView templates = next(ChooseCheckTemplateActivity.class).findViewById(R.id.recycler_view);
        // The fire template is the first of the two non-task templates.
        waitUntil("the templates", () -> templates.getChildCount() == 2);
        templates.getChildAt(0).performClick();
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        // A null name keeps the name the template filled in.
        if (name != null) {
            ((EditText) title.findViewById(R.id.etCheckName)).setText(name);
        }
        title.findViewById(R.id.btnNext).performClick();
        return next(CreateCheckItemActivity.class);
    }

    private static void chooseUser(View page, String name) {
        page.findViewById(R.id.tvDeptManager).performClick();
        View users = dialog().getWindow().getDecorView();
        ((EditText) users.findViewById(R.id.et_search)).setText(name);
        RecyclerView groups = users.findViewById(R.id.recyclerView);
        // Searching narrows the user groups to the one holding the name.
        waitUntil("the group of " + name, () -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.rl_expandable).performClick();
        ((View) find(groups, name).getParent()).performClick();
        users.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** The album of the photo picker stand-in, which hands back a small PNG. */
    private static void addPhoto(CreateCheckItemActivity items, RecyclerView images) {
        // Before any upload the grid holds only the add cell. After the upload it holds the photo
        // plus that cell, which makes two.
        waitUntil("the add cell", () -> images.getChildCount() == 1);
        choosePhoto(items, images);
        waitUntil("the uploaded photo", () -> images.getAdapter().getItemCount() == 2);
    }
}
