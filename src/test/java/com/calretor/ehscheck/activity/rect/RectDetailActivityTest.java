/*
 * Checks what RectDetailActivity shows and offers for a measure: its rows, its finding's images
 * opening in ShowPicsActivity, and which buttons appear for admin versus liming. Each test changes
 * the server store first. It then opens the list through openList and a row through open, which
 * scrolls to the measure and waits for its detail. collect gathers shown image views by id so they
 * can be counted and tapped.
 */
package com.calretor.ehscheck.activity.rect;

import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.root;
import static com.calretor.ehscheck.TestSupport.row;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RectDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * The detail shows the measure's rows and its finding's images (a tap opens them full screen);
     * with every permission, edit and acceptance are offered, follow-up only once accepted.
     */
    @Test
    public void showsRowsImagesAndButtons() {
        // The second stored measure, 配电室灭火器过期, gets two before-images and a budget before any
        // screen loads it, so its detail shows them.
        JsonObject measure = TestSupport.server.store().getAsJsonArray("measures").get(1).getAsJsonObject();
        JsonArray files = new JsonArray();
        for (String name : new String[]{"before1.png", "before2.jpg"}) {
            JsonObject file = new JsonObject();
            file.addProperty("Id", name);
            file.addProperty("AttachmentFilename", name);
            // Each image URL points at the files path of the test server.
            file.addProperty("fileUrl", TestSupport.server.url() + "files/" + name);
            files.add(file);
        }
        measure.add("AttachmentBeforeData", files);
        measure.addProperty("RectificationBudget", "500");

        RectListActivity list = openList("admin");
        RectDetailActivity detail = open(list, "配电室灭火器过期");
        View page = root(detail);
        assertNotNull(find(detail.detailLayout, "设备部"));
        // The budget 500 is shown with a unit, as 500元.
        assertNotNull(find(detail.detailLayout, "500元"));
        assertNotNull(find(page, "修改"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnKeepTrack).getVisibility());

        List<View> images = new ArrayList<>();
        collect(detail.detailLayout, R.id.iv_item, images);
        // There are two images, one per attachment added above. Tapping the second opens the
        // viewer at position 2 of 2.
        assertEquals(2, images.size());
        images.get(1).performClick();
        ShowPicsActivity pics = TestSupport.next(ShowPicsActivity.class);
        assertEquals("2/2", text(pics, R.id.tv_tips));

        // The same list opens the second measure, which has not yet been accepted, so btnKeepTrack
        // is hidden while btnAccept still shows.
        RectDetailActivity open = open(list, "一号车间东侧消防通道堆放纸箱");
        assertEquals(View.VISIBLE, open.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.btnKeepTrack).getVisibility());
    }

    /**
     * Without the edit and follow-up permissions only acceptance is offered, even once accepted;
     * it asks for a responsible person first.
     */
    @Test
    public void buttonsFollowPermissions() {
        // Clearing RectificationPeopleName makes btnAccept refuse with a toast.
        TestSupport.server.store().getAsJsonArray("measures").get(1).getAsJsonObject().addProperty("RectificationPeopleName", "");
        RectDetailActivity detail = open(openList("liming"), "配电室灭火器过期");
        assertNull(find(root(detail), "修改"));
        assertEquals(View.GONE, detail.findViewById(R.id.btnKeepTrack).getVisibility());
        tap(detail, R.id.btnAccept);
        assertEquals("请先填写整改负责人才能继续", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the acceptance screen never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static RectListActivity openList(String user) {
        TestSupport.home(user).findViewById(R.id.clRect).performClick();
        RectListActivity list = TestSupport.next(RectListActivity.class);
        // Waits only until the first page has any items; open then scrolls to the wanted row.
        waitUntil("the measures", () -> !list.getItems().isEmpty());
        return list;
    }

    private static RectDetailActivity open(RectListActivity list, String finding) {
        // Scrolls to each matching index, so the last match wins. With no match nothing scrolls,
        // and the wait below fails naming the row.
        for (int i = 0; i < list.getItems().size(); i++) {
            if (finding.equals(list.getItems().get(i).RectificationMeasures)) {
                list.recyclerView.scrollToPosition(i);
            }
        }
        waitUntil("the row", () -> find(list.recyclerView, finding) != null);
        row(list.recyclerView, finding).performClick();
        RectDetailActivity detail = TestSupport.next(RectDetailActivity.class);
        // The detail has loaded once the finding's text appears in detailLayout.
        waitUntil("the detail rows", () -> find(detail.detailLayout, finding) != null);
        return detail;
    }

    private static void collect(View view, int id, List<View> out) {
        // isShown leaves out hidden image views, so only visible images are counted.
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        // Recurses into every child depth first, so matches are added in layout order, which the
        // tap on images.get(1) depends on.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
