/*
 * Checks that CheckDirAdapter does not carry an expanded state over to recycled rows. Forty
 * categories with one item each fill a RecyclerView in a bare activity. The first category is
 * expanded by a click on its header, then the list is scrolled far enough that early row views are
 * reused for later positions. Every row then on screen must show its detail hidden and its arrow
 * unrotated.
 */
package com.calretor.ehscheck.adapter.check;

import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.CheckDirDialog;
import com.calretor.ehscheck.model.CheckDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckDirAdapterTest {

    /** The first category is opened, then scrolled away: the rows that come in are closed. */
    @Test
    public void rowsScrolledInStartClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CheckDirDialog.Dir> dirs = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Each category holds one item with unique text, so finding that text proves the
            // category's detail is showing.
            CheckDataItem item = new CheckDataItem(null, false);
            item.Contents = "检查项" + i;
            CheckDirDialog.Dir dir = new CheckDirDialog.Dir();
            dir.name = "类别" + i;
            dir.list = Collections.singletonList(item);
            dirs.add(dir);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CheckDirAdapter(dirs));
        activity.setContentView(list);
        // Lets the first layout pass run so the rows exist before the click.
        idle();
        list.getChildAt(0).findViewById(R.id.rl_expandable).performClick();
        // Advances the main looper by a second, so delayed work started by the click has run
        // before the item is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(find(list, "检查项0"));

        // Ten scrolls of 100 pixels move the first category off screen, so its view can be rebound
        // to a later position.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 100);
        }
        idle();
        assertNull(find(list, "类别0"));
        assertNull(find(list, "检查项0"));
        // A rebound view that kept the opened state would show its detail or a rotated arrow and
        // fail here.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.detail_layout).getVisibility());
            assertEquals(0f, list.getChildAt(i).findViewById(R.id.iv_arrow).getRotation(), 0f);
        }
    }
}
