/*
 * Provides shared behaviour for screens. It inflates getContentView, binds views with ButterKnife,
 * and registers with ActivityStack on create and unregisters on destroy. It tracks one ok/cancel
 * style dialog, one progress dialog fragment and a lazily created set of Rx subscriptions that is
 * disposed in onDestroy. Every dialog helper dismisses the tracked dialog before showing a new
 * one, so at most one tracked dialog is open at a time. It also supplies launch helpers that pair
 * each start with a transition animation, and camera/storage permission flows that explain,
 * request, and fall back to a settings prompt when the permission is denied.
 */
package com.calretor.ehscheck.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.dialog.ProgressDialog;
import com.calretor.ehscheck.network.ServerApi;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.drakeet.materialdialog.DialogClickListener;
import me.drakeet.materialdialog.DialogUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the most recent dialog from the show helpers, including the permission prompts, which
     * go through showOkCancelDialog. It is dismissed in onDestroy and is never reset to null.
     */
    private Dialog currentDialog;

    private ProgressDialog progressDialog;

    /**
     * Created on first use. After onDestroy disposes it, the same disposed instance is returned,
     * and RxJava disposes anything added to it immediately.
     */
    private CompositeDisposable disposable;

    /**
     * Only stored and exposed through isFinishAnim and setFinishAnim; nothing in this class
     * applies it.
     */
    private boolean finishAnim = true;// 是否使用finish动画 默认true使用

    public ServerApi getApi() {
        return ((SafeCheckApplication) getApplication()).getServerApi();
    }

    public CompositeDisposable getDisposable() {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        return disposable;
    }

    public void addDisposable(Disposable disposable) {
        getDisposable().add(disposable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView must return a valid layout before ButterKnife.bind runs, because binding
        // looks up views in the inflated layout.
        setContentView(getContentView());
        ButterKnife.bind(this);
        ActivityStack.pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.popActivity(this);
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract int getContentView();

    /**
     * Does nothing while finishing. Any previous progress and tracked dialogs are dismissed first.
     * cancelable sets whether the user can cancel. commitAllowingStateLoss avoids an exception when
     * called after onSaveInstanceState.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        // hideProgressDialog also dismisses currentDialog, so showing progress closes any open
        // ok/cancel dialog as well.
        hideProgressDialog();
        progressDialog = new ProgressDialog();
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setDetail(message);
        }
        progressDialog.setCancelable(cancelable);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(progressDialog, null);
        transaction.commitAllowingStateLoss();
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }


    /**
     * Call only while a progress dialog is shown; otherwise progressDialog is null.
     */
    public void resetProgressText(String message) {
        progressDialog.setDetail(message);
    }

    /**
     * Also dismisses the tracked ok/cancel dialog, not only the progress dialog. The
     * currentDialog field is left set after dismissing.
     */
    public void hideProgressDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Uses the fixed button labels 确定 and 取消 with gravity 0. The cancel button only dismisses;
     * anything the OK button does is left to okListener.
     */
    public void showOkCancelDialog(String title, String message, DialogClickListener okListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showOKCancelDialog(this, title,
                message, 0,
                "确定", okListener,
                "取消", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same replacement rule as above, but the caller supplies the gravity and both button texts
     * and listeners.
     */
    public void showOkCancelDialog(String title, CharSequence message, int gravity, String okBtnText, DialogClickListener okListener,
                                   String cancelBtnText, DialogClickListener cancelListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showOKCancelDialog(this, title,
                message, gravity,
                okBtnText, okListener,
                cancelBtnText, cancelListener);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okBtnText, DialogClickListener okListener, String cancelBtnText,
                                   DialogClickListener cancelListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showOKCancelDialog(this, title,
                message, 0,
                okBtnText, okListener,
                cancelBtnText, cancelListener);
    }

    /**
     * Adds a third listener that is passed through to DialogUtil; gravity is fixed at 0.
     */
    public void showOkCancelDialog(String title, CharSequence message, String okBtnText, DialogClickListener okListener, String cancelBtnText,
                                   DialogClickListener cancelListener, DialogClickListener thirdListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showOKCancelDialog(this, title,
                message, 0,
                okBtnText, okListener,
                cancelBtnText, cancelListener, thirdListener);
    }


    public void showTwoChoiceDialog(String title, CharSequence message, String okString, DialogClickListener okListener, String cancelString,
                                    DialogClickListener cancelListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showTwoChoiceDialog(this, title,
                message, okString, okListener,
                cancelString, cancelListener);
    }

    public void showMustConfirmDialog(String title, CharSequence message, String buttonString, DialogClickListener buttonListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showMustConfirmDialog(this, title,
                message, buttonString, buttonListener);
    }

    /**
     * canCancel is forwarded to DialogUtil together with a fixed false flag.
     */
    public void showMustConfirmDialog(String title, CharSequence message, boolean canCancel, String buttonString, DialogClickListener buttonListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showMustConfirmDialog(this, title,
                message, buttonString, buttonListener, canCancel, false);
    }

    /**
     * Makes the same DialogUtil.showTwoChoiceDialog call as showTwoChoiceDialog.
     */
    public void show2BtnDialog(String title, CharSequence message, String buttonString, DialogClickListener buttonListener, String cancel, DialogClickListener cancelListener) {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = DialogUtil.showTwoChoiceDialog(this, title,
                message, buttonString, buttonListener,
                cancel, cancelListener);
    }


    /**
     * The new screen fades in while the current one is held in place.
     */
    public void launchByHideToShowAnim(Class cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    public void launchByHideToShowAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    public void launchByHideToShowAnimByResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * 由右向左滑入
     */
    public void launchByRightToLeftAnim(Class cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByRightToLeftAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Delegates with isLocal false, so the "isLocalMode" extra is always present.
     */
    public void launchDetailPage(Class cls, String id) {
        launchDetailPage(cls, id, false);
    }

    /**
     * Puts "auditType" and "id" extras on the intent, with no "isLocalMode" extra.
     */
    public void launchDetailPage(Class cls, String id, int auditType) {
        startActivity(new Intent(this, cls).putExtra("auditType", auditType).putExtra("id", id));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchDetailPage(Class cls, String id, boolean isLocal) {
        startActivity(new Intent(this, cls).putExtra("isLocalMode", isLocal).putExtra("id", id));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByRightToLeftAnimByResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchByBottomToTopAnimByResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    /**
     * 由右向左滑入
     */
    public void launchByRightToLeftAnimByResult(Class cls, int code) {
        startActivityForResult(new Intent(this, cls), code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public boolean isFinishAnim() {
        return finishAnim;
    }

    public void setFinishAnim(boolean finishAnim) {
        this.finishAnim = finishAnim;
    }

    /**
     * 申请相机权限
     */
    public void showCameraPermissionDialog(CommonCallBack callBack) {
        // If the permission is already granted, the callback runs at once and no dialog is shown.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            if (callBack != null) {
                callBack.call();
            }
            return;
        }

        showOkCancelDialog(getString(R.string.title_dialog_camera_permission_title),
                "确保正常进行扫描，请同意相机权限", "我知道了",
                new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // An empty denied list means every requested permission was granted, so
                        // the callback runs; otherwise the settings prompt replaces the tracked
                        // dialog.
                        XXPermissions.with(BaseActivity.this).permission(PermissionLists.getCameraPermission())
                                .request((granted, denied) -> {
                                    if (denied.isEmpty()) {
                                        // 同意相机权限
                                        if (callBack != null) {
                                            callBack.call();
                                        }
                                        return;
                                    }
                                    showCameraPermissionSettingsDialog();
                                });

                        // Dismisses as soon as the request starts, without waiting for its result.
                        dialog.dismiss();
                    }
                }, "取消", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 跳转相机权限设置页
     */
    public void showCameraPermissionSettingsDialog() {

        showOkCancelDialog(getString(R.string.title_dialog_camera_permission_title),
                getString(R.string.label_dialog_camera_permission_content), "权限设置", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        getAppDetailSettingIntent(BaseActivity.this);
                    }
                }, "取消", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 跳转存储权限设置页
     */
    public void showStoragePermissionSettingsDialog() {

        showOkCancelDialog("访问存储权限未授予",
                getString(R.string.label_dialog_camera_permission_content), "权限设置", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        getAppDetailSettingIntent(BaseActivity.this);
                    }
                }, "取消", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Opens this app's system details screen, identified by a package URI built from
     * getPackageName. FLAG_ACTIVITY_NEW_TASK lets the start work from any Context passed in.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 申请存储权限
     */
    public void showStoragePermissionDialog(CommonCallBack callBack) {
        // Checks the manage-external-storage permission and follows the same explain, request and
        // fallback flow as the camera permission.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getManageExternalStoragePermission())) {
            if (callBack != null) {
                callBack.call();
            }
            return;
        }
        showOkCancelDialog("访问存储权限未授予",
                "确保正常进行扫描，请同意存储权限", "我知道了",
                new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {

                        XXPermissions.with(BaseActivity.this).permission(PermissionLists.getManageExternalStoragePermission())
                                .request((granted, denied) -> {
                                    if (denied.isEmpty()) {
                                        // 同意存储权限
                                        if (callBack != null) {
                                            callBack.call();
                                        }
                                        return;
                                    }
                                    showStoragePermissionSettingsDialog();
                                });
                        dialog.dismiss();
                    }
                }, "取消", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }
}
