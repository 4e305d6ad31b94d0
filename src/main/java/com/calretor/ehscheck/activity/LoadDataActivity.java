/*
 * Downloads eleven offline data sets one at a time, then fetches authorization info and caches
 * everything. mData works as a queue of set names. Each success removes the head, points
 * mVersionData at the next name and its last known version, and calls getSingleData again, so the
 * requests run strictly in order. Parsed items build up in mAllData, which reaches
 * OfflineDataHelper only after the AuthorizeInfo request in initConfig succeeds. A failure sets
 * isErrorFlag and waits for a tap to resume from the failed step.
 */
package com.calretor.ehscheck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AuthorizeInfo;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.SingleComposite;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.ToastUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class LoadDataActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Names still to fetch, with the head being the set currently requested; empty means every set
     * has loaded.
     */
    private List<String> mData;
    /**
     * One request object reused for every call; its Name and Version are changed in place before
     * each request.
     */
    CompositeData.SingleCompositeDataVersion mVersionData;
    /**
     * Versions from the previous cached download, used as the per-set Version unless isReset is
     * set.
     */
    CompositeData.CompositeDataVersion lastVersion;
    /**
     * True only between a failure and the next retry, because each request clears it when it
     * starts.
     */
    private boolean isErrorFlag;
    /**
     * From the "isReset" extra; when true every request sends Version "0" instead of the stored
     * version.
     */
    private boolean isReset;
    /**
     * Holds parsed items from all sets in memory until initConfig caches them together.
     */
    CompositeData mAllData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        progressBar.setEnabled(false);

        isReset = getIntent().getBooleanExtra("isReset", false);
        // This order sets the request order. The divisor 11 in getSingleData's progress math
        // assumes exactly this many names.
        mData = new ArrayList<>();
        mData.add("TemplateVersion");
        mData.add("PlaceVersion");
        mData.add("CategoryVersion");
        mData.add("RiskLevelVersion");
        mData.add("RiskCategoryVersion");
        mData.add("PrincipalsVersion");
        mData.add("UserVersion");
        mData.add("RectificationManualAuditorVersion");
        mData.add("CheckAreaVersion");
        mData.add("IsNonConformityRequired");
        mData.add("IsTemplateVariableChangeAllowed");

        mVersionData = new CompositeData.SingleCompositeDataVersion();
        lastVersion = OfflineDataHelper.getCurrentVersion();
        mVersionData.Name = mData.get(0);
        // The first set is fetched before the switch in getSingleData ever runs, so its version is
        // chosen here.
        mVersionData.Version = isReset ? "0" : lastVersion.TemplateVersion;

        mAllData = new CompositeData();

        getSingleData();
    }

    @OnClick(R.id.llRoot)
    void clickRoot(View view) {
        // Taps retry only after a failure, so they can't start a second request chain. Once every
        // set is in, the step that failed is AuthorizeInfo.
        if (isErrorFlag && mData.isEmpty()) {
            initConfig();
        } else if (isErrorFlag) {
            getSingleData();
        }
    }

    private void getSingleData() {
        isErrorFlag = false;
        // Counts the set being requested as done. With all 11 names left, percent is 1/11, shown
        // as "9.09" and progress (int)90.9 = 90. With 1 name left it is 11/11, shown as "100.00"
        // with progress 1000.
        float percent = (11 - mData.size() + 1) * 1.0f / 11;
        int progress = (int) (percent * 1000);
        // The wording depends on whether MainActivity is already on the stack: first-time setup
        // versus an update from inside the app.
        if (!ActivityStack.getInstance().hadActivity(MainActivity.class)) {
            tvMessage.setText("正在初始化数据中，请不要退出APP\n进度" + new DecimalFormat("0.00").format(percent * 100) + "%");
        } else {
            tvMessage.setText("正在更新数据中\n进度" + new DecimalFormat("0.00").format(percent * 100) + "%");
        }
        progressBar.setProgress(progress);

        NetworkUtil.bind(getApi().getSingleCompositeData(mVersionData), new ZYNetworkListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                super.onSuccess(responseBody);
                try {

                    // Parsing is chosen by the set name. A null result or a failed body read ends
                    // in onError without removing the head, so a retry asks for the same set
                    // again.
                    SingleComposite singleComposite = SingleComposite.formatData(mVersionData.Name, responseBody.string());
                    if (singleComposite != null) {
                        List items = singleComposite.getList();
                        // Merges this set's items into mAllData; nothing is written to storage
                        // yet.
                        singleComposite.paddingData(mAllData, items);

                        //继续下一个轮询
                        mData.remove(0);
                        // When names remain, the next Version is picked from lastVersion by name.
                        // The last two names map to fields whose names end in "Version".
                        if (!mData.isEmpty()) {
                            mVersionData.Name = mData.get(0);
                            switch (mVersionData.Name) {
                                case "PlaceVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.PlaceVersion;
                                    break;
                                case "CategoryVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.CategoryVersion;
                                    break;
                                case "RiskLevelVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.RiskLevelVersion;
                                    break;
                                case "RiskCategoryVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.RiskCategoryVersion;
                                    break;
                                case "PrincipalsVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.PrincipalsVersion;
                                    break;
                                case "UserVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.UserVersion;
                                    break;
                                case "RectificationManualAuditorVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.RectificationManualAuditorVersion;
                                    break;
                                case "CheckAreaVersion":
                                    mVersionData.Version = isReset ? "0" : lastVersion.CheckAreaVersion;
                                    break;
                                case "IsNonConformityRequired":
                                    mVersionData.Version = isReset ? "0" : lastVersion.IsNonConformityRequiredVersion;
                                    break;
                                case "IsTemplateVariableChangeAllowed":
                                    mVersionData.Version = isReset ? "0" : lastVersion.IsTemplateVariableChangeAllowedVersion;
                                    break;
                            }
                            // The next request starts only inside this success callback, so there
                            // is never more than one data request in flight.
                            getSingleData();
                        } else {
                            // All eleven sets are in memory; the chain moves on to the
                            // authorization step.
                            initConfig();
                        }
                    } else {
                        // An error answer from the server (is_error) takes the same retry path.
                        onError(400, "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(400, "");
                }
            }

            @Override
            public void onError(int statusCode, String responseString) {
                super.onError(statusCode, responseString);
                tvMessage.setText("初始化数据失败，点击重试");
                // Enables clickRoot's retry; until then, taps on the root do nothing.
                isErrorFlag = true;
            }

        });
    }

    /**
     * Only on success does this store the auth info, the load time and mAllData. If it fails,
     * nothing from this run is cached, and a tap retries just this step because mData is empty.
     */
    private void initConfig() {
        isErrorFlag = false;
        NetworkUtil.bind("", getApi().getAuthInfo(), new ZYNetworkListener<AuthorizeInfo>() {
            @Override
            public void onSuccess(AuthorizeInfo authorizeInfo) {
                super.onSuccess(authorizeInfo);
                DBHelper.cacheAuthInfo(authorizeInfo);
                DBHelper.saveLoadDataTime(LoadDataActivity.this, System.currentTimeMillis());

                OfflineDataHelper.cacheData(mAllData);

                // For a first setup, MainActivity opens next. For an update started from
                // MainActivity, a toast is shown and this screen closes back to it.
                if (!ActivityStack.getInstance().hadActivity(MainActivity.class)) {
                    launchByHideToShowAnim(MainActivity.class);
                } else {
                    ToastUtil.showMessage("更新数据成功");
                }
                finish();
                // Applied right after finish so this screen fades out over the one beneath it.
                overridePendingTransition(R.anim.hold, R.anim.fade_out);
            }

            @Override
            public void onError(int statusCode, String responseString) {
                super.onError(statusCode, responseString);
                tvMessage.setText("初始化数据失败，点击重试");
                isErrorFlag = true;
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_loading_data;
    }

    /**
     * Back is ignored during first-time setup, when MainActivity is not on the stack, so the user
     * cannot leave before data exists. During an update it behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (ActivityStack.getInstance().hadActivity(MainActivity.class)) {
            super.onBackPressed();
        }
    }
}
