/*
 * Tests the continuous follow-up screen of an accepted measure against the test server. The
 * tracking frequency and extra dates are saved as soon as they change, and dates and records are
 * deleted after a confirmation. A tracking record added or edited in EditKeepTrackRectActivity
 * appears in the list and sets the measure's State. Each test reaches the list through
 * openTrackList, acts on views found by their text, and then reads the server store through
 * measure("2"), record and lastTrack to check what was sent.
 */
package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.choosePhoto;
import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.clickRow;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.measure;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.openDetail;
import static com.calretor.ehscheck.TestSupport.pickDate;
import static com.calretor.ehscheck.TestSupport.pickOption;
import static com.calretor.ehscheck.TestSupport.record;
import static com.calretor.ehscheck.TestSupport.returnResult;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.view;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class KeepTrackRectTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void frequencyAndDatesAreSavedAsChangedAndRecordsDelete() {
        KeepTrackRectListActivity list = openTrackList();
        View root = root(list);
        // Measure 2 starts with the 每月 frequency.
        assertEquals("每月", text(list, R.id.tvKeepTrackFreq));

        tap(list, R.id.tvKeepTrackFreq);
        // Option 1 is saved as TrackFrequency 2 and shown as 每周. The test waits on the store
        // because the save does not finish within the tap.
        pickOption(1);
        waitUntil("the frequency saved", () -> measure("2").get("TrackFrequency").getAsInt() == 2);
        assertEquals("每周", text(list, R.id.tvKeepTrackFreq));

        clickRow(root, "添加日期");
        pickDate("2026-03-01");
        // Each added date is appended to OtherDates in pick order, joined with ';'. After the
        // second pick the value reads 2026-03-01;2026-04-01.
        waitUntil("the date saved", () -> "2026-03-01".equals(measure("2").get("OtherDates").getAsString()));
        clickRow(root, "添加日期");
        pickDate("2026-04-01");
        waitUntil("both dates saved", () -> "2026-03-01;2026-04-01".equals(measure("2").get("OtherDates").getAsString()));
        // Once dates are present, tvTraceDateTip is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tvTraceDateTip).getVisibility());

        // This is the toast count before the delete, used as the baseline for the wait below. The
        // long-click then goes to the parent of the date text, which is its row.
        int toasts = ShadowToast.shownToastCount();
        ((View) find(root, "2026-03-01").getParent()).performLongClick();
        click(dialog().getWindow().getDecorView(), "确定");
        // the answer closes the progress dialog, and any confirm dialog with it
        waitUntil("the date removed", () -> ShadowToast.shownToastCount() > toasts);
        // Only 2026-03-01 is removed from OtherDates, and the frequency set above is not touched
        // by the delete.
        assertEquals("2026-04-01", measure("2").get("OtherDates").getAsString());
        assertNull(find(root, "2026-03-01"));
        assertEquals(2, measure("2").get("TrackFrequency").getAsInt());

        // The record 复查无异常 has Id 41 in the store, and deleting it in the list removes it from
        // tracks.
        waitUntil("the record", () -> find(root, "复查无异常") != null);
        clickRow(root, "删除");
        click(dialog().getWindow().getDecorView(), "确定");
        waitUntil("the record gone", () -> find(root, "复查无异常") == null);
        assertNull(record("tracks", "Id", "41"));
    }

    @Test
    public void addedTrackingRecordShowsAndItsResultMovesTheMeasure() {
        KeepTrackRectListActivity list = openTrackList();
        clickRow(root(list), "添加");
        EditKeepTrackRectActivity add = next(EditKeepTrackRectActivity.class);
        tap(add, R.id.tvDate);
        pickDate("2026-01-20");
        type(add, R.id.etCheckPerson, "赵强");
        type(add, R.id.etRemark, "灭火器又被挪走");
        // 否 marks the check as failed: the row later shows 不合格 and the measure's State becomes 1.
        click(root(add), "否");
        choosePhoto(add, view(add, R.id.acceptImage));
        // Save waits for the upload, so the saved record carries exactly one AttachmentData entry.
        waitUntil("the photo uploaded", () -> ((UploadMultiImageView) view(add, R.id.acceptImage)).getImageInfoList().size() == 1);
        click(root(add), "保存");
        // returnResult hands the finished add screen's result to the list, after which the new
        // record appears in it.
        returnResult(add, list);

        waitUntil("the record in the list", () -> find(root(list), "灭火器又被挪走") != null);
        assertNotNull(find(root(list), "赵强"));
        assertNotNull(find(root(list), "不合格"));
        JsonObject saved = lastTrack();
        assertEquals("2026-01-20", saved.get("PerformDate").getAsString());
        assertEquals(1, saved.getAsJsonArray("AttachmentData").size());
        assertEquals(1, measure("2").get("State").getAsInt());

        // 编辑 is clicked inside the row that holds this record's remark, which is found by climbing
        // up from the remark's text.
        clickRow(row(find(root(list), "灭火器又被挪走")), "编辑");
        EditKeepTrackRectActivity edit = next(EditKeepTrackRectActivity.class);
        assertEquals("赵强", text(edit, R.id.etCheckPerson));
        click(root(edit), "是");
        click(root(edit), "保存");
        returnResult(edit, list);
        waitUntil("the result in the list", () -> find(root(list), "不合格") == null);
        // The unchanged Id shows the edit updated the record rather than adding a new one. With 是,
        // the measure's State moves to 5.
        assertEquals(saved.get("Id").getAsString(), lastTrack().get("Id").getAsString());
        assertEquals(5, measure("2").get("State").getAsInt());
    }

    /** Home → 隐患整改 → the measure that passed acceptance → 持续跟踪. */
    private static KeepTrackRectListActivity openTrackList() {
        RectDetailActivity detail = openDetail("配电室灭火器过期");
        click(root(detail), "持续跟踪");
        KeepTrackRectListActivity list = next(KeepTrackRectListActivity.class);
        idle();
        return list;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Climbs parents until it reaches the direct child of the RecyclerView. The view must be
        // inside one; otherwise the climb reaches a parent that is not a View and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static JsonObject lastTrack() {
        // Stays null when tracks is empty.
        JsonObject last = null;
        // Holds the store's lock while walking tracks, the same lock other tests take when they
        // change the store.
        synchronized (TestSupport.server.store()) {
            for (JsonElement e : TestSupport.server.store().getAsJsonArray("tracks")) {
                // Each element is deep-copied and the last copy is kept. The returned object
                // therefore does not change when the stored record is edited later, which the Id
                // comparison after the edit relies on.
                last = e.getAsJsonObject().deepCopy();
            }
        }
        return last;
    }
}
