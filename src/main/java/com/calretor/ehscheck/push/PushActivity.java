package com.calretor.ehscheck.push;

import android.content.Intent;
import android.text.TextUtils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.check.CheckListActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.activity.task.TaskListActivity;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        //获取消息携带的custom自定义内容
        String body = intent.getStringExtra("body");
        // Gson returns null for a null or empty body, which the next check catches. Malformed JSON
        // throws instead.
        TotalResponse.PushItem pushItem = new Gson().fromJson(body, TotalResponse.PushItem.class);
        TotalResponse.PushItem.BodyBean.CustomBean custom = pushItem == null || pushItem.body == null ? null : pushItem.body.custom;
        Intent targetIntent = null;
        // A missing custom part or an empty source_id skips routing even when source_type is set.
        // Only types 1, 2 and 3 are routed.
        if (custom != null && !TextUtils.isEmpty(custom.source_id)) {
            if (custom.source_type == 1) {
                targetIntent = new Intent(this, CheckListActivity.class);
            } else if (custom.source_type == 2) {
                targetIntent = new Intent(this, RectListActivity.class);
            } else if (custom.source_type == 3) {
                targetIntent = new Intent(this, TaskListActivity.class);
            }
        }
        if (targetIntent == null) {
            // An unknown type, an empty id or no custom part falls back to FlashActivity, as in
            // PushService.
            targetIntent = new Intent(this, FlashActivity.class);
        }
        startActivity(targetIntent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
        // Finishing keeps this routing screen out of the back stack after the target opens.
        finish();
    }
}
