/*
 * Drives the new-check header screen end to end in Robolectric against the shared test server. The
 * path runs from the home screen through the template list into the header, then through the place
 * dialog, the date picker and the server's name suggestions. It ends with Next, which refuses
 * invalid headers and finally opens the items screen. The server starts once for the class and
 * TestSupport.fresh resets state before the test, so the asserted texts and counts come from the
 * server's seeded templates, places and checks. Every list fills from a server response, so each
 * click on a row waits first with waitUntil.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The header of a new check: prefilled from the template, place from the place dialog filling the
 * persons, date from the picker, name suggestions from the server; the name and date rules and the
 * server's uniqueness check refuse a header, a valid one opens the items.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCheckTitleActivityTest {

    /**
     * Started once for the whole class; per-test state is reset in setUp instead.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void headerIsFilledCheckedAndPassedOn() {
        // Starts from the home screen of the user "admin" and reaches the header via add-check,
        // the template entry and the first of the two templates.
        MainActivity home = TestSupport.home("admin");
        home.findViewById(R.id.clAddCheckRecord).performClick();
        next(CreateCheckActivity.class).findViewById(R.id.clTempCheck).performClick();
        ChooseCheckTemplateActivity templates = next(ChooseCheckTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        // Rows are bound only after the templates arrive, so clicking child 0 before this wait
        // would find no view.
        waitUntil("the templates", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        // Only the prefix is compared, so whatever the header puts after the underscore is not
        // pinned by this test.
        assertTrue(text(title, R.id.etCheckName).startsWith("消防安全检查—月度检查_"));
        assertEquals("一号车间", text(title, R.id.etCheckPlace));
        // Persons are joined with ";" and come from the prefilled place, before any place is
        // picked in the dialog.
        assertEquals("王建国;张伟", text(title, R.id.etCheckPerson));

        // a second place adds its responsible person; the leader follows
        title.findViewById(R.id.btnCheckPlace).performClick();
        View places = dialog().getWindow().getDecorView();
        RecyclerView placeList = places.findViewById(R.id.recyclerView);
        // Three seeded places; the dialog's rows appear asynchronously like the template list.
        waitUntil("the places", () -> placeList.getChildCount() == 3);
        placeList.getChildAt(0).performClick();
        placeList.getChildAt(1).performClick();
        places.findViewById(R.id.btn_confirm).performClick();
        // Both toggled places end up in the field, in row order and separated by ";".
        assertEquals("一号车间;危化品仓库", text(title, R.id.etCheckPlace));
        // The new place's responsible person is appended after the existing ones, so two places
        // give three names here.
        assertEquals("王建国;张伟;李明", text(title, R.id.etCheckPerson));
        // The leader field gets the same joined list as the persons field.
        assertEquals("王建国;张伟;李明", text(title, R.id.etCheckLeader));

        title.findViewById(R.id.tvCheckDate).performClick();
        // pickDate answers the date dialog, and the text view shows the date in the same
        // yyyy-MM-dd form.
        pickDate("2025-12-01");
        assertEquals("2025-12-01", text(title, R.id.tvCheckDate));

        // typing asks the server for names of earlier checks; a picked one is taken by another check
        EditText name = title.findViewById(R.id.etCheckName);
        name.setText("消防");
        ListView suggestions = title.findViewById(R.id.lv_auto_fill_check_name);
        // Both conditions are needed: the popup becomes visible and the server's single matching
        // name is bound as a row.
        waitUntil("the name suggestions", () -> title.findViewById(R.id.fl_pop).isShown() && suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        // Picking a suggestion replaces the typed prefix with the full name of the seeded check,
        // which Next must then refuse as already taken.
        assertEquals("消防安全检查—月度检查_20251110", name.getText().toString());
        title.findViewById(R.id.btnNext).performClick();
        // This refusal depends on the server's uniqueness answer, so the toast is polled rather
        // than read right after the click.
        waitUntil("the refusal", () -> "检查名称已存在，请修改检查名称".equals(ShadowToast.getTextOfLatestToast()));

        name.setText("车间巡检-2");
        // A name ending in a hyphen and a number is refused; the toast is read straight after the
        // tap, with no wait.
        assertEquals("检查名称格式不能为（检查名称-序号）", refusal(title));

        name.setText("车间巡检");
        title.findViewById(R.id.tvCheckDate).performClick();
        // The neutral button of the date dialog leaves the date empty, which Next refuses.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals("请选择检查日期", refusal(title));

        title.findViewById(R.id.tvCheckDate).performClick();
        pickDate("2025-12-01");
        title.findViewById(R.id.btnNext).performClick();
        // With a valid name and a date, Next opens the items screen; "1/2" shows the first of the
        // template's two items.
        CreateCheckItemActivity items = next(CreateCheckItemActivity.class);
        assertEquals("1/2", text(items, R.id.tvPageInfo));
        // The server still holds only its two seeded checks, so passing the header on creates
        // nothing on the server.
        assertEquals(2, TestSupport.server.store().getAsJsonArray("checks").size());
    }

    /** Next, and the message it shows. */
    private static String refusal(CreateCheckTitleActivity title) {
        // Taps Next and returns the latest toast text, so it suits only refusals that show their
        // toast synchronously.
        tap(title, R.id.btnNext);
        return ShadowToast.getTextOfLatestToast();
    }
}
