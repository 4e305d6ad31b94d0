/*
 * Builds UploadMultiImageView grids of AttachFile entries in a fresh activity. It checks how they
 * react to new files, to a maximum cell count, and to a drag followed by a delete. grid() sets
 * show mode, the add cell (on only outside show mode), dragging and the maximum. It then attaches
 * the view and idles so that the cells exist before a test reads them. Cells are found by the text
 * they show, which is the file name without its extension: "b.pdf" shows as "b".
 */
package com.calretor.ehscheck.widget.upload;

import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static com.calretor.ehscheck.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calretor.ehscheck.R;

import com.calretor.ehscheck.model.AttachFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadMultiImageViewTest {

    /** A grid that shows two of three files ("+1") takes a fourth file and shows "+2". */
    @Test
    public void showModeGridTakesANewFile() {
        // Show mode with a maximum of two and three files: a "+1" marker stands for the one file
        // beyond the two shown.
        UploadMultiImageView grid = grid(true, 2, "a.pdf", "b.pdf", "c.pdf");
        assertNotNull(find(grid, "+1"));

        grid.addNewData(file("d.pdf"));
        idle();
        // There are still two cells after the fourth file; only the marker text changes, from "+1"
        // to "+2".
        assertEquals(2, grid.getChildCount());
        assertNotNull(find(grid, "+2"));
    }

    /** Two files added to a grid of at most two that holds one: only two cells show. */
    @Test
    public void fullGridShowsAtMostMaxNumber() {
        UploadMultiImageView grid = grid(false, 2, "a.pdf");
        // One file plus two added makes three, over the maximum of two.
        grid.addNewData(Arrays.asList(file("b.pdf"), file("c.pdf")));
        idle();
        // The grid holds two cells, and c, the last file added, is not among them.
        assertEquals(2, grid.getChildCount());
        assertNull(find(grid, "c"));
    }

    /** The first file is dragged past the second; deleting the cell that now shows first deletes that file. */
    @Test
    public void deleteAfterADragTakesTheFileShown() {
        UploadMultiImageView grid = grid(false, 9, "a.pdf", "b.pdf", "c.pdf");
        View first = grid.getChildAt(0);
        // Centre of the first cell, in grid coordinates, because the cell is a direct child of the
        // grid.
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A second with no movement runs the main looper past the long-press delay, so the press
        // counts as long before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One and a half cell widths to the right of the first cell's centre, which lies over the
        // second cell.
        float to = x + first.getWidth() * 1.5f;
        for (int i = 0; i < 2; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the drop, layout position 0 shows b, so the order of the files has changed, not
        // just where a view is drawn.
        assertEquals("b", ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvFileName)).getText());

        // The delete button in the cell now showing b must remove file b itself. a, now second,
        // must stay.
        row(grid, "b").findViewById(R.id.iv_delete).performClick();
        idle();
        assertNull(find(grid, "b"));
        assertNotNull(find(grid, "a"));
    }

    /**
     * Each call builds its own activity, so no two grids ever share a parent or an activity.
     */
    private static UploadMultiImageView grid(boolean showMode, int maxNumber, String... names) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadMultiImageView grid = new UploadMultiImageView(activity);
        List<AttachFile> files = new ArrayList<>();
        for (String name : names) {
            files.add(file(name));
        }
        // The add cell is on only when show mode is off.
        grid.setShowMode(showMode).setShowAdd(!showMode).setDrag(true).setMaxNumber(maxNumber).setImageInfoList(files).show();
        activity.setContentView(grid);
        idle();
        return grid;
    }

    private static AttachFile file(String name) {
        AttachFile file = new AttachFile();
        // Only the name and URL are set; every other AttachFile field keeps its default.
        file.AttachmentFilename = name;
        file.fileUrl = "http://127.0.0.1/" + name;
        return file;
    }
}
