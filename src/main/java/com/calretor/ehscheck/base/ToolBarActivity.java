/*
 * Gives every screen a shared toolbar. setContentView always installs the activity_actionbar frame
 * and inflates the requested layout beneath the toolbar, and most other methods forward to the
 * ToolBar widget to set the title, left back icon and right text, image and item. It also keeps
 * the screen's filter list: showFilterDialog opens a FilterListDialog on it, and applied filters
 * make paddingUploadData rebuild the data map by calling paddingRequestData once per filter.
 * onBackPressed finishes with a slide animation when isFinishAnim is set.
 */
package com.calretor.ehscheck.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.FilterListDialog;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.widget.ToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ToolBarActivity extends BaseActivity {

    public LinearLayout mLayoutLL;
    public ToolBar mToolBar;
    public List<BaseFilter> mFilterList = new ArrayList<>();
    /**
     * Null until paddingUploadData first runs; each run replaces it with a new map.
     */
    public Map<String, Object> data;
    public FilterListDialog filterListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame layout is always installed; layoutResID only chooses what goes inside
        // main_layout_ll.
        super.setContentView(R.layout.activity_actionbar);
        mLayoutLL = findViewById(R.id.main_layout_ll);
        mToolBar = findViewById(R.id.actionbar);
        // 0 leaves the frame with just the toolbar.
        if (layoutResID != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent, so the root's XML layout params are dropped and replaced
            // below by full width, wrap height and weight 1, which lets the content take the
            // height left under the toolbar.
            View view = inflater.inflate(layoutResID, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mLayoutLL.addView(view);
        }
    }

    /**
     * 右字文本
     */
    public TextView getRightText() {
        return mToolBar.getRightText();
    }

    @Override
    public void setTitle(CharSequence title) {
        mToolBar.setTitle(title);
    }

    public CharSequence getTitleText() {
        return mToolBar.getTitleText();
    }

    /**
     * @param resId 资源ID
     */
    @Override
    public void setTitle(int resId) {
        mToolBar.setTitle(resId);
    }

    public TextView getTitleView() {
        return mToolBar.getTitleView();
    }

    /**
     * @param text 文本内容
     */
    public void setRightText(CharSequence text) {
        mToolBar.setRightText(text);
    }

    /**
     * @param resId 字符串资源ID
     */
    public void setRightText(int resId) {
        mToolBar.setRightText(resId);
    }

    /**
     * @param colorId 颜色资源ID
     */
    public void setRightTextColor(int colorId) {
        mToolBar.setRightTextColor(colorId);
    }

    public void setLeftImg(int resId) {
        mToolBar.setLeftImg(resId);
    }

    /**
     * 返回键显示隐藏
     */
    public void setLeftImgVisibility(int visibility) {
        mToolBar.setLeftImgVisibility(visibility);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mToolBar.setLeftClickListener(listener);
    }

    public void setRightImg(int resId) {
        mToolBar.setRightImg(resId);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mToolBar.setRightClickListener(listener);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        mToolBar.setRightTextClickListener(listener);
    }

    public void setRightItemImg(int resId) {
        mToolBar.setRightItemImg(resId);
    }

    public void setRightItemClickListener(View.OnClickListener listener) {
        mToolBar.setRightItemClickListener(listener);
    }

    public void setLogoImg(int resId) {
        mToolBar.setLogoImg(resId);
    }

    public void hideActionBar() {
        mToolBar.setVisibility(View.GONE);
    }

    public void showActionBar() {
        mToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title and a white back icon whose click runs the given listener.
     */
    public void setDefaultBar(String title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout(R.drawable.back_white, listener);
    }

    public void setDefaultBar(int title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout(R.drawable.back_white, listener);
    }

    public void setDefaultBar(String title) {
        setTitle(title);
        // This variant turns on the finish animation and makes the back icon act like the back
        // key.
        setFinishAnim(true);
        setLeftLayout(R.drawable.back_white, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
                ToolBarActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    public void setDefaultBar(int title) {
        setTitle(title);
        setFinishAnim(true);
        setLeftLayout(R.drawable.back_white, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
                ToolBarActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    public void setLeftLayout(int resId, View.OnClickListener listener) {
        // -1 means no left icon, and the image and listener stay as they were.
        if (resId != -1) {
            setLeftImg(resId);
            setLeftClickListener(listener);
        }
    }

    public void setRightLayout(String title, int res, View.OnClickListener listener) {
        // An empty or null title clears the right text and its click listener.
        if (!TextUtils.isEmpty(title)) {
            setRightText(title);
            setRightTextClickListener(listener);
        } else {
            setRightText("");
            setRightTextClickListener(null);
        }
        // With res -1 the right image and its listener stay unchanged; otherwise the same listener
        // serves both text and image.
        if (res != -1) {
            setRightImg(res);
            setRightClickListener(listener);
        }
    }

    public void setRightItemLayout(int res, View.OnClickListener listener) {
        setRightItemImg(res);
        setRightItemClickListener(listener);
    }

    /**
     * Ignores title and always clears the right text, passing -1 to drop the right image.
     */
    public void setRightVisibility(String title) {
        mToolBar.setRightText(null);
        mToolBar.setRightImg(-1);
    }

    /**
     * Resets every toolbar slot: empty texts, -1 images and null listeners.
     */
    public void clearAll() {
        setTitle("");
        setLeftImg(-1);
        setLeftClickListener(null);
        setRightText("");
        setRightTextClickListener(null);
        setRightImg(-1);
        setRightClickListener(null);
        setRightItemImg(-1);
        setRightItemClickListener(null);
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then overrides the transition so the screen slides out to the right when
        // isFinishAnim is true.
        finish();
        if (isFinishAnim())
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void showFilterDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each call creates a new dialog seeded with the current filters; the list it returns
        // replaces mFilterList.
        filterListDialog = new FilterListDialog();
        filterListDialog.setFilterList(mFilterList);
        filterListDialog.setOnClickListener(new FilterListDialog.OnClickListener() {
            @Override
            public void onFiltersApplied(List<BaseFilter> filterList) {
                ToolBarActivity.this.mFilterList = filterList;
                paddingUploadData();
            }
        });
        transaction.add(filterListDialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Example: with three filters, data becomes an empty map and paddingRequestData runs for
     * indexes 0, 1 and 2 in list order.
     */
    public void paddingUploadData() {
        data = new HashMap<>();
        for (int i = 0; i < mFilterList.size(); i++) {
            paddingRequestData(i, mFilterList.get(i));
        }
    }

    /**
     * Empty here, so data stays empty unless a subclass overrides this to add each filter's
     * entries.
     */
    public void paddingRequestData(int i, BaseFilter baseFilter) {

    }
}
