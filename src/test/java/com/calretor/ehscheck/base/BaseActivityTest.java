/*
 * Confirms that showMustConfirmDialog passes its cancelable flag through to the dialog it shows,
 * for both true and false.
 */
package com.calretor.ehscheck.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.calretor.ehscheck.activity.WarningUsePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void mustConfirmDialogIsCancelableOnlyWhenAsked() {
        // WarningUsePhoneActivity serves as the BaseActivity host. It is built and set up so the
        // dialog has a window to attach to.
        BaseActivity activity = Robolectric.buildActivity(WarningUsePhoneActivity.class).setup().get();
        activity.showMustConfirmDialog("提示", "内容", true, "我知道了", Dialog::dismiss);
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // The latest dialog is read after each call, so this assertion sees the dialog from the
        // second call.
        activity.showMustConfirmDialog("提示", "内容", false, "我知道了", Dialog::dismiss);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }
}
