/*
 * Builds the phone-use warning activity directly, with no server or login, and checks that its
 * title and explosion-zone warning text are on screen.
 */
package com.calretor.ehscheck.activity;

import static com.calretor.ehscheck.TestSupport.find;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarningUsePhoneActivityTest {

    @Test
    public void showsTheWarningPage() {
        // setup drives the activity through creation to the resumed state, so its layout is
        // inflated before the texts are searched.
        View page = Robolectric.buildActivity(WarningUsePhoneActivity.class).setup().get().getWindow().getDecorView();
        assertNotNull(find(page, "警告"));
        assertNotNull(find(page, "如果您处于防爆区，请确认所使用的是相应等级的防爆终端机，否则禁止使用本系统！"));
    }
}
