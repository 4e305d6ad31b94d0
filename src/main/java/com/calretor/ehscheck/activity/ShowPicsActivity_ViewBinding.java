/*
 * Binds ShowPicsActivity's pager and counter views to its fields and sends taps on the close icon
 * to back(). The close icon has no field and is kept only here so that unbind() can detach its
 * listener. unbind() clears the fields and the listener, and throws if called a second time.
 */
package com.calretor.ehscheck.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class ShowPicsActivity_ViewBinding implements Unbinder {
    private ShowPicsActivity target;

    private View ivCloseView;

    public ShowPicsActivity_ViewBinding(ShowPicsActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowPicsActivity_ViewBinding(final ShowPicsActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'back'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ShowPicsActivity target = this.target;
        // Clearing target first makes a second unbind fail before it touches views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvTips = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
