/*
 * Tests the check record list against the server's paging. Ten extra records are seeded, and the
 * first page, the next page on scroll, a pull to refresh, and the filter dialog are checked. Rows
 * come newest first. The adapter count tells how many records are loaded, and the laid-out rows
 * give their names. A second test uses a user without the add and edit rights and checks that
 * every entry point for creating or editing is hidden.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

import java.lang.reflect.Method;

/**
 * The check records as the server pages them, newest first: loading more, pulling to refresh,
 * filtering by date, place and name, and the menu that starts a new check.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckListActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void recordsArePagedRefreshedFilteredAndNewOnesStarted() {
        // ten more records of other days: odd ones in the office, even ones in the workshop
        JsonArray checks = TestSupport.server.store().getAsJsonArray("checks");
        for (int i = 1; i <= 10; i++) {
            // Record i is named 日常巡检_0i and dated 2025-10-0i. Odd records are in 办公楼 and even ones
            // in 一号车间; for example, i = 3 gives 日常巡检_03 on 2025-10-03 in 办公楼.
            checks.add(check(String.format("日常巡检_%02d", i), String.format("2025-10-%02d", i), i % 2 == 1 ? "办公楼" : "一号车间"));
        }
        TestSupport.home("admin").findViewById(R.id.clCheckRecord).performClick();
        CheckListActivity list = next(CheckListActivity.class);
        RecyclerView rows = list.recyclerView;
        // The two seeded records plus ten new ones make twelve, and the first page holds ten of
        // them.
        waitUntil("the first page", () -> count(rows) == 10);
        // The newest seeded record, dated 2025-12-03, heads the list.
        assertEquals("危化品仓库检查—周检_20251203", name(rows, 0));
        assertEquals("2025-12-03", text(rows.getChildAt(0), R.id.tvCheckDate));

        // Scrolling to the end asks for the next page, which brings the two remaining records in
        // and makes twelve.
        rows.scrollBy(0, 100000);
        waitUntil("the second page", () -> count(rows) == 12);
        rows.scrollBy(0, 100000);
        // After scrolling again, the last row is the oldest record, 2025-10-01.
        assertEquals("日常巡检_01", name(rows, rows.getChildCount() - 1));

        // Added straight to the store, so the list shows it only after a refresh.
        checks.add(check("夜间巡检", "2026-01-05", "危化品仓库"));
        // Back to the top of the list before pulling, so the gesture acts as a pull on the list
        // rather than a scroll inside it.
        rows.scrollBy(0, -100000);
        pull(list.refreshLayout);
        // A refresh reloads the first page alone: ten items again, with the new 2026 record first.
        waitUntil("the refreshed first page", () -> count(rows) == 10 && "夜间巡检".equals(name(rows, 0)));

        list.findViewById(R.id.ib_right).performClick();
        View filter = dialog().getWindow().getDecorView();
        // rows: date, place, name
        ViewGroup filters = filter.findViewById(R.id.ll_value);
        // From 2025-10-03 to 2025-11-30, in a place containing 车间, with a name containing 巡检. Only
        // 日常巡检_04, _06, _08 and _10 match: _02 is dated too early, and the seeded fire check's
        // name lacks 巡检.
        filters.getChildAt(0).findViewById(R.id.llStartDate).performClick();
        pickDate("2025-10-03");
        filters.getChildAt(0).findViewById(R.id.llEndDate).performClick();
        pickDate("2025-11-30");
        ((EditText) filters.getChildAt(1).findViewById(R.id.editText)).setText("车间");
        ((EditText) filters.getChildAt(2).findViewById(R.id.editText)).setText("巡检");
        filter.findViewById(R.id.btn_confirm).performClick();
        // Four results, newest first, so _10 leads and _04 is last.
        waitUntil("the filtered records", () -> count(rows) == 4 && "日常巡检_10".equals(name(rows, 0)));
        rows.scrollBy(0, 100000);
        assertEquals("日常巡检_04", name(rows, rows.getChildCount() - 1));

        // The floating button opens the menu. btn1 leads to the template choice and btn2 straight
        // to a blank header.
        list.findViewById(R.id.fab_main).performClick();
        list.findViewById(R.id.btn1).performClick();
        next(ChooseCheckTemplateActivity.class);
        list.findViewById(R.id.btn2).performClick();
        next(CreateCheckTitleActivity.class);
    }

    @Test
    public void aUserWithoutTheAddAndEditRightsOnlyReads() {
        MainActivity home = TestSupport.home("liming");
        // liming lacks the add right, so the home tile for a new check is hidden.
        assertFalse(home.findViewById(R.id.clAddCheckRecord).isShown());
        home.findViewById(R.id.clCheckRecord).performClick();
        CheckListActivity list = next(CheckListActivity.class);
        assertFalse(list.findViewById(R.id.btn_menu).isShown());
        // Only the two seeded records exist in this test.
        waitUntil("the records", () -> list.recyclerView.getChildCount() == 2);
        list.recyclerView.getChildAt(0).performClick();
        View detail = next(CheckDetailActivity.class).getWindow().getDecorView();
        waitUntil("the detail", () -> find(detail, "危化品仓库检查—周检_20251203") != null);
        // Without the edit right, the detail has no 修改 button.
        assertNull(find(detail, "修改"));
    }

    private static JsonObject check(String name, String date, String place) {
        JsonObject check = new JsonObject();
        // A random GUID keeps each added record distinct from the seeded ones and from each other.
        check.addProperty("Guid", java.util.UUID.randomUUID().toString());
        check.addProperty("Name", name);
        check.addProperty("CheckDate", date);
        check.addProperty("CheckPlace", place);
        check.addProperty("Principals", "王建国");
        check.add("Contents", new JsonArray());
        return check;
    }

    /** A pull down on the list, far enough to refresh. */
    private static void pull(View layout) {
        // Touch down at y=10, then eight moves from y=60 to y=760 in steps of 100, then lift at
        // 760. That drags 750 pixels, with event times spaced by the y offset in milliseconds.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 760; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 760, 0));
        idle();
        // The spinner starts the refresh when its view animation ends, which a drawn frame tells
        // the view; Robolectric runs the animation without drawing, so the test tells it.
        try {
            Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            animationEnd.setAccessible(true);
            // The child at index 1 of the refresh layout is the spinner view. A missing method
            // turns into an AssertionError so the test fails plainly.
            animationEnd.invoke(((ViewGroup) layout).getChildAt(1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(RecyclerView rows) {
        // Counts the adapter's items, meaning every loaded record, not only the rows laid out on
        // screen.
        return rows.getAdapter().getItemCount();
    }

    private static String name(RecyclerView rows, int index) {
        View row = rows.getChildAt(index);
        // Returns null when no row is laid out at that index, so waitUntil conditions just stay
        // false.
        return row == null ? null : text(row, R.id.tvCheckName);
    }
}
