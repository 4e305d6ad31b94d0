package com.calretor.ehscheck.activity.task;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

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
        waitUntil("the first page", () -> list.getItems().size() == 10);
        list.recyclerView.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getItems().size() == 13);

        list.findViewById(R.id.ib_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View filter = dialog().getWindow().getDecorView();
        click(filter, "我负责的任务");
        click(filter, "已过期");
        type(filter, "检查任务", "逾期");
        type(filter, "检查地点", "一号车间");
        type(filter, "检查负责人", "王建国");
        row(filter, "检查截止日期").findViewById(R.id.llStartDate).performClick();
        pickDate(2025, 1, 1);
        row(filter, "检查截止日期").findViewById(R.id.llEndDate).performClick();
        pickDate(2025, 1, 31);
        click(filter, "确定");
        waitUntil("the filtered list", () -> list.getItems().size() == 1 && list.getItems().get(0).Id == 100);
        assertNotNull(find(list.recyclerView, "一号车间逾期巡检"));
        assertEquals("已过期", list.getItems().get(0).TaskStatusName);

        list.recyclerView.getChildAt(0).performClick();
        View ask = dialog().getWindow().getDecorView();
        assertNotNull(find(ask, "当前时间不在本期检查任务时间范围内，是否继续检查？"));
        click(ask, "是");
        TaskDetailActivity detail = TestSupport.next(TaskDetailActivity.class);
        waitUntil("the task's detail", () -> find(detail.getWindow().getDecorView(), "一号车间逾期巡检") != null);
    }

    /** The filter row whose label is the title. */
    private static ViewGroup row(View root, String title) {
        View label = find(root, title);
        assertNotNull("no filter row " + title, label);
        return (ViewGroup) label.getParent();
    }

    private static void type(View root, String title, String text) {
        EditText editText = row(root, title).findViewById(R.id.editText);
        editText.setText(text);
    }

    /** Submits the date picker on top. */
    private static void pickDate(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = findDatePicker(picker.getWindow().getDecorView());
        datePicker.updateDate(year, month - 1, day);
        ((android.app.AlertDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
