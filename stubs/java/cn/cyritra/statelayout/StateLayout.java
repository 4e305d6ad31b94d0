package cn.cyritra.statelayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyritra.statelayout.bean.EmptyItem;

/**
 * Stand-in for the unserved cn.cyritra.statelayout library: a FrameLayout around the content
 * child declared in XML that swaps it for an empty, error, loading or no-network view, inflated
 * on first use from this package's pinned layouts. Tapping the error or no-network view calls
 * the refresh listener.
 */
public class StateLayout extends FrameLayout {

    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private EmptyItem emptyItem;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEmptyItem(EmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void showContentView() {
        show(contentView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = inflateState(R.layout.layout_empty, false);
        }
        if (emptyItem != null) {
            ((ImageView) emptyView.findViewById(R.id.iv_img)).setImageResource(emptyItem.getResId());
            ((TextView) emptyView.findViewById(R.id.tv_message)).setText(emptyItem.getTip());
        }
        show(emptyView);
    }

    public void showErrorView(String message) {
        if (errorView == null) {
            errorView = inflateState(R.layout.layout_error, true);
        }
        setMessage(errorView, message, R.string.error_tip);
        show(errorView);
    }

    public void showNoNetworkView(String message) {
        if (noNetworkView == null) {
            noNetworkView = inflateState(R.layout.layout_no_network, true);
        }
        setMessage(noNetworkView, message, R.string.no_network_tip);
        show(noNetworkView);
    }

    public void showLoadingView() {
        showLoadingView(null);
    }

    public void showLoadingView(String message) {
        if (loadingView == null) {
            loadingView = inflateState(R.layout.layout_loading, false);
        }
        setMessage(loadingView, message, R.string.loading_tip);
        show(loadingView);
    }

    private View inflateState(int layoutId, boolean retry) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (retry) {
            OnClickListener retryClick = v -> {
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            };
            view.setOnClickListener(retryClick);
            View tvRetry = view.findViewById(R.id.tv_retry);
            if (tvRetry != null) {
                tvRetry.setOnClickListener(retryClick);
            }
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static void setMessage(View stateView, String message, int defaultTip) {
        TextView tvMessage = stateView.findViewById(R.id.tv_message);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setText(defaultTip);
        } else {
            tvMessage.setText(message);
        }
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }

    public interface OnViewRefreshListener {
        void refreshClick();
    }
}
