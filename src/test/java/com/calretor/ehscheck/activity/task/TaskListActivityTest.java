/*
 * Checks the task list's paging, its filter dialog and the prompt shown for an overdue task,
 * against the shared test server. The test first adds ten copies of the first stored task, one of
 * them overdue and at a different place. It then opens the list from the admin home screen,
 * scrolls to load a second page, fills every filter field and expects only that copy to remain.
 * Tapping the copy brings up a confirmation before the detail screen opens.
 */
package com.calretor.ehscheck.activity.task;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.field;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * The list pages through the server's tasks, the filter dialog narrows them on every field,
     * and a tap on the user's overdue task asks before it opens.
     */
    @Test
    public void pagesFiltersAndAsksForOverdueTask() {
        JsonArray tasks = TestSupport.server.store().getAsJsonArray("tasks");
        // Copies start from the first stored task, so every field the list reads is filled. Only
        // Id, content, place and close date differ, and copy 100 is the overdue one.
        for (int i = 0; i < 10; i++) {
            JsonObject t = tasks.get(0).getAsJsonObject().deepCopy();
            t.addProperty("Id", 100 + i);
            t.addProperty("TaskContent", i == 0 ? "一号车间逾期巡检" : "巡检任务" + i);
            t.addProperty("CheckPlace", i == 0 ? "一号车间" : "危化品仓库");
            t.addProperty("PlanCloseDate", i == 0 ? "2025-01-10" : "2099-12-31");
            tasks.add(t);
        }
        MainActivity main = TestSupport.home("admin");
        main.findViewById(R.id.clCheckTask).performClick();
        TaskListActivity list = TestSupport.next(TaskListActivity.class);
        // Thirteen tasks in all arrive: a first page of 10 and, after scrolling to the end, a
        // second page of 3.
        waitUntil("the first page", () -> list.getItems().size() == 10);
        // A scroll far larger than the list reaches the bottom, which loads the next page.
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getItems().size() == 13);

        tap(list, R.id.ib_right);
        View filter = dialog().getWindow().getDecorView();
        click(filter, "我负责的任务");
        click(filter, "已过期");
        type(filter, "检查任务", "逾期");
        type(filter, "检查地点", "一号车间");
        type(filter, "检查负责人", "王建国");
        // The close-date range is set through two pickers, start then end. The overdue copy's
        // close date falls inside it, and the other copies' far-future dates do not.
        field(filter, "检查截止日期").findViewById(R.id.llStartDate).performClick();
        pickDate("2025-01-01");
        field(filter, "检查截止日期").findViewById(R.id.llEndDate).performClick();
        pickDate("2025-01-31");
        click(filter, "确定");
        // Only copy 100 matches content, place, state and date range together, so a single item
        // remains.
        waitUntil("the filtered list", () -> list.getItems().size() == 1 && list.getItems().get(0).Id == 100);
        assertNotNull(find(list.recyclerView, "一号车间逾期巡检"));
        assertEquals("已过期", list.getItems().get(0).TaskStatusName);

        // Tapping the overdue task first asks whether to continue, and only the yes answer opens
        // its detail.
        list.recyclerView.getChildAt(0).performClick();
        View ask = dialog().getWindow().getDecorView();
        assertNotNull(find(ask, "当前时间不在本期检查任务时间范围内，是否继续检查？"));
        click(ask, "是");
        TaskDetailActivity detail = TestSupport.next(TaskDetailActivity.class);
        waitUntil("the task's detail", () -> find(root(detail), "一号车间逾期巡检") != null);
    }
}
