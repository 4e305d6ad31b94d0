/*
 * Binds a template row. The template and sub-template names are joined with a hyphen, so "A" and
 * "B" become "A-B", and "A" with an empty sub-name stays "A". Frequency, place and remarks each
 * get a flag that is true only when their text is non-empty.
 */
package com.calretor.ehscheck.adapter.check;

import android.text.TextUtils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

/**
 * 选择检查模板适配器
 */
public class CheckTemplateAdapter extends CommonAdapter<CompositeData.Template, BaseViewHolder> {

    public CheckTemplateAdapter(List<CompositeData.Template> data) {
        super(R.layout.item_choose_check_template, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositeData.Template item) {
        // TemplateName must be non-null, because StringBuilder's constructor rejects null.
        StringBuilder name = new StringBuilder(item.TemplateName);
        if (!TextUtils.isEmpty(item.SubTemplateName)) {
            name.append("-").append(item.SubTemplateName);
        }
        holder.setText(R.id.tvCheckName, name);

        holder.setText(R.id.tvCheckTimes, item.Frequency);
        holder.setGone(R.id.llCheckTimes, !TextUtils.isEmpty(item.Frequency));

        holder.setText(R.id.tvCheckPlace, item.CheckPlace);
        holder.setGone(R.id.llCheckPlace, !TextUtils.isEmpty(item.CheckPlace));

        holder.setText(R.id.tvRemark, item.Remarks);
        holder.setGone(R.id.llRemark, !TextUtils.isEmpty(item.Remarks));
    }
}
