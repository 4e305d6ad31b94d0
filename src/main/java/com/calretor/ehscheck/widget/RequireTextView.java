/*
 * Marks a text field as required by drawing an icon at its right edge, vertically centred, while
 * the show flag is on (the default).
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.utils.CommonUtil;

/**
 * 文本必填样式,在文本框的右侧垂直居中显示一个图标提示用户为必填项
 */
public class RequireTextView extends AppCompatTextView {

	private boolean mShow;// 是否显示必填图标
	private Bitmap bitian;

	public RequireTextView(Context context) {
		this(context, null);
	}

	public RequireTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RequireTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mShow = true;
		// Forces a 12 dp right padding so the text leaves room for the icon. Any right padding
		// from XML is replaced.
		setPadding(getPaddingLeft(), getPaddingTop(), CommonUtil.dpToPx(12), getPaddingBottom());
		bitian = BitmapFactory.decodeResource(getResources(), R.drawable.bitian);
	}

	public void setShow(boolean show) {
		mShow = show;
		postInvalidate();
	}

	public boolean isShow() {
		return mShow;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShow) {
			// The icon's top is half the leftover height: a 48 px view and a 24 px icon place it
			// at 12.
			canvas.drawBitmap(bitian, canvas.getWidth() - bitian.getWidth(), (canvas.getHeight() - bitian.getHeight())/ 2, new Paint());
		}
	}
}
