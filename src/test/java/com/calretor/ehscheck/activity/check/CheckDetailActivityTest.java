/*
 * Finds the seeded check by its GUID in the server store and changes it before the screen loads
 * it. The path is home, the record list, the second row, and then the detail. Labelled values are
 * read through field and the value helper, and an item card is expanded to read its rectification
 * fields. Pressing 修改 opens the header editor, and both tests check how the stored record fills
 * that editor.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.field;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A check record as the server holds it (rows, scores, signatures, item cards), and its edit
 * starting from the header.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDetailActivityTest {

    /**
     * The GUID of the seeded record that both tests change; stored fails with an AssertionError if
     * the store has no check with it.
     */
    private static final String GUID = "c0000000-0000-4000-8000-000000000001";

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void detailShowsTheRecordAndOpensItsEdit() {
        JsonObject stored = stored();
        // One leader signature is stored as PrincipalsAttachment, so the leader field must show
        // exactly one image.
        JsonObject sign = new JsonObject();
        sign.addProperty("Id", "900");
        sign.addProperty("Attachment", "files/900.png");
        sign.addProperty("AttachmentFilename", "leader.png");
        JsonArray signs = new JsonArray();
        signs.add(sign);
        stored.add("PrincipalsAttachment", signs);

        TestSupport.home("zhangwei").findViewById(R.id.clCheckRecord).performClick();
        RecyclerView rows = next(CheckListActivity.class).recyclerView;
        // More than one row must be laid out, because the record under test is the one at index 1.
        waitUntil("the records", () -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        CheckDetailActivity detail = next(CheckDetailActivity.class);
        View root = root(detail);
        waitUntil("the detail", () -> find(root, "检查名称") != null);
        assertEquals("消防安全检查—月度检查_20251110", value(root, "检查名称"));
        assertEquals("月度检查", value(root, "检查模板"));
        assertEquals("一号车间", value(root, "检查地点"));
        // The place principals and the checkers show the same stored people string, joined with a
        // semicolon.
        assertEquals("王建国;张伟", value(root, "检查地点负责人"));
        assertEquals("王建国;张伟", value(root, "检查人"));
        assertEquals("2025-11-10", value(root, "检查日期"));
        assertEquals("20", value(root, "应得分"));
        assertEquals("10", value(root, "实得分"));
        RecyclerView leader = field(root, "检查组长签名").findViewById(R.id.uploadImageView);
        assertEquals(1, leader.getAdapter().getItemCount());
        // With no member signatures stored, the member signature field is absent rather than
        // empty.
        assertNull(find(root, "检查组员签名"));

        View card = card(root, "消防通道畅通无堵塞");
        // Cards start collapsed, so the header is clicked to expand the card before its fields are
        // read.
        card.findViewById(R.id.rl_expandable).performClick();
        assertEquals("不符合", value(card, "检查结果"));
        assertEquals("一号车间东侧消防通道堆放纸箱", value(card, "发现项"));
        assertEquals("生产部", value(card, "整改部门"));
        assertEquals("张伟", value(card, "整改负责人"));
        assertEquals("2025-11-17", value(card, "预计完成日期"));

        // the edit starts from the header filled with the record (saving it: CreateCheckItemActivityTest)
        click(root, "修改");
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        assertEquals("消防安全检查—月度检查_20251110", text(title, R.id.etCheckName));
        assertEquals("月度检查", text(title, R.id.etCheckTempName));
        assertEquals("2025-11-10", text(title, R.id.tvCheckDate));
        assertEquals("一号车间", text(title, R.id.etCheckPlace));
        // The header splits the checkers: the leader field gets 王建国 and the member field gets 张伟.
        assertEquals("王建国", text(title, R.id.etCheckLeader));
        assertEquals("张伟", text(title, R.id.etCheckMember));
    }

    @Test
    public void editOfARecordWithoutSubNameKeepsItsName() {
        // Without SubName, the header's template field shows the name without its _20251110 date
        // suffix, and the check name stays whole.
        stored().remove("SubName");
        TestSupport.home("zhangwei").findViewById(R.id.clCheckRecord).performClick();
        RecyclerView rows = next(CheckListActivity.class).recyclerView;
        waitUntil("the records", () -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        View root = root(next(CheckDetailActivity.class));
        waitUntil("the detail", () -> find(root, "检查名称") != null);
        click(root, "修改");
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        assertEquals("消防安全检查—月度检查", text(title, R.id.etCheckTempName));
        assertEquals("消防安全检查—月度检查_20251110", text(title, R.id.etCheckName));
    }

    private static JsonObject stored() {
        // A linear scan of the store's checks, matched on the Guid string.
        for (com.google.gson.JsonElement c : TestSupport.server.store().getAsJsonArray("checks")) {
            if (GUID.equals(c.getAsJsonObject().get("Guid").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no check " + GUID);
    }

    private static String value(View root, String title) {
        // Reads the tvValue text inside the field whose title matches.
        return text(field(root, title), R.id.tvValue);
    }

    /** The item card whose header shows the content. */
    private static View card(View root, String content) {
        // Starts at the view that shows the content and climbs through its parents. It stops at
        // the first ancestor that contains a detail_layout, which is the whole item card.
        View view = find(root, content);
        while (view.findViewById(R.id.detail_layout) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
