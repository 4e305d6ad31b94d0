/*
 * Tests paging and filtering of RectListActivity. Ten altered copies of the store's first measure
 * give 13 measures in total: 10 on the first page and 3 on the second. A failing second page is
 * produced by swapping the store's measures array for a string and restoring it afterwards;
 * loading more must still work on the next scroll. The filter dialog is then filled in, and only
 * measure Id 1 may remain.
 */
package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.field;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.pick;
import static com.calretor.ehscheck.TestSupport.row;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RectListActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * The list pages through the server's measures, each row naming its responsible person; the
     * filters (status, finding, reporter, risk category and level, responsible person) narrow it
     * down to the one measure that meets them all.
     */
    @Test
    public void pagesAndFiltersMeasures() {
        // Copies of measure 1 that each miss exactly one filter, and four in other states.
        String[][] misses = {{"State", "9"}, {"RectificationMeasures", "东侧通道照明不足"}, {"Checkers", "王建国"},
                {"RectificationCategoryId", "2"}, {"RectificationLevelId", "2"}, {"RectificationPeople", "1"},
                {"State", "3"}, {"State", "4"}, {"State", "5"}, {"State", "6"}};
        JsonArray measures = TestSupport.server.store().getAsJsonArray("measures");
        // Each copy gets Id 101 + i, so 101 to 110, and the single field named in misses[i] is
        // overwritten.
        for (int i = 0; i < misses.length; i++) {
            JsonObject m = measures.get(0).getAsJsonObject().deepCopy();
            m.addProperty("Id", 101 + i);
            m.addProperty(misses[i][0], misses[i][1]);
            measures.add(m);
        }
        TestSupport.home("admin").findViewById(R.id.clRect).performClick();
        RectListActivity list = TestSupport.next(RectListActivity.class);
        // Three stored measures plus ten copies make 13, and the first page holds 10.
        waitUntil("the first page", () -> list.getItems().size() == 10);
        // a second page that fails leaves loading more to the next scroll
        JsonElement kept = TestSupport.server.store().remove("measures");
        TestSupport.server.store().addProperty("measures", "");
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the failed page", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器内部错误"));
        TestSupport.server.store().add("measures", kept);
        // Scrolling up and back down gives the list a fresh scroll to the end. The remaining 3
        // then load, making 10 + 3 = 13.
        list.recyclerView.scrollBy(0, -100);
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getItems().size() == 13);
        list.recyclerView.scrollToPosition(12);
        waitUntil("the last rows", () -> find(list.recyclerView, "配电室灭火器过期") != null);
        // The stored measure 配电室灭火器过期 is among the last rows and shows its responsible person,
        // 王建国.
        assertEquals("王建国", text(row(list.recyclerView, "配电室灭火器过期"), R.id.tvRectPerson));

        tap(list, R.id.ib_right);
        View filter = dialog().getWindow().getDecorView();
        click(filter, "待整改");
        type(filter, "发现项/隐患内容", "消防通道");
        type(filter, "检查/上报人", "张伟");
        choose(filter, "隐患分类");
        pick("设备设施");
        choose(filter, "隐患级别");
        pick("一般隐患");
        choose(filter, "整改负责人");
        View users = dialog().getWindow().getDecorView();
        ((EditText) users.findViewById(R.id.et_search)).setText("张");
        idle();
        // The search text 张 set above narrows the user dialog before the department and user rows
        // are clicked.
        clickRow(users, "安全部");
        clickRow(users, "张伟");
        click(users, "确定");
        // The chosen person's name appears in the filter dialog before the filter is confirmed.
        assertNotNull(find(filter, "张伟"));
        click(filter, "确定");

        // Only measure 1 meets every condition: each copy breaks one, and the copies in states 3
        // to 6 fail the 待整改 status.
        waitUntil("the filtered list", () -> list.getItems().size() == 1 && list.getItems().get(0).Id == 1);
        View only = row(list.recyclerView, "一号车间东侧消防通道堆放纸箱");
        assertEquals("张伟", text(only, R.id.tvRectPerson));
        assertEquals("待整改", text(only, R.id.tvState));
    }

    /** Opens the chooser of the filter row with the title. */
    private static void choose(View root, String title) {
        // field finds the filter row by its title text, and llChoose inside that row opens its
        // chooser.
        tap(field(root, title).findViewById(R.id.llChoose));
    }
}
