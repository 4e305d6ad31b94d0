/*
 * Home screen that shows today's date, hides the menu entries the cached authorization flags turn
 * off, and sends each tap to its feature screen. A main-looper handler runs three kinds of
 * refresh, chosen by message code. Code 0 is sent two seconds after creation: it fetches auth
 * info, caches it and applies the same hide rules again. Codes 1 and 2 are sent on every resume.
 * Code 1 refreshes the notification badge and then checks whether base data needs syncing; code 2
 * refreshes the cached login profile and enterprise list. A scanned QR code is matched against the
 * offline template list, and back must be pressed twice within two seconds to exit.
 */
package com.calretor.ehscheck.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.activity.check.CheckListActivity;
import com.calretor.ehscheck.activity.check.CreateCheckActivity;
import com.calretor.ehscheck.activity.check.CreateCheckTitleActivity;
import com.calretor.ehscheck.activity.notification.NotificationListActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.activity.rect.audit.RectApprovalListActivity;
import com.calretor.ehscheck.activity.rect.audit.RectSubmitListActivity;
import com.calretor.ehscheck.activity.task.TaskDetailActivity;
import com.calretor.ehscheck.activity.task.TaskListActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AuthorizeInfo;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.TemplateTaskData;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AntiShakeUtils;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.scan.ScanCodeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.materialdialog.DialogClickListener;
import me.drakeet.materialdialog.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.btnNotificationCount)
    TextView btnNotificationCount;
    @BindView(R.id.btnScan)
    View btnScan;
    @BindView(R.id.clAddCheckRecord)
    View clAddCheckRecord;
    @BindView(R.id.clCheckTask)
    View clCheckTask;
    @BindView(R.id.clCheckRecord)
    View clCheckRecord;
    @BindView(R.id.clRectSubmit)
    View clRectSubmit;
    @BindView(R.id.clRectApproval)
    View clRectApproval;
    @BindView(R.id.clRect)
    View clRect;
    @BindView(R.id.tvCurrentDate)
    TextView tvCurrentDate;

    /**
     * The base-data sync prompt opened by initOfflineData, or null when no prompt is showing.
     */
    private Dialog updateDialog;
    /**
     * Runs on the main looper because every branch's callbacks change views. Message codes: 0
     * refreshes auth flags, 1 refreshes the unread count and then the base-data version check, 2
     * refreshes the login user's profile.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 is posted with a two-second delay, so it can arrive after the activity is
            // gone; returning here skips requests whose callbacks would touch views.
            if (isDestroyed()) return;
            if (msg.what == 0) {
                // The response is cached first and the flags are then read back through
                // DBHelper.getAuthInfo(), so the checks below use the fresh values.
                NetworkUtil.bind("", getApi().getAuthInfo(), new ZYNetworkListener<AuthorizeInfo>() {
                    @Override
                    public void onSuccess(AuthorizeInfo response) {
                        super.onSuccess(response);
                        DBHelper.cacheAuthInfo(response);
                        // A false flag hides its entry and a true flag leaves it alone, so an
                        // entry already hidden in onCreate stays hidden. This list mirrors the one
                        // in onCreate, and a new menu entry needs a check in both places.
                        if (!DBHelper.getAuthInfo().manualAddBtn) {
                            //添加手动记录按钮
                            btnScan.setVisibility(View.GONE);
                        }

                        if (!DBHelper.getAuthInfo().saftyInspectAddBtn) {
                            //添加安全检查按钮
                            clAddCheckRecord.setVisibility(View.GONE);
                        }

                        if (!DBHelper.getAuthInfo().saftyTaskMenu) {
                            //安全检查菜单（任务列表）
                            clCheckTask.setVisibility(View.GONE);
                        }
                        if (!DBHelper.getAuthInfo().saftyInspectMenu) {
                            //检查记录列表菜单
                            clCheckRecord.setVisibility(View.GONE);
                        }
                        if (!DBHelper.getAuthInfo().manualMenu) {
                            //提交整改菜单
                            clRectSubmit.setVisibility(View.GONE);
                        }
                        if (!DBHelper.getAuthInfo().manualAuditMenu) {
                            //整改审核按钮
                            clRectApproval.setVisibility(View.GONE);
                        }
                        if (!DBHelper.getAuthInfo().rectificationMenu) {
                            //整改任务按钮隐藏
                            clRect.setVisibility(View.GONE);
                        }
                    }
                });
            } else if (msg.what == 1) {
                // Unread notification count, used for the red badge.
                NetworkUtil.bind("", getApi().getMessageCount(),
                        new ZYNetworkListener<TotalResponse.MessageCount>() {
                            @Override
                            public void onSuccess(TotalResponse.MessageCount response) {
                                super.onSuccess(response);
                                // Zero or less hides the badge. Counts from 1 to 99 are shown as
                                // digits, for example 42 shows "42". Anything above 99, such as
                                // 150, shows "99+".
                                if (response.Count > 0) {
                                    btnNotificationCount.setVisibility(View.VISIBLE);
                                    if (response.Count > 99) {
                                        btnNotificationCount.setText("99+");
                                    } else {
                                        btnNotificationCount.setText(String.valueOf(response.Count));
                                    }
                                } else {
                                    btnNotificationCount.setVisibility(View.GONE);
                                }
                                // The base-data version check is chained here, so it runs only
                                // after the count request succeeds, which means once per
                                // successful resume.
                                initOfflineData();
                            }
                        });
            } else if (msg.what == 2) {
                //更新登录用户信息
                NetworkUtil.bind(getApi().getLoginUserInfo(), new ZYNetworkListener<TotalResponse.GetUserInfo>() {
                    @Override
                    public void onSuccess(TotalResponse.GetUserInfo response) {
                        super.onSuccess(response);
                        // Only the profile fields the server returns are copied into the cached
                        // login record, so its other fields are kept as they were.
                        TotalResponse.LoginAuth auth = DBHelper.getAuth();
                        if (auth != null && auth.LoginUser != null) {
                            auth.LoginUser.Name = response.Name;
                            auth.LoginUser.Email = response.Email;
                            auth.LoginUser.EnterpriseId = response.EnterpriseId;
                            auth.LoginUser.EnterpriseName = response.EnterpriseName;
                        }
                        DBHelper.cacheAuthData(auth, false);
                        //缓存企业列表
                        OfflineDataHelper.cacheEnterprise(response.enterpriseList);
                    }
                });
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Year-month-day with zero padding, in the device's default locale and time zone; it is
        // set once and not updated while the screen stays open.
        tvCurrentDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The menu is first laid out from the cached flags below; two seconds later the server's
        // flags can hide further entries.
        handler.sendEmptyMessageDelayed(0, 2000);

        // The cached flags apply permissions at once without waiting for the network; the delayed
        // code-0 refresh repeats these same checks.
        if (!DBHelper.getAuthInfo().manualAddBtn) {
            //添加手动记录按钮
            btnScan.setVisibility(View.GONE);
        }

        if (!DBHelper.getAuthInfo().saftyInspectAddBtn) {
            //添加安全检查按钮
            clAddCheckRecord.setVisibility(View.GONE);
        }

        if (!DBHelper.getAuthInfo().saftyTaskMenu) {
            //安全检查菜单（任务列表）
            clCheckTask.setVisibility(View.GONE);
        }
        if (!DBHelper.getAuthInfo().saftyInspectMenu) {
            //检查记录列表菜单
            clCheckRecord.setVisibility(View.GONE);
        }
        if (!DBHelper.getAuthInfo().manualMenu) {
            //提交整改菜单
            clRectSubmit.setVisibility(View.GONE);
        }
        if (!DBHelper.getAuthInfo().manualAuditMenu) {
            //整改审核按钮
            clRectApproval.setVisibility(View.GONE);
        }
        if (!DBHelper.getAuthInfo().rectificationMenu) {
            //整改任务按钮隐藏
            clRect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both codes are queued on each return to this screen, so the badge, the sync prompt and
        // the profile are refreshed after any sub-screen closes. The two requests are independent,
        // and this code does not fix which one finishes first.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Asks the server which check table belongs to a task template. Code 200 opens
     * TaskDetailActivity with response.Id. Code 302 asks yes or no and opens the same screen only
     * on yes. Any other code shows a dialog that must be confirmed. The progress dialog is shown
     * in onLoading and hidden on both success and error.
     */
    private void getTaskDetailId(String id) {
        //获取任务对应的检查表id
        NetworkUtil.bind(getApi().getTaskDetailId(id), new ZYNetworkListener<TemplateTaskData>() {
            @Override
            public void onLoading(String message) {
                super.onLoading(message);
                showProgressDialog("加载数据中…");
            }

            @Override
            public void onSuccess(TemplateTaskData response) {
                super.onSuccess(response);
                hideProgressDialog();
                // The server message is shown when present, otherwise a fixed fallback text. For
                // example, code 302 with an empty msg puts the fallback text in the yes/no dialog,
                // and choosing yes opens the task detail with response.Id.
                if (response.code != 200) {
                    String message = response.msg;
                    if (TextUtils.isEmpty(message)) {
                        message = "数据解析异常，请重试";
                    }
                    if (response.code == 302) {
                        showOkCancelDialog("温馨提示", message, "是", dialog -> {
                            dialog.dismiss();
                            launchByRightToLeftAnim(new Intent(MainActivity.this, TaskDetailActivity.class).putExtra("id", response.Id));
                        }, "否", Dialog::dismiss);
                    } else
                        showMustConfirmDialog("温馨提示", message, "我知道了", Dialog::dismiss);
                } else {
                    launchByRightToLeftAnim(new Intent(MainActivity.this, TaskDetailActivity.class).putExtra("id", response.Id));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                hideProgressDialog();
                ToastUtil.showMessage(msg);
            }
        });
    }

    @OnClick({R.id.btnNotification, R.id.btnScan, R.id.clAddCheckRecord, R.id.clCheckTask, R.id.clCheckRecord, R.id.clRectSubmit, R.id.clRectApproval, R.id.clRect, R.id.clMine})
    public void onViewClicked(View view) {
        // Quick repeat taps on the same view are dropped here, on top of the debouncing listener
        // installed by the view binding.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.btnNotification:
                //通知消息
                btnNotificationCount.setVisibility(View.GONE);
                launchByRightToLeftAnim(NotificationListActivity.class);
                break;
            case R.id.btnScan:
                //扫码
                ScanCodeHelper.startScanCode(this, new ScanCodeHelper.ScanCodeListener() {
                    @Override
                    public void onScanCodeResult(boolean success, String result) {
                        super.onScanCodeResult(success, result);
                        handleQRCode(success, result);
                    }
                });
                break;
            case R.id.clAddCheckRecord:
                //添加检查记录
                launchByRightToLeftAnim(CreateCheckActivity.class);
                break;
            case R.id.clCheckTask:
                //安全检查菜单
                launchByRightToLeftAnim(TaskListActivity.class);
                break;
            case R.id.clCheckRecord:
                //检查记录
                launchByRightToLeftAnim(CheckListActivity.class);
                break;
            case R.id.clRectSubmit:
                //提交整改
                launchByRightToLeftAnim(RectSubmitListActivity.class);
                break;
            case R.id.clRectApproval:
                //整改审核
                launchByRightToLeftAnim(RectApprovalListActivity.class);
                break;
            case R.id.clRect:
                //整改任务
                launchByRightToLeftAnim(RectListActivity.class);
                break;
            case R.id.clMine:
                //我的
                launchByRightToLeftAnim(MineActivity.class);
                break;
        }
    }

    /**
     * 处理扫描到的检查表二维码
     */
    private void handleQRCode(boolean success, String result) {
        // The scan result must be the text of a JSON object, and only TemplateId is read from it.
        // optLong gives 0 when the key is missing or not numeric, and 0 then matches only a
        // template whose Id is 0.
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                long templateId = jsonObject.optLong("TemplateId");
                CompositeData.Template template = null;

                // Linear search of the locally cached templates, where the first matching Id wins.
                // A template that is not in this list gets the no-permission dialog, so the
                // offline list decides what may be opened.
                for (CompositeData.Template item : OfflineDataHelper.getTemplateList()) {
                    if (item.Id == templateId) {
                        template = item;
                        break;
                    }
                }
                if (template != null) {
                    // Templates with IsTask equal to 1 need a server lookup first; any other value
                    // opens the title screen directly. Passing the template as an extra requires
                    // it to be Serializable or Parcelable.
                    if (template.IsTask == 1) {
                        getTaskDetailId(template.Id + "");
                    } else {
                        launchByRightToLeftAnim(new Intent(this, CreateCheckTitleActivity.class)
                                .putExtra("template", template));
                    }
                } else {
                    //显示无操作权限
                    DialogUtil.showMustConfirmDialog(this, "",
                            "您无权限对该数据进行操作", "我知道了", Dialog::dismiss);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                //显示无操作权限
                DialogUtil.showMustConfirmDialog(this, "",
                        "您无权限对该数据进行操作", "我知道了", Dialog::dismiss);
            }
        } else {
            //扫描失败
            ToastUtil.showMessage(result);
        }
    }

    /**
     * Asks the server whether the locally cached base data is out of date, and offers to open
     * LoadDataActivity when it is.
     */
    private void initOfflineData() {
        NetworkUtil.bind(getApi().getCompositeVersion(), new ZYNetworkListener<CompositeData>() {
            @Override
            public void onSuccess(CompositeData response) {
                super.onSuccess(response);
                // This runs on every resume. The updateDialog field keeps a second prompt from
                // stacking while one is open, and both buttons reset it to null so later checks can
                // prompt again.
                if (response.needUpdate && updateDialog == null) {
                    updateDialog = DialogUtil.showOKCancelDialog(
                            MainActivity.this, "",
                            "基础数据更新，是否同步至本APP？",
                            0,
                            "现在同步",
                            new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // The sync screen is launched before the prompt is dismissed
                                    // and the field is cleared.
                                    launchByHideToShowAnim(LoadDataActivity.class);
                                    dialog.dismiss();
                                    updateDialog = null;
                                }
                            }, "暂不同步", new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    updateDialog = null;
                                }
                            });
                }
            }
        }, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending update link held by the application object is opened with ACTION_VIEW and then
        // set to null, so it opens once and not on every later start.
        if (!TextUtils.isEmpty(SafeCheckApplication.getInstance().updateUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(SafeCheckApplication.getInstance().updateUrl);
            intent.setData(uri);
            startActivity(intent);
            SafeCheckApplication.getInstance().updateUrl = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never just closes this screen; it goes through the double-press exit check.
        finishApp();
    }

    /**
     * Time in milliseconds of the press that armed the exit; 0 means no press has been recorded
     * yet.
     */
    long exitTime = 0;

    private void finishApp() {
        // A first press, or any press two seconds or more after the recorded one, records the time
        // and shows the hint. A second press within the window exits. For example, presses 1500 ms
        // apart exit, while presses 2500 ms apart only reset the window.
        if (exitTime == 0 || System.currentTimeMillis() - exitTime >= 2000) {
            exitTime = System.currentTimeMillis();
            ToastUtil.showMessage("再按一次退出程序");
        } else {
            if ((System.currentTimeMillis() - exitTime) < 2000) {
                // Ends the whole process, not only this activity.
                System.exit(0);
            }
        }
    }
}
