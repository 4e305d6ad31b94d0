/*
 * Drives the measure edit screen end to end under Robolectric against the test server. The path
 * runs from home through RectListActivity and RectDetailActivity into EditRectActivity, where the
 * test changes every picker and checks that a missing responsible person is refused. It then
 * searches for and picks a repeated finding, types the number fields key by key, and saves.
 * Results are checked twice: in the first measure of the server store, and in the same
 * RectDetailActivity instance the edit screen was opened from. The server starts once for the
 * class, and TestSupport.fresh runs before each test.
 */
package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.pick;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.row;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditRectActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * Editing a measure: pickers, responsible person (required), repeated findings searched on
     * the server, budget and reminder limits; the saved values are what the detail shows next.
     */
    @Test
    public void editAndSaveMeasure() {
        TestSupport.home("admin").findViewById(R.id.clRect).performClick();
        RectListActivity list = TestSupport.next(RectListActivity.class);
        // The server returns three measures, and the one edited here sits at position 2. The list
        // is therefore scrolled there before its row can be found and clicked.
        waitUntil("the measures", () -> list.getItems().size() == 3);
        list.recyclerView.scrollToPosition(2);
        waitUntil("the row", () -> find(list.recyclerView, "一号车间东侧消防通道堆放纸箱") != null);
        row(list.recyclerView, "一号车间东侧消防通道堆放纸箱").performClick();
        RectDetailActivity detail = TestSupport.next(RectDetailActivity.class);
        waitUntil("the detail", () -> find(root(detail), "修改") != null);
        click(root(detail), "修改");
        EditRectActivity edit = TestSupport.next(EditRectActivity.class);
        // The form opens filled from the measure, so the current responsible person 张伟 shows
        // before anything is changed.
        assertEquals("张伟", text(edit, R.id.tvDeptManager));

        edit.findViewById(R.id.tvRectCategory).performClick();
        pick("管理缺陷");
        edit.findViewById(R.id.tvRectLevel).performClick();
        pick("重大隐患");
        edit.findViewById(R.id.tvRectCheckArea).performClick();
        pick("仓储区");

        // No one chosen: the save is refused.
        edit.findViewById(R.id.tvDeptManager).performClick();
        // Confirming the user dialog with nobody selected clears the field instead of keeping the
        // previous person.
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("", text(edit, R.id.tvDeptManager));
        click(root(edit), "保存");
        assertEquals("请选择整改负责人", ShadowToast.getTextOfLatestToast());
        // The store still holds 张伟, so the refused save sent nothing to the server.
        assertEquals("张伟", measure().get("RectificationPeopleName").getAsString());

        edit.findViewById(R.id.tvDeptManager).performClick();
        View users = dialog().getWindow().getDecorView();
        clickRow(users, "仓储部");
        clickRow(users, "李明");
        click(users, "确定");

        // The finding is marked as repeated before tapping tvRepeatItem, the field that the search
        // dialog fills.
        edit.findViewById(R.id.rbRepeatItemYes).performClick();
        edit.findViewById(R.id.tvRepeatItem).performClick();
        // idle runs first so the fragment tagged measureItemDialog and its dialog exist before the
        // lookup by tag.
        idle();
        View search = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("measureItemDialog"))
                .getDialog().getWindow().getDecorView();
        // Before any search, the dialog already lists earlier findings, among them 仓库南门防爆灯损坏.
        waitUntil("earlier findings", () -> find(search, "仓库南门防爆灯损坏") != null);
        type(search, "发现项/隐患内容", "灭火器");
        click(search, "搜索");
        // The search for 灭火器 must both remove 仓库南门防爆灯损坏 and show 配电室灭火器过期, so the result replaces
        // the list rather than adding to it.
        waitUntil("the search result", () -> find(search, "仓库南门防爆灯损坏") == null && find(search, "配电室灭火器过期") != null);
        clickRow(search, "配电室灭火器过期");
        // a refused date bounds no later pick
        pickIn(search, R.id.llStartDate, "2025-12-01");
        // Trace: with start 2025-12-01, the end 2025-11-01 is refused. Start 2025-11-15 is then
        // accepted, which could not happen if 2025-11-01 had been kept as the end.
        pickIn(search, R.id.llEndDate, "2025-11-01");
        pickIn(search, R.id.llStartDate, "2025-11-15");
        assertEquals("2025-11-15", text(search, R.id.startDate));
        pickIn(search, R.id.llEndDate, "2025-12-31");
        // With end 2025-12-31, start 2026-01-10 is refused. End 2025-12-20 is then still accepted
        // against the kept start 2025-11-15.
        pickIn(search, R.id.llStartDate, "2026-01-10");
        pickIn(search, R.id.llEndDate, "2025-12-20");
        assertEquals("2025-12-20", text(search, R.id.endDate));
        click(search, "确定");
        assertEquals("配电室灭火器过期", text(edit, R.id.tvRepeatItem));
        // opened again, the dialog keeps that choice
        edit.findViewById(R.id.tvRepeatItem).performClick();
        idle();
        View again = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("measureItemDialog"))
                .getDialog().getWindow().getDecorView();
        // The reopened dialog lists the unfiltered findings again, yet confirming it without a new
        // pick leaves 配电室灭火器过期 in place.
        waitUntil("earlier findings again", () -> find(again, "仓库南门防爆灯损坏") != null);
        click(again, "确定");
        assertEquals("配电室灭火器过期", text(edit, R.id.tvRepeatItem));

        // Typed key by key, 12.345 ends as 12.34 and 150 ends as 100, as the two assertions below
        // check.
        typeKeys(edit.findViewById(R.id.etRectBudget), "12.345");
        typeKeys(edit.findViewById(R.id.etRectDoneAlertTime), "150");
        typeKeys(edit.findViewById(R.id.etRectAlertPinlv), "7");
        assertEquals("12.34", text(edit, R.id.etRectBudget));
        assertEquals("100", text(edit, R.id.etRectDoneAlertTime));

        // The store is read only after the edit screen finishes, once the save has gone through.
        click(root(edit), "保存");
        waitUntil("the edit screen closes", edit::isFinishing);
        JsonObject saved = measure();
        // The picked names are stored as ids: 管理缺陷 as 3, 重大隐患 as 2, 仓储区 as 2, 李明 as 2, and the
        // repeated finding 配电室灭火器过期 as 2.
        assertEquals("3", saved.get("RectificationCategoryId").getAsString());
        assertEquals("2", saved.get("RectificationLevelId").getAsString());
        assertEquals("2", saved.get("CheckAreaId").getAsString());
        assertEquals("2", saved.get("RectificationPeople").getAsString());
        assertEquals("2", saved.get("RepetitiveProblemIds").getAsString());
        assertEquals("12.34", saved.get("RectificationBudget").getAsString());

        // detail is the instance opened before the edit, so its rows must refresh after the edit
        // screen closes; the appearance of 李明 marks that refresh.
        View rows = detail.detailLayout;
        waitUntil("the detail shows the save", () -> find(rows, "李明") != null);
        // Units are added on display: the budget appears as 12.34元 and the two reminder numbers as
        // 100天 and 7天.
        for (String shown : new String[]{"管理缺陷", "重大隐患", "仓储区", "是", "配电室灭火器过期", "12.34元", "100天", "7天"}) {
            assertNotNull(shown, find(rows, shown));
        }
    }

    /**
     * The measure edited in this test is the first element of the store's measures array, even
     * though it is third in the list.
     */
    private static JsonObject measure() {
        return TestSupport.server.store().getAsJsonArray("measures").get(0).getAsJsonObject();
    }

    /** Picks the date in the search's start or end row. */
    private static void pickIn(View search, int row, String date) {
        search.findViewById(row).performClick();
        pickDate(date);
    }

    /** Types the text key by key, so the field's filters and watchers see each one. */
    private static void typeKeys(EditText editText, String keys) {
        // Clearing first drops the prefilled value, so the field's limits apply to the typed text
        // alone.
        editText.setText("");
        for (char key : keys.toCharArray()) {
            editText.getText().insert(editText.getText().length(), String.valueOf(key));
        }
    }
}
