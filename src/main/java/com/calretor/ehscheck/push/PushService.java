/*
 * Handles a push message by parsing the intent's JSON body into a PushItem and choosing a screen
 * from the custom part. Types 1, 2 and 3 pick CheckListActivity, RectListActivity and
 * TaskListActivity. Any other type, an empty source_id or a missing custom part falls back to
 * FlashActivity. Title, text and the chosen intent then go to NotificationHelper.
 */
package com.calretor.ehscheck.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.check.CheckListActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.activity.task.TaskListActivity;
import com.calretor.ehscheck.helper.NotificationHelper;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.google.gson.Gson;
import com.umeng.message.UmengMessageService;

public class PushService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        // Gson returns null for a null body string and throws JsonSyntaxException for malformed
        // JSON, which propagates out of onMessage.
        TotalResponse.PushItem pushItem = new Gson().fromJson(body, TotalResponse.PushItem.class);
        // Unlike PushActivity, a missing item or body drops the message without any notification,
        // since the title and text come from body.
        if (pushItem == null || pushItem.body == null) return;
        TotalResponse.PushItem.BodyBean.CustomBean custom = pushItem.body.custom;
        Intent targetIntent = null;
        // Routing needs both a non-empty source_id and a known type, yet source_id itself is never
        // put into the intent.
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
            targetIntent = new Intent(this, FlashActivity.class);
        }
        // The notification always goes out once parsing succeeds, even when the target is only the
        // FlashActivity fallback.
        NotificationHelper.sendSimpleNotification(pushItem.body.title, pushItem.body.text, targetIntent);
    }
}
