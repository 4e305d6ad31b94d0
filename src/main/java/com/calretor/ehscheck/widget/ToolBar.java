/*
 * Builds a title bar from the layout_actionbar layout and exposes setters for its title, left and
 * right image buttons, right text and logo. Image and text setters show a view when given content.
 * They hide it with GONE when given -1 or empty text, so callers toggle parts just by passing
 * values.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calretor.ehscheck.R;

public class ToolBar extends RelativeLayout {

	private ImageButton ibLeft, ibRight, ibRightItem;
	private TextView tvRight, tvTitle;
	private ImageView ivLogo;

	/**
	 * Only this two-argument constructor exists, so the bar can be created from XML but not from a
	 * Context alone.
	 */
	public ToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without attaching so the returned LinearLayout can be kept for the lookups
		// below, then added explicitly.
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_actionbar, this, false);
		addView(linearLayout);

		ibLeft = linearLayout.findViewById(R.id.ib_left);
		ibRight = linearLayout.findViewById(R.id.ib_right);
		ibRightItem = linearLayout.findViewById(R.id.ib_right_item);
		tvRight = linearLayout.findViewById(R.id.tv_right);
		tvTitle = linearLayout.findViewById(R.id.tv_title);
		ivLogo = linearLayout.findViewById(R.id.iv_logo);
	}

	/**
	 * 设置Title
	 */
	public void setTitle(CharSequence title) {
		tvTitle.setText(title);
	}

	public CharSequence getTitleText() {
		return tvTitle.getText();
	}

	public void setTitle(int title) {
		tvTitle.setText(title);
	}

	public TextView getTitleView() {
		return tvTitle;
	}

	/**
	 * 设置右边文字TextView
	 */
	public void setRightText(CharSequence text) {
		// Null or empty text clears the view and hides it.
		if (!TextUtils.isEmpty(text)) {
			tvRight.setText(text);
			tvRight.setVisibility(VISIBLE);
		} else {
			tvRight.setText(null);
			tvRight.setVisibility(GONE);
		}
	}

	public void setRightText(int stringId) {
		// -1 serves as the no-text value; any other id is treated as a string resource.
		if (stringId != -1) {
			tvRight.setText(stringId);
			tvRight.setVisibility(VISIBLE);
		} else {
			tvRight.setText(null);
			tvRight.setVisibility(GONE);
		}
	}

	public void setLeftImg(int resId) {
		if (resId != -1) {
			ibLeft.setImageResource(resId);
			ibLeft.setVisibility(VISIBLE);
		} else {
			ibLeft.setVisibility(GONE);
		}
	}

	/**
	 * Takes a View visibility constant directly, unlike setLeftImg, which chooses VISIBLE or GONE
	 * itself.
	 */
	public void setLeftImgVisibility(int visibility) {
		ibLeft.setVisibility(visibility);
	}

	/**
	 * Expects a color resource id, not a color value; it is resolved through the resources.
	 */
	public void setRightTextColor(int colorId) {
		tvRight.setTextColor(getResources().getColor(colorId));
	}

	public void setLeftClickListener(OnClickListener listener) {
		ibLeft.setOnClickListener(listener);
	}

	public void setRightImg(int resId) {
		if (resId != -1) {
			ibRight.setImageResource(resId);
			ibRight.setVisibility(VISIBLE);
		} else {
			ibRight.setVisibility(GONE);
		}
	}

	public void setRightClickListener(OnClickListener listener) {
		ibRight.setOnClickListener(listener);
	}

	public void setRightTextClickListener(OnClickListener listener) {
		tvRight.setOnClickListener(listener);
	}

	public void setRightItemImg(int resId) {
		if (resId != -1) {
			ibRightItem.setImageResource(resId);
			ibRightItem.setVisibility(VISIBLE);
		} else {
			ibRightItem.setVisibility(GONE);
		}
	}

	public void setRightItemClickListener(OnClickListener listener) {
		ibRightItem.setOnClickListener(listener);
	}

	public void setLogoImg(int resId) {
		if (resId != -1) {
			ivLogo.setImageResource(resId);
			ivLogo.setVisibility(VISIBLE);
		} else {
			ivLogo.setVisibility(GONE);
		}
	}

	/**
	 * Returns the right TextView itself, not its text.
	 */
	public TextView getRightText() {
		return tvRight;
	}
}
