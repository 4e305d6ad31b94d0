/*
 * Binds check tasks to display-only rows showing content, status name, place, principal names and
 * planned close date; no click handling is set here.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class TaskListAdapter extends CommonAdapter<TaskItem, BaseViewHolder> {

    public TaskListAdapter(List<TaskItem> data) {
        super(R.layout.item_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskItem item) {
        holder.setText(R.id.tvName, item.TaskContent);
        holder.setText(R.id.tvState, item.TaskStatusName);
        holder.setText(R.id.tvCheckPlace, item.CheckPlace);
        holder.setText(R.id.tvCheckPerson, item.CheckPrincipalsNames);
        holder.setText(R.id.tvCheckDate, item.PlanCloseDate);
        // tvPin gets false on every bind, unlike RectListAdapter, which passes the item's Pin
        // flag.
        holder.setGone(R.id.tvPin, false);
    }
}
