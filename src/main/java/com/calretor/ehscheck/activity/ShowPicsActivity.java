/*
 * Shows a full-screen, swipeable gallery of attachment images with a "current/total" counter. A
 * caller uses launchActivity, which posts an EnterBean as a sticky EventBus event and then starts
 * the activity. onCreate removes that event and fills a ViewPager with zoomable PhotoView pages
 * loaded through Glide. It then jumps to the requested page and keeps the counter in step with the
 * selected page. If no event is waiting, it shows a toast and finishes.
 */
package com.calretor.ehscheck.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.photo.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowPicsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Number of images, read once from the list in onCreate and used only in the counter text.
     */
    private int sum = 0;
    private List<AttachFile> data;

    /**
     * Carries the image list and the zero-based start page into the activity; with the
     * one-argument constructor, position stays 0.
     */
    public static class EnterBean {
        public List<AttachFile> mData;
        public int position;

        public EnterBean(List<AttachFile> mData) {
            this.mData = mData;
        }

        public EnterBean(List<AttachFile> mData, int position) {
            this.mData = mData;
            this.position = position;
        }
    }

    @OnClick(R.id.iv_close)
    void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // removeStickyEvent returns the event and clears it in one step, so a list is used by one
        // launch only and is not delivered to a later one.
        EnterBean bean = EventBus.getDefault().removeStickyEvent(EnterBean.class);
        if (bean != null) {
            data = bean.mData;
            sum = data.size();
            // The gap between pages is 15 dp converted to pixels: at density 2.0 this is 30 px,
            // and the cast drops any fraction.
            viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Each page gets a new PhotoView, which is also returned as the page key;
                    // isViewFromObject matches keys to views by identity.
                    PhotoView photoView = new PhotoView(ShowPicsActivity.this);
                    photoView.enable();
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    AttachFile item = data.get(position);
                    Glide.with(photoView).load(item.getImagePath()).into(photoView);
                    container.addView(photoView);
                    return photoView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // The key returned by instantiateItem is the view itself, so the cast and the
                    // removal act on the same PhotoView.
                    PhotoView view = (PhotoView) object;
                    view.setBackgroundResource(0);
                    container.removeView(view);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            // The listener is added only after this call, so it does not fire for the start page;
            // the counter is set directly further down.
            viewPager.setCurrentItem(bean.position);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based: the second of 5 pages gives 1 and shows "2/5".
                    tvTips.setText((position + 1) + "/" + sum);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Start page 0 of 3 images shows "1/3".
            tvTips.setText((bean.position + 1) + "/" + sum);
        } else {
            // Without a pending bean there is nothing to show, so the user sees a toast and the
            // activity closes.
            ToastUtil.showMessage("加载图片出现问题了");
            finish();
        }
    }
    /**
     * 跳转
     */
    public static void launchActivity(BaseActivity baseActivity, List<AttachFile> list) {
        // The sticky post must come before the launch so that onCreate finds the bean; this form
        // opens at the first image.
        EventBus.getDefault().postSticky(new EnterBean(list));
        baseActivity.launchByHideToShowAnim(ShowPicsActivity.class);
    }

    public static void launchActivity(BaseActivity baseActivity, List<AttachFile> list, int position) {
        // Same as the single-list form, but the gallery opens at the given zero-based position.
        EventBus.getDefault().postSticky(new EnterBean(list, position));
        baseActivity.launchByHideToShowAnim(ShowPicsActivity.class);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_show_pics;
    }
}
