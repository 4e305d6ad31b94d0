/*
 * Drives the task screens end to end under Robolectric against the shared test server. A task
 * opened from the list starts a check that is prefilled from the task, and the check is submitted
 * through a chain of confirmation dialogs. The test then reads the server's stored task to tie it
 * to the new check. The list and detail activities stay alive through the flow, so both are polled
 * after the check exists. A second case moves the start date into the future and expects only
 * toasts.
 */
package com.calretor.ehscheck.activity.task;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.row;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.view;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.check.CheckDetailActivity;
import com.calretor.ehscheck.activity.check.CreateCheckItemActivity;
import com.calretor.ehscheck.activity.check.CreateCheckTitleActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from what TestSupport.fresh sets up rather
        // than from the store edits an earlier test made.
        TestSupport.fresh();
    }

    /**
     * The user's open task starts a check on its template and place; once the check is made the
     * task reads as done, in its detail and in the list under it, and "go to check" opens it.
     */
    @Test
    public void startCheckFromTaskThenGoToIt() {
        TaskListActivity list = openList();
        TaskDetailActivity detail = openTask(list, "危化品仓库周检");
        View rows = detail.detailLayout;
        // The rows fill in asynchronously, so waiting for the not-started status first makes the
        // lookups below run on a filled layout.
        waitUntil("the rows", () -> find(rows, "未开始") != null);
        assertNotNull(find(rows, "危化品仓库检查"));
        assertNotNull(find(rows, "危化品仓库"));
        assertNotNull(find(rows, "张伟"));

        click(root(detail), "开始检查");
        CreateCheckTitleActivity title = TestSupport.next(CreateCheckTitleActivity.class);
        // The title is built from the template name and the task's cycle. The place is fixed: its
        // field is disabled and its picker hidden, so a check started from a task cannot move to
        // another place.
        assertEquals("危化品仓库检查—周检", text(title, R.id.etCheckTempName));
        assertEquals("危化品仓库", text(title, R.id.etCheckPlace));
        assertFalse(view(title, R.id.etCheckPlace).isEnabled());
        assertEquals(View.GONE, view(title, R.id.btnCheckPlace).getVisibility());
        assertEquals("危化品仓库周检", text(title, R.id.tvTaskName));

        view(title, R.id.btnNext).performClick();
        CreateCheckItemActivity items = TestSupport.next(CreateCheckItemActivity.class);
        view(items, R.id.btnSubmit).performClick();
        Dialog last = null;
        // Five dialogs follow the submit in turn. Each pass waits for a dialog other than the one
        // confirmed before it, so the same dialog is never clicked twice.
        for (int i = 0; i < 5; i++) {
            last = confirmNextDialog(last);
        }
        CheckDetailActivity created = TestSupport.next(CheckDetailActivity.class);
        String guid = created.getIntent().getStringExtra("id");
        // The first stored task is the one opened, so its SafetyCheckId must now hold the id that
        // the new check's detail screen was given.
        JsonObject task = TestSupport.server.store().getAsJsonArray("tasks").get(0).getAsJsonObject();
        assertEquals(guid, task.get("SafetyCheckId").getAsString());

        waitUntil("the detail shows the task done", () -> find(rows, "已完成") != null);
        assertNull(find(root(detail), "开始检查"));
        // The list is checked twice: first through its item model, then through the rendered row.
        waitUntil("the list shows the task done", () -> list.getItems().get(0).TaskStatus == 2);
        assertNotNull(find(list.recyclerView, "已完成"));

        click(root(detail), "查看检查记录");
        // The default of true for canEdit makes the assertion below fail if the extra is absent,
        // not only if it is true.
        Intent goCheck = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), goCheck.getComponent().getClassName());
        assertEquals(guid, goCheck.getStringExtra("id"));
        assertFalse(goCheck.getBooleanExtra("canEdit", true));
    }

    /** A task whose start date is still ahead does not start a check, nor has one to go to. */
    @Test
    public void startCheckBeforeStartDateIsRefused() {
        // A far-future start date makes the start button refuse with a toast instead of opening
        // the title screen.
        TestSupport.server.store().getAsJsonArray("tasks").get(0).getAsJsonObject().addProperty("CheckStartDate", "2099-01-01");
        TaskDetailActivity detail = openTask(openList(), "危化品仓库周检");
        waitUntil("the rows", () -> find(detail.detailLayout, "未开始") != null);
        click(root(detail), "开始检查");
        assertEquals("在开始日期以后进行检查", ShadowToast.getTextOfLatestToast());
        // No check has been made, so go-to-check also only toasts, and neither click starts an
        // activity.
        click(root(detail), "查看检查记录");
        assertEquals("该任务还没有对应检查记录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Goes from the admin home screen to the task list and waits until items arrive, since they
     * load asynchronously.
     */
    private static TaskListActivity openList() {
        TestSupport.home("admin").findViewById(R.id.clCheckTask).performClick();
        TaskListActivity list = TestSupport.next(TaskListActivity.class);
        waitUntil("the tasks", () -> !list.getItems().isEmpty());
        return list;
    }

    /**
     * Clicks the row whose text matches the name and returns the detail activity that the click
     * started.
     */
    private static TaskDetailActivity openTask(TaskListActivity list, String name) {
        row(list.recyclerView, name).performClick();
        return TestSupport.next(TaskDetailActivity.class);
    }

    /** The submit prompt, then the signature steps: each new dialog on top is confirmed (nothing drawn). */
    private static Dialog confirmNextDialog(Dialog last) {
        // The dialog must be both new and showing. The previous dialog can still be the latest one
        // while the next is being built.
        waitUntil("the next dialog", () -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().isShowing());
        Dialog next = ShadowDialog.getLatestDialog();
        click(next.getWindow().getDecorView(), "确定");
        return next;
    }
}
