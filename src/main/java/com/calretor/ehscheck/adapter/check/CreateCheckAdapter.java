/*
 * Pages through check items in a ViewPager, creating one CheckItemView per item when the pager
 * asks for it and removing it when it is destroyed. It records the pager's current primary page so
 * callers can reach the view on screen. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page from the current mData.
 */
package com.calretor.ehscheck.adapter.check;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calretor.ehscheck.activity.check.CheckItemView;
import com.calretor.ehscheck.model.CheckDataItem;

import java.util.List;

public class CreateCheckAdapter extends PagerAdapter {

    private List<CheckDataItem> mData;
    private boolean isRandomCheck;
    private boolean isTask;

    private CheckItemView checkItemView;

    /**
     * Both flags are passed unchanged to every CheckItemView this adapter creates.
     */
    public CreateCheckAdapter(List<CheckDataItem> data, boolean isRandomCheck, boolean isTask) {
        this.mData = data;
        this.isRandomCheck = isRandomCheck;
        this.isTask = isTask;
    }

    /**
     * Only swaps the list reference. The caller must call notifyDataSetChanged for the pager to
     * pick up the new count and pages.
     */
    public void setData(List<CheckDataItem> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever the primary page settles. The cast holds because
        // instantiateItem returns the page view itself as its key object.
        checkItemView = (CheckItemView) object;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page key and view are the same object, matching what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CheckItemView itemView = new CheckItemView(container.getContext(), mData.get(position), isRandomCheck, isTask);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public CheckItemView getCurrentItem() {
        return checkItemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as no longer present, so after notifyDataSetChanged all pages are
        // destroyed and created again from mData.
        return POSITION_NONE;
    }
}
