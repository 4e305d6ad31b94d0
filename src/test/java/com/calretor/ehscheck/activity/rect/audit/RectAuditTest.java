/*
 * Tests the hidden-danger report flow in five parts. The first is the reporter's own list under
 * 隐患上报, with paging and a failing page. The report form is checked for its validation and for a
 * group user's extra choices. The approver's list under 隐患审批 is filtered by date. Finally, an
 * approval either turns a report into a measure or marks it as needing no rectification. Reports
 * are seeded straight into the server store by addReport under the store's lock, and results are
 * read back by report and measure, which look records up by name.
 */
package com.calretor.ehscheck.activity.rect.audit;

import static com.calretor.ehscheck.TestSupport.choosePhoto;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.first;
import static com.calretor.ehscheck.TestSupport.home;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.pickOption;
import static com.calretor.ehscheck.TestSupport.record;
import static com.calretor.ehscheck.TestSupport.returnResult;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.server;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RectAuditTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void myReportsArePagedAndAddOpensTheForm() {
        for (int i = 1; i <= 11; i++) {
            // Eleven reports by user 1 are dated 2025-11-01 to 2025-11-11. With the report already
            // stored, admin's list holds 12, of which 10 are on the first page.
            addReport("巡查发现" + i, 1, "3", String.format("2025-11-%02d 08:00:00", i));
        }
        MainActivity main = home("admin");
        clickRow(root(main), "隐患上报");
        RectSubmitListActivity list = next(RectSubmitListActivity.class);
        waitUntil("the first page", () -> list.getItems().size() == 10);
        // 办公楼插线板串接使用 is the report already in the store, and it shows on the first page.
        assertNotNull(find(root(list), "办公楼插线板串接使用"));

        // a second page that fails leaves loading more to the next scroll
        JsonElement kept = server.store().remove("reports");
        server.store().addProperty("reports", "");
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the failed page", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器内部错误"));
        server.store().add("reports", kept);
        // Scrolling up and back down triggers loading again, and the remaining 2 arrive: 10 + 2 =
        // 12.
        list.recyclerView.scrollBy(0, -100);
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getItems().size() == 12);
        for (RectAuditItem item : list.getItems()) {
            // Every report in admin's list has the sender 王建国, the name stored for user 1.
            assertEquals("王建国", item.getSender());
        }

        tap(list, R.id.fab_add);
        next(EditRectAuditActivity.class);
    }

    @Test
    public void groupUserReportsWithEveryFieldAndTheNewReportOpens() {
        synchronized (server.store()) {
            // IsEnterpriseGroup lets zhangwei choose among enterprises, and a second enterprise
            // with Id 2 is added to choose from.
            user("zhangwei").addProperty("IsEnterpriseGroup", true);
            JsonObject other = new JsonObject();
            other.addProperty("Id", 2);
            other.addProperty("Name", "示例物流有限公司");
            server.store().getAsJsonArray("enterprises").add(other);
        }
        EditRectAuditActivity form = openForm(home("zhangwei"));
        // The sender, contact and enterprise fields are prefilled from the logged-in user.
        assertEquals("张伟", text(form, R.id.etSender));
        assertEquals("zhangwei@example.com", text(form, R.id.etContactType));
        assertEquals("示例化工有限公司", text(form, R.id.tvEnterpriseName));

        tap(form, R.id.tvEnterpriseName);
        // Option 1 is the enterprise added above, saved as EnterpriseId 2.
        pickOption(1);
        type(form, R.id.etRectContent, "叉车通道地面破损");
        tap(form, R.id.tvRectCategory);
        pickOption(1);
        tap(form, R.id.tvStateName);
        pickOption(6);
        type(form, R.id.etRectDept, "仓储部");
        tap(form, R.id.btnCheckPlace);
        View places = dialog().getWindow().getDecorView();
        clickRow(places, "一号车间");
        // Choosing the place 一号车间 also fills etRectPerson with 王建国;张伟.
        click(places, "确定");
        assertEquals("一号车间", text(form, R.id.etRectPlace));
        assertEquals("王建国;张伟", text(form, R.id.etRectPerson));
        tap(form, R.id.tvAuditor);
        // The search text 张 leaves 张伟 as option 0, which is saved as CurrentAuditor 3.
        first(dialog().getWindow().getDecorView(), EditText.class).setText("张");
        pickOption(0);
        assertEquals("张伟", text(form, R.id.tvAuditor));
        type(form, R.id.tvRectRemark, "夜班巡查发现");
        choosePhoto(form, form.findViewById(R.id.uploadImageView));
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) form.findViewById(R.id.uploadImageView)).getImageInfoList().size() == 1);
        click(root(form), "保存");

        // Saving the form opens the new report's detail.
        RectAuditDetailActivity detail = next(RectAuditDetailActivity.class);
        waitUntil("the report", () -> find(detail.detailLayout, "叉车通道地面破损") != null);
        for (String row : new String[]{"示例物流有限公司", "待审批", "人的行为", "仓储部", "一号车间", "王建国;张伟", "张伟", "夜班巡查发现"}) {
            assertNotNull(row, find(detail.detailLayout, row));
        }
        JsonObject saved = report("叉车通道地面破损");
        assertEquals(2, saved.get("EnterpriseId").getAsInt());
        // Category option 1 is saved as CategoryId 2 and shown as 人的行为.
        assertEquals("2", saved.get("CategoryId").getAsString());
        assertEquals("3", saved.get("CurrentAuditor").getAsString());
        assertEquals(1, saved.getAsJsonArray("AttachmentList").size());
    }

    @Test
    public void reportMadeInTheFormIsApprovedIntoAMeasure() {
        MainActivity main = home("admin");
        EditRectAuditActivity form = openForm(main);
        click(root(form), "保存");
        // The checks run in order: content, then department, then approver, with one toast per
        // refused save. Nothing reaches the store until all three pass.
        assertEquals("请输入隐患内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etRectContent, "配电柜门未关");
        click(root(form), "保存");
        assertEquals("请输入隐患所属部门", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etRectDept, "设备部");
        click(root(form), "保存");
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        assertNull(report("配电柜门未关"));
        tap(form, R.id.tvAuditor);
        pickOption(0);
        click(root(form), "保存");
        next(RectAuditDetailActivity.class);

        clickRow(root(main), "隐患审批");
        RectApprovalListActivity approvals = next(RectApprovalListActivity.class);
        waitUntil("the report to approve", () -> find(root(approvals), "配电柜门未关") != null);
        clickRow(root(approvals), "配电柜门未关");
        RectAuditDetailActivity detail = next(RectAuditDetailActivity.class);
        waitUntil("the report", () -> find(detail.detailLayout, "配电柜门未关") != null);
        // Opened from the approval list, the detail offers no 修改.
        assertNull(find(root(detail), "修改"));

        click(root(detail), "确认整改");
        View sheet = dialog().getWindow().getDecorView();
        click(sheet, "确定");
        // The confirmation sheet refuses to proceed without a responsible person.
        assertEquals("整改负责人不能为空", ShadowToast.getTextOfLatestToast());
        tap(sheet.findViewById(R.id.tvDeptManager));
        View users = dialog().getWindow().getDecorView();
        clickRow(users, "仓储部");
        clickRow(users, "李明");
        click(users, "确定");
        tap(sheet.findViewById(R.id.tvRectCategory));
        // Category option 0 is stored as 设备设施 and level option 1 as 重大隐患, and 李明 is stored as
        // RectificationPeople 2.
        pickOption(0);
        tap(sheet.findViewById(R.id.tvRectLevel));
        pickOption(1);
        tap(sheet.findViewById(R.id.tvCompleteDate));
        pickDate("2026-12-31");
        ((EditText) sheet.findViewById(R.id.etTemMeasure)).setText("挂警示牌");
        ((EditText) sheet.findViewById(R.id.etRectOption)).setText("加装门锁");
        click(sheet, "确定");
        // Confirming closes the detail, and the report then drops out of the approval list.
        waitUntil("the detail closed", detail::isFinishing);
        waitUntil("the approval list emptied", () -> find(root(approvals), "配电柜门未关") == null);

        JsonObject measure = measure("配电柜门未关");
        assertEquals("2", measure.get("RectificationPeople").getAsString());
        assertEquals("设备设施", measure.get("RectificationCategory").getAsString());
        assertEquals("重大隐患", measure.get("RectificationLevel").getAsString());
        assertEquals("2026-12-31", measure.get("ExpectedRectificationDate").getAsString());
        assertEquals("挂警示牌", measure.get("RectificationTempMeasures").getAsString());
        assertEquals("加装门锁", measure.get("RectificationOpinions").getAsString());
        clickRow(root(main), "隐患整改");
        RectListActivity measures = next(RectListActivity.class);
        // The new measure is listed under 隐患整改 by its finding text.
        waitUntil("the measure in the list", () -> find(root(measures), "配电柜门未关") != null);
    }

    @Test
    public void approvalListHoldsMyReportsAndFiltersByDate() {
        // Seeded by user 3 for approver 1 and dated 2025-06-01, so it lies outside the December
        // range picked below.
        addReport("仓库货架倾斜", 3, "1", "2025-06-01 09:00:00");
        MainActivity main = home("admin");
        clickRow(root(main), "隐患审批");
        RectApprovalListActivity list = next(RectApprovalListActivity.class);
        waitUntil("the reports", () -> list.getItems().size() == 2);
        assertNotNull(find(root(list), "二号车间楼梯扶手松动"));
        assertNotNull(find(root(list), "仓库货架倾斜"));

        tap(list, R.id.ib_right);
        View filter = dialog().getWindow().getDecorView();
        // a refused date bounds no later pick
        pickIn(filter, R.id.llStartDate, "2025-12-01");
        pickIn(filter, R.id.llEndDate, "2025-11-01");
        // As traced in the edit test: end 2025-11-01 was refused, so start 2025-11-15 is accepted.
        // Later, start 2026-01-10 is refused, so end 2025-12-20 is accepted.
        pickIn(filter, R.id.llStartDate, "2025-11-15");
        assertEquals("2025-11-15", text(filter, R.id.startDate));
        pickIn(filter, R.id.llEndDate, "2025-12-31");
        pickIn(filter, R.id.llStartDate, "2026-01-10");
        pickIn(filter, R.id.llEndDate, "2025-12-20");
        assertEquals("2025-12-20", text(filter, R.id.endDate));
        // The final range, 2025-12-01 to 2025-12-31, keeps 二号车间楼梯扶手松动 and drops 仓库货架倾斜.
        pickIn(filter, R.id.llStartDate, "2025-12-01");
        pickIn(filter, R.id.llEndDate, "2025-12-31");
        click(filter, "确定");
        waitUntil("the filtered list", () -> list.getItems().size() == 1);
        assertNotNull(find(root(list), "二号车间楼梯扶手松动"));
    }

    @Test
    public void reporterEditsWhileAwaitingApprovalAndARejectedReportMakesNoMeasure() {
        addReport("消防栓被遮挡", 1, "1", "2025-12-10 09:00:00");
        MainActivity main = home("admin");
        RectAuditDetailActivity mine = openMine(main, "消防栓被遮挡");
        // While the report awaits approval, the reporter's own detail offers 修改 but no 确认整改.
        assertNull(find(root(mine), "确认整改"));
        click(root(mine), "修改");
        EditRectAuditActivity edit = next(EditRectAuditActivity.class);
        assertEquals("消防栓被遮挡", text(edit, R.id.etRectContent));
        type(edit, R.id.etRectContent, "消防栓被货物遮挡");
        click(root(edit), "保存");
        // The edited text shows once the result reaches the same detail instance.
        returnResult(edit, mine);
        waitUntil("the edited report", () -> find(mine.detailLayout, "消防栓被货物遮挡") != null);

        clickRow(root(main), "隐患审批");
        RectApprovalListActivity approvals = next(RectApprovalListActivity.class);
        waitUntil("the report to approve", () -> find(root(approvals), "消防栓被货物遮挡") != null);
        clickRow(root(approvals), "消防栓被货物遮挡");
        RectAuditDetailActivity audit = next(RectAuditDetailActivity.class);
        waitUntil("the report", () -> audit.currentDetail != null);
        // 无需整改 sets the report's State to 8 and creates no measure.
        click(root(audit), "无需整改");
        waitUntil("the detail closed", audit::isFinishing);
        assertEquals(8, report("消防栓被货物遮挡").get("State").getAsInt());
        assertNull(measure("消防栓被货物遮挡"));

        RectAuditDetailActivity after = openMine(main, "消防栓被货物遮挡");
        waitUntil("the state", () -> find(after.detailLayout, "非隐患") != null);
        // The reporter now sees 非隐患 and can no longer edit.
        assertNull(find(root(after), "修改"));
    }

    /** Picks the date in the filter's start or end row. */
    private static void pickIn(View filter, int row, String date) {
        filter.findViewById(row).performClick();
        pickDate(date);
    }

    private static EditRectAuditActivity openForm(MainActivity main) {
        clickRow(root(main), "隐患上报");
        RectSubmitListActivity list = next(RectSubmitListActivity.class);
        tap(list, R.id.fab_add);
        return next(EditRectAuditActivity.class);
    }

    private static RectAuditDetailActivity openMine(MainActivity main, String name) {
        clickRow(root(main), "隐患上报");
        RectSubmitListActivity list = next(RectSubmitListActivity.class);
        waitUntil("the report", () -> find(root(list), name) != null);
        clickRow(root(list), name);
        RectAuditDetailActivity detail = next(RectAuditDetailActivity.class);
        waitUntil("the report", () -> detail.currentDetail != null);
        return detail;
    }

    private static void addReport(String name, long createdBy, String auditor, String createdOn) {
        synchronized (server.store()) {
            // Both names stay null when no user matches the ids.
            String creator = null;
            String auditorName = null;
            for (JsonElement e : server.store().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                // createdBy is compared as a number and auditor as the Id's string form, matching
                // the two parameter types.
                if (u.get("Id").getAsLong() == createdBy) {
                    creator = u.get("Name").getAsString();
                }
                if (u.get("Id").getAsString().equals(auditor)) {
                    auditorName = u.get("Name").getAsString();
                }
            }
            JsonObject r = new JsonObject();
            // Each Id is 900 plus the current count, so ids stay distinct as long as reports are
            // only added.
            r.addProperty("Id", 900 + server.store().getAsJsonArray("reports").size());
            r.addProperty("EnterpriseId", 1);
            r.addProperty("Name", name);
            // Seeded reports await approval with State 7 and StateText 待审批.
            r.addProperty("State", 7);
            r.addProperty("StateText", "待审批");
            r.addProperty("DeptName", "生产部");
            r.addProperty("Sender", creator);
            r.addProperty("CreatedName", creator);
            r.addProperty("CreatedBy", createdBy);
            r.addProperty("CreatedOn", createdOn);
            r.addProperty("CurrentAuditor", auditor);
            r.addProperty("CurrentAuditorName", auditorName);
            server.store().getAsJsonArray("reports").add(r);
        }
    }

    private static JsonObject user(String account) {
        // Reads without taking the lock; its caller already holds it.
        for (JsonElement e : server.store().getAsJsonArray("users")) {
            if (account.equals(e.getAsJsonObject().get("Account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // When no account matches, the test fails with the account name.
        throw new AssertionError(account);
    }

    private static JsonObject report(String name) {
        // record looks up a store array by one field, and the tests assert null when no such
        // report exists.
        return record("reports", "Name", name);
    }

    private static JsonObject measure(String name) {
        return record("measures", "RectificationMeasures", name);
    }
}
