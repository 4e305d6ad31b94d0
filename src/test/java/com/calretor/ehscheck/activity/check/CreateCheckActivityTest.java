/*
 * Starts a new check from the home tile. The template list offers only the templates that are not
 * tasks, and it can be filtered by place. Picking a template opens a header filled from it. Back
 * on the same choice activity, the random option opens a header with no template, with the user
 * already filled in as leader.
 */
package com.calretor.ehscheck.activity.check;

import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.next;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From the home tile: a check from one of the offline templates that are not tasks (filterable),
 * or a random check without a template.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCheckActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void checkFromAFilteredTemplateOrRandom() {
        MainActivity home = TestSupport.home("admin");
        home.findViewById(R.id.clAddCheckRecord).performClick();
        CreateCheckActivity choose = next(CreateCheckActivity.class);

        choose.findViewById(R.id.clTempCheck).performClick();
        ChooseCheckTemplateActivity templates = next(ChooseCheckTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        // the task template (危化品仓库检查) is not offered
        waitUntil("the templates", () -> names(list).size() == 2);
        // The list writes template names with a plain hyphen, while the header below uses an em
        // dash.
        assertEquals(Arrays.asList("消防安全检查-月度检查", "用电安全检查-季度检查"), names(list));

        templates.findViewById(R.id.ib_right).performClick();
        View filter = dialog().getWindow().getDecorView();
        // rows: template name, sub-name, place, remarks
        ViewGroup rows = filter.findViewById(R.id.ll_value);
        ((EditText) rows.getChildAt(2).findViewById(R.id.editText)).setText("办公");
        filter.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the filtered templates", () -> names(list).equals(Arrays.asList("用电安全检查-季度检查")));

        list.getChildAt(0).performClick();
        CreateCheckTitleActivity title = next(CreateCheckTitleActivity.class);
        assertEquals("用电安全检查—季度检查", text(title, R.id.etCheckTempName));
        // The check name is the template name followed by an underscore and a suffix, so only the
        // prefix is compared.
        assertTrue(text(title, R.id.etCheckName).startsWith("用电安全检查—季度检查_"));
        assertEquals("办公楼", text(title, R.id.etCheckPlace));

        // The choice activity is still open underneath, so it can start the random check directly.
        choose.findViewById(R.id.clRandomCheck).performClick();
        CreateCheckTitleActivity random = next(CreateCheckTitleActivity.class);
        assertEquals("随机检查", text(random, R.id.etCheckTempName));
        assertEquals("", text(random, R.id.etCheckName));
        // The leader defaults to the signed-in admin, whose nickname is 王建国.
        assertEquals("王建国", text(random, R.id.etCheckLeader));
    }

    private static List<String> names(RecyclerView list) {
        // Collects the names of the laid-out rows only, which is enough for lists this short.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tvCheckName));
        }
        return names;
    }
}
