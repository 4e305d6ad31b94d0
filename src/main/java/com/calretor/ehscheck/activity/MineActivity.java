/*
 * Profile screen that shows the cached user's name and the app version, and offers logout, account
 * deactivation and a full data reload. Logout asks for confirmation and then calls the logout API.
 * On success and on error alike it clears all cached data, opens LoginActivity and pops every
 * other activity. Deactivation also asks first, but shows a progress dialog and clears data only
 * when the request succeeds; on error the user stays here and sees a toast. Reload opens
 * LoadDataActivity with isReset set to true.
 */
package com.calretor.ehscheck.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;

import me.drakeet.materialdialog.DialogClickListener;

public class MineActivity extends ToolBarActivity {

    @BindView(R.id.btnLogout)
    TextView btnLogout;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("我的");
        // With no cached user the nickname view keeps its layout text.
        if (DBHelper.getUser() != null) {
            tvNickname.setText(DBHelper.getUser().UserName);
        }

        tvVersion.setText(CommonUtil.getVersionName(this));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_mine;
    }

    @OnClick(R.id.btnLogout)
    public void onViewClicked() {
        showOkCancelDialog("",
                "退出登录会清除所有缓存数据，确认要退出登录吗？",
                "确认退出", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        // Unlike the other requests in this screen, this listener is built with
                        // the activity and without an onLoading override.
                        NetworkUtil.bind(getApi().logout(), new ZYNetworkListener<Object>(MineActivity.this) {

                            @Override
                            public void onSuccess(Object response) {
                                super.onSuccess(response);
                                // Cached data is cleared before the login screen starts. The
                                // activity stack is then popped down to LoginActivity alone.
                                DBHelper.clearAll();
                                launchByHideToShowAnim(LoginActivity.class);
                                ActivityStack.getInstance().popAllActivityExceptOne(LoginActivity.class);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // The error path repeats the success path, so logging out always
                                // completes on the device even when the server call fails.
                                super.onError(code, msg);

                                DBHelper.clearAll();
                                launchByHideToShowAnim(LoginActivity.class);
                                ActivityStack.getInstance().popAllActivityExceptOne(LoginActivity.class);
                            }
                        });

                    }
                }, "我点错了", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void disabledUse() {
        // The progress dialog shows whatever message onLoading receives.
        NetworkUtil.bind("注销中...", getApi().disabledUse(), new ZYNetworkListener<Object>() {

            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog(message);
            }

            // Only a successful deactivation clears data and returns to login, with the same steps
            // as logout.
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                hideProgressDialog();
                DBHelper.clearAll();
                launchByHideToShowAnim(LoginActivity.class);
                ActivityStack.getInstance().popAllActivityExceptOne(LoginActivity.class);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // On failure cached data is kept and the screen stays open.
                hideProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
    }

    @OnClick(R.id.ll_disable)
    void disableUse(View view) {
        showOkCancelDialog("温馨提示", "您确定要注销账号吗？", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                disabledUse();
            }
        });
    }

    @OnClick(R.id.llRefreshData)
    void refreshData() {
        // The isReset extra tells LoadDataActivity that this is a user-requested full reload,
        // unlike the sync prompt on the home screen, which starts it with no extras.
        launchByHideToShowAnim(new Intent(this, LoadDataActivity.class).putExtra("isReset", true));
    }
}
