/*
 * Shows the user's messages in a list and opens the record each message points to. The inherited
 * list activity supplies the recycler view, adapter field, item list and refresh handling. This
 * class names the element type for parsing, fetches the messages, and handles taps: an unread
 * message is marked read on screen and on the server, then a detail screen is chosen by the
 * message's Type.
 */
package com.calretor.ehscheck.activity.notification;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.activity.check.CheckDetailActivity;
import com.calretor.ehscheck.activity.rect.RectDetailActivity;
import com.calretor.ehscheck.activity.task.TaskDetailActivity;
import com.calretor.ehscheck.adapter.NotificationListAdapter;
import com.calretor.ehscheck.base.BaseAllListActivity;
import com.calretor.ehscheck.model.MessageItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 消息列表
 *
 */
public class NotificationListActivity extends BaseAllListActivity<MessageItem> {


    /**
     * Gson needs the full generic type List<MessageItem>; the anonymous TypeToken subclass keeps
     * it available at runtime despite erasure.
     */
    @Override
    public Type getParseType() {
        return new TypeToken<List<MessageItem>>() {
        }.getType();
    }

    @Override
    public void initView() {
        setDefaultBar("消息列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the list returned by getItems(); loadData below only notifies it,
        // so the rows shown are whatever that list holds.
        mAdapter = new NotificationListAdapter(getItems());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<MessageItem>> netListener) {
        NetworkUtil.bind(getApi().getMessages(), getStateLayout(), netListener);
    }

    @Override
    public void loadData(List<MessageItem> items) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(MessageItem item) {
        // IsClick 0 marks an unread message: the flag is set and the row redrawn at once, then
        // clearMessage is sent with a handler that adds nothing to the default; navigation below
        // runs whether or not the message was unread.
        if (item.IsClick == 0) {
            item.IsClick = 1;
            int index = getItems().indexOf(item);
            mAdapter.notifyItemChanged(index);
            NetworkUtil.bind("", getApi().clearMessage(item.Id), new ZYNetworkListener<Object>() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                }
            });
        }

        // Type picks the screen, keyed by item.Key: 1 opens the check detail with editing off, 2
        // opens RectDetailActivity, and 3 or any other value opens the task detail.
        if (item.Type == 1) {
            launchByRightToLeftAnim(new Intent(this, CheckDetailActivity.class).putExtra("canEdit", false).putExtra("id", item.Key));
        } else if (item.Type == 2) {
            launchByRightToLeftAnim(new Intent(this, RectDetailActivity.class).putExtra("id", item.Key));
        } else if (item.Type == 3) {
            // A task message whose TaskStatus is not 2, with IsTask 1 and
            // CommonUtil.isBefore(CheckExpDate) true, needs confirmation before the task detail
            // opens; the second button only closes the dialog.
            if (item.TaskStatus != 2 && item.IsTask == 1 && CommonUtil.isBefore(item.CheckExpDate)) {
                showOkCancelDialog("温馨提示", "当前时间不在本期检查任务时间范围内，是否继续检查？", "是",
                        dialog -> {
                            dialog.dismiss();
                            launchByRightToLeftAnim(new Intent(this, TaskDetailActivity.class).putExtra("id", item.Key));
                        }
                        , "否", dialog -> {
                            dialog.dismiss();
                        });
            } else {
                launchByRightToLeftAnim(new Intent(this, TaskDetailActivity.class).putExtra("id", item.Key));
            }
        } else {
            launchByRightToLeftAnim(new Intent(this, TaskDetailActivity.class).putExtra("id", item.Key));
        }
    }


}
