/*
 * Walks a locally kept check through DBHelper's save, read, update and delete, with the shared
 * test server started and state freshly reset before the test.
 */
package com.calretor.ehscheck.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.model.CheckItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** A check kept offline is saved, read back, saved again into the same row, and deleted. */
    @Test
    public void localCheckSavedReadBackAndDeleted() {
        TestSupport.fresh();
        CheckItem item = new CheckItem();
        item.Name = "消防安全检查—月度检查_20260105";
        item.CheckPlace = "一号车间";
        // The new item is saved without a local id, and reading it back shows the save assigned a
        // nonzero localCheckId.
        DBHelper.saveLocalItem(item);

        List<CheckItem> saved = DBHelper.getLocalItem();
        assertEquals(1, saved.size());
        CheckItem read = saved.get(0);
        assertEquals("消防安全检查—月度检查_20260105", read.Name);
        assertTrue(read.localCheckId != 0);

        read.CheckPlace = "办公楼";
        // Saving the read item, which now carries its localCheckId, updates its row: the count
        // stays at one, and the changed place reads back by id.
        DBHelper.saveLocalItem(read);
        assertEquals(1, DBHelper.getLocalItem().size());
        assertEquals("办公楼", DBHelper.getLocalItemById(read.localCheckId).CheckPlace);

        DBHelper.deleteItem(read.localCheckId);
        assertTrue(DBHelper.getLocalItem().isEmpty());
        // After the delete, a lookup by the old id gives null rather than throwing.
        assertNull(DBHelper.getLocalItemById(read.localCheckId));
    }
}
