/*
 * Tests the image viewer that opens from a measure's attachment grid. The first measure on the
 * server is given two images with a PDF between them. Its detail page is opened from home, and the
 * third cell is tapped. The viewer counts only the images, and its tip text follows the pager. The
 * close button finishes the viewer.
 */
package com.calretor.ehscheck.activity;

import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.rect.RectDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowPicsActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void pagesThroughTheImagesOfAMeasureAndCloses() {
        // measure 1 carries two photos with a document between them
        JsonObject store = TestSupport.server.store();
        // The store is changed while holding its monitor, so the new attachment array is added in
        // one locked step.
        synchronized (store) {
            JsonArray files = new JsonArray();
            for (String name : new String[]{"a.jpg", "plan.pdf", "b.png"}) {
                JsonObject file = new JsonObject();
                file.addProperty("Id", name);
                file.addProperty("AttachmentFilename", name);
                // The URL points back at the test server, so the grid and the viewer fetch the
                // files from it.
                file.addProperty("fileUrl", TestSupport.server.url() + "files/" + name);
                files.add(file);
            }
            // Replaces the before-attachments of the first stored measure, which is the measure
            // opened below with id "1".
            store.getAsJsonArray("measures").get(0).getAsJsonObject().add("AttachmentBeforeData", files);
        }
        MainActivity home = TestSupport.home("admin");
        home.launchDetailPage(RectDetailActivity.class, "1");
        RectDetailActivity detail = next(RectDetailActivity.class);
        // Every row holds an upload grid, so the wait is for the one that is visible and has
        // cells. Until then shownGrid returns null and polling continues.
        waitUntil("the attachments shown", () -> shownGrid(detail.findViewById(R.id.detail_layout)) != null);
        RecyclerView grid = shownGrid(detail.findViewById(R.id.detail_layout));

        // All three attachments get a cell, the PDF included.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(2).findViewById(R.id.iv_item).performClick();
        ShowPicsActivity pics = next(ShowPicsActivity.class);
        TextView tvTips = pics.findViewById(R.id.tv_tips);
        // b.png is the second of the two images, so the tip reads 2/2 and not 3/3: the PDF does
        // not count.
        assertEquals("2/2", tvTips.getText().toString());
        ((ViewPager) pics.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Lets the page-change work run before the tip text is read. Moving to page 0 makes the
        // tip 1/2.
        idle();
        assertEquals("1/2", tvTips.getText().toString());

        tap(pics, R.id.iv_close);
        assertTrue(pics.isFinishing());
    }

    /** The image grid of the row that has attachments (every row holds a hidden one). */
    private static RecyclerView shownGrid(ViewGroup rows) {
        // Walks the direct children of the detail layout. It returns the first grid that is shown
        // and has at least one laid-out cell, or null if there is none.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView grid = rows.getChildAt(i).findViewById(R.id.uploadImageView);
            if (grid != null && grid.isShown() && grid.getChildCount() > 0) {
                return grid;
            }
        }
        return null;
    }
}
