/*
 * Shows one fixed layout and adds no behaviour beyond choosing it.
 */
package com.calretor.ehscheck.activity;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;

public class WarningUsePhoneActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_warning_use_phone;
    }
}
