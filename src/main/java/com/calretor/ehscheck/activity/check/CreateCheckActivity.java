/*
 * Offers the two ways of starting a new check record. A click on the template card opens template
 * selection, and a click on the random-check card goes straight to the basic-details form; the
 * toolbar title is set after the base onCreate.
 */
package com.calretor.ehscheck.activity.check;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.ToolBarActivity;

public class CreateCheckActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDefaultBar("添加检查记录");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_check_record;
    }

    @OnClick({R.id.clTempCheck, R.id.clRandomCheck})
    public void onViewClicked(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.clTempCheck:
                launchByRightToLeftAnim(ChooseCheckTemplateActivity.class);
                break;
            case R.id.clRandomCheck:
                launchByRightToLeftAnim(CreateCheckTitleActivity.class);
                break;
        }
    }
}
