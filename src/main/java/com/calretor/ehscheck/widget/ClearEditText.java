/*
 * An EditText with a clear icon in the right drawable slot. The icon shows only while the field
 * has focus and holds text. Focus and text-change callbacks toggle the icon, and a tap on the
 * icon's column clears the text after the listener receives the old value. The icon is stored in
 * mClearDrawable so it can be removed and restored.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.utils.CommonUtil;
import com.noober.background.BackgroundFactory;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    //设定删除图片
    private Drawable mClearDrawable;
    //判断是否有焦点
    private boolean hasFoucs;

    public interface OnClearListener {
        void clear(String old);
    }

    private OnClearListener listener;

    public void setListener(OnClearListener listener) {
        this.listener = listener;
    }

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        BackgroundFactory.setViewBackground(context, attrs, this);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        BackgroundFactory.setViewBackground(context, attrs, this);
    }

    private void init() {
            //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
            if (mClearDrawable == null) {
                mClearDrawable = getResources().getDrawable(R.drawable.btn_txt_del_all);
            }
            mClearDrawable.setBounds(0, 0, CommonUtil.dpToPx(16), CommonUtil.dpToPx(16));
            //默认设置隐藏图标
            setClearIconVisible(false);
            //设置焦点改变的监听
            setOnFocusChangeListener(this);
            //设置输入框里面内容发生改变的监听
            addTextChangedListener(this);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable exists only while the icon is visible, so a hidden icon never
            // takes the tap.
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from width minus total right padding (padding plus icon and
                // gap) to width minus plain padding. For example, with width 300, total padding 42
                // and padding 10, the zone is 258 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    clearText();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void clearText() {
        if (listener != null) {
            // The listener receives the text before it is cleared.
            listener.clear(getText().toString());
        }
        // Clearing fires onTextChanged, which hides the icon while the field is focused.
        setText("");
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            // Focus is stored because onTextChanged has no focus argument. Text changes made while
            // unfocused never show the icon.
            this.hasFoucs = hasFocus;
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
    }

    /**
     * 设置删除图片是否显示
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Only the right drawable is replaced. The left, top and bottom drawables are kept.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (hasFoucs) {
                setClearIconVisible(s.length() > 0);
            }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
