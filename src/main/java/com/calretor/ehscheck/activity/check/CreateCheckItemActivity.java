/*
 * Lets a user page through, add, delete and fill in the content items of a check record, then
 * gathers two rounds of signatures and submits or stores the record. onCreate builds the item list
 * from the record and template passed in the intent, and a ViewPager shows one item per page; each
 * navigation click first has the current page save and validate its form. Submitting runs
 * createCheck's field checks, then a signature chain: principal signatures (type 1), then checker
 * signatures (type 2), each optionally uploaded, and finally saveCheck. saveCheck keeps a new
 * record on the device when there is no network, hands a locally saved record to
 * CheckDetailActivity.uploadLocalData, or sends it to the API through createOrEditCheck.
 */
package com.calretor.ehscheck.activity.check;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyritra.statelayout.StateLayout;
import cn.cyritra.statelayout.bean.EmptyItem;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.check.CreateCheckAdapter;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.dialog.CheckDirDialog;
import com.calretor.ehscheck.dialog.ShowSignDialog;
import com.calretor.ehscheck.dialog.SignDialog;
import com.calretor.ehscheck.event.CheckDataRefreshEvent;
import com.calretor.ehscheck.event.TaskDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.CheckDataItem;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.FloatingActionMenu;
import com.calretor.ehscheck.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;

import org.greenrobot.eventbus.EventBus;

public class CreateCheckItemActivity extends ToolBarActivity {

    @BindView(R.id.btn_menu)
    FloatingActionMenu btnMenu;
    @BindView(R.id.btnPrev)
    TextView btnPrev;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvPageInfo)
    TextView tvPageInfo;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Record being edited; it must be supplied as the detail extra, since onCreate reads its
     * attachment lists without a null check. When it already has contents, that list is the same
     * object as mItems, and saveCheck writes mItems back into it before sending.
     */
    private CheckItem mDetail;
    private CompositeData.Template mTemplate;
    private TaskItem mTask;
    /**
     * Items shown one per page; the adapter, the page counter and the directory dialog all work
     * from this list, so each change to it is followed by mAdapter.setData and
     * notifyDataSetChanged.
     */
    private List<CheckDataItem> mItems;
    private CreateCheckAdapter mAdapter;
    private boolean isLocalMode;

    /**
     * Signatures are kept as two pairs: paths of images drawn on this device that are not uploaded
     * yet, and AttachFile entries the server already holds. The principal pair belongs to
     * signature type 1, the checker pair to type 2.
     */
    private List<String> principalsAttachment;
    private List<AttachFile> onlinePrincipalsAttachment;
    private List<String> checkerAttachment;
    private List<AttachFile> onlineCheckerAttachment;

    @OnClick({R.id.btnNext,
            R.id.btnPrev,
            R.id.btnSubmit,
            R.id.btn_add,
            R.id.btn_delete})
    void viewClick(View view) {
        // Every click except delete first asks the visible page to save its form into its item; if
        // saveData reports a failed check the click is dropped, so the user cannot move away from
        // or submit a page that fails its checks.
        if (mAdapter.getCurrentItem() != null && view.getId() != R.id.btn_delete) {
            boolean checkSuccess = mAdapter.getCurrentItem().saveData();
            if (!checkSuccess) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btnNext:
                viewPager.next(mTemplate == null);
                break;
            case R.id.btnPrev:
                viewPager.prev();
                break;
            case R.id.btn_add:
                // With no items the empty view is showing, so the content view comes back and the
                // pager starts at index 0. Otherwise the new blank item is inserted right after
                // the current one: adding while on index 1 of 4 items puts it at index 2 and moves
                // there, giving 5 items.
                if (mItems.isEmpty()) {
                    stateLayout.showContentView();
                    mItems.add(new CheckDataItem(null, true));
                    refreshBottomUI();
                    mAdapter.setData(mItems);
                    mAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(0);
                } else {
                    int position = viewPager.getCurrentItem();
                    mItems.add(position + 1, new CheckDataItem(null, true));
                    mAdapter.setData(mItems);
                    mAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(position + 1);
                }
                break;
            case R.id.btn_delete:
                deleteCurrentItem();
                break;
            case R.id.btnSubmit:
                createCheck();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("检查内容");
        btnMenu.setmItemGap(16);
        stateLayout.setEmptyItem(new EmptyItem(R.drawable.no_data, "当前编辑检查内容为空，您可以添加一条"));
        mTemplate = (CompositeData.Template) getIntent().getSerializableExtra("template");
        mDetail = (CheckItem) getIntent().getSerializableExtra("detail");
        // A template id stored on the record takes precedence over the template extra; that
        // template is loaded from offline data.
        if (mDetail != null && mDetail.TemplateId > 0) {
            mTemplate = OfflineDataHelper.getTemplateById(mDetail.TemplateId);
        }
        if (getIntent().hasExtra("task")) {
            mTask = (TaskItem) getIntent().getSerializableExtra("task");
        }
        // The online lists are the record's own lists, so takeLocalSigns removing local entries
        // from them also removes those entries from mDetail.
        onlinePrincipalsAttachment = mDetail.PrincipalsAttachment;
        onlineCheckerAttachment = mDetail.CheckerAttachment;
        // A local record's signatures drawn offline are still files, so they come back as local ones.
        principalsAttachment = takeLocalSigns(onlinePrincipalsAttachment);
        checkerAttachment = takeLocalSigns(onlineCheckerAttachment);
        isLocalMode = getIntent().getBooleanExtra("isLocalMode", false);
        setRightLayout("目录", -1, view -> showDirDialog());
        formatItems();
        // The adapter's second flag is true when there is no template, the third when the check
        // belongs to a task, either through the task extra or a nonzero TaskDetailId on the
        // record.
        mAdapter = new CreateCheckAdapter(mItems, mTemplate == null, mTask != null || (mDetail != null && mDetail.TaskDetailId != 0));
        if (mItems.isEmpty()) {
            setRightItemImg(-1);
            stateLayout.showEmptyView();
        }
        viewPager.setAdapter(mAdapter);
        // Page changes redraw the counter and button states; refreshBottomUI is also called
        // directly after adding or deleting, where the list size changes even if the page index
        // stays the same.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshBottomUI();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshBottomUI();
    }

    /**
     * Builds mItems from the record and template; it runs before the adapter is created, which
     * needs the list.
     */
    private void formatItems() {
        mItems = new ArrayList<>();
        // An existing record (non-empty Guid) with no contents gets an empty list and so opens on
        // the empty view.
        if (mDetail.Contents == null) {
            // A new record without a template starts with one blank item, or with none when a task
            // is attached.
            if (mTemplate == null && TextUtils.isEmpty(mDetail.Guid)) {
                if (mTask == null) {
                    mItems.add(new CheckDataItem(null, true));
                }
            } else if (mTemplate != null && mTemplate.Contents != null && TextUtils.isEmpty(mDetail.Guid)) {
                for (CompositeData.Template.Content item : mTemplate.Contents) {
                    mItems.add(new CheckDataItem(item, mTask == null));
                }
            }
        } else {
            // Saved items are linked back to the template content whose Id equals their ContentId,
            // compared as strings, and copy that content's default measures and opinions; items
            // with no match are left unchanged.
            if (mTemplate != null) {
                for (CheckDataItem item : mDetail.Contents) {
                    for (CompositeData.Template.Content template : mTemplate.Contents) {
                        if (TextUtils.equals(String.valueOf(template.Id), String.valueOf(item.ContentId))) {
                            item.TemplateItem = template;
                            item.defaultRectificationMeasures = template.RectificationMeasures;
                            item.defaultRectificationOpinions = template.RectificationOpinions;
                        }
                    }
                }
            }
            // From here mItems is the record's own list, so edits made through the pager change
            // mDetail.Contents directly.
            mItems = mDetail.Contents;
        }
    }

    /**
     * The current page is saved first so the directory shows up-to-date values; its check result
     * is ignored, so the dialog opens even when the page is incomplete. Picking an entry jumps to
     * its index, and an entry no longer in the list (indexOf gives -1) is ignored.
     */
    private void showDirDialog() {
        if (mAdapter.getCurrentItem() != null) {
            mAdapter.getCurrentItem().saveData();
        }
        CheckDirDialog.show(CreateCheckItemActivity.this, mItems, item -> {
            int position = mItems.indexOf(item);
            if (position != -1) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void deleteCurrentItem() {
        if (mItems != null && !mItems.isEmpty()) {
            // The position is captured before the confirmation dialog, in a one-element array so
            // the lambda can adjust it afterwards.
            final int[] currentPosition = new int[]{viewPager.getCurrentItem()};
            // Items with IsCreatedByTask equal to 1 cannot be removed; the message says items
            // defined by the template are not deletable.
            if (mItems.get(currentPosition[0]).IsCreatedByTask == 1) {
                ToastUtil.showMessage("模板中定义的检查项不允许删除");
                return;
            }
            showOkCancelDialog("", "确定要删除当前检查内容吗？", dialog -> {
                dialog.dismiss();
                mItems.remove(currentPosition[0]);
                if (mItems.isEmpty()) {
                    stateLayout.showEmptyView();
                    setRightItemImg(-1);
                } else {
                    mAdapter.setData(mItems);
                    mAdapter.notifyDataSetChanged();
                    // After removal the pager moves to the previous page, clamped at 0: deleting
                    // index 3 of 5 shows index 2, while deleting index 0 stays on index 0, which
                    // now holds the former second item.
                    --currentPosition[0];
                    currentPosition[0] = Math.max(currentPosition[0], 0);
                    viewPager.setCurrentItem(currentPosition[0]);
                }
                refreshBottomUI();
            });
        }
    }

    /**
     * The counter is one-based: index 2 of 5 items gives "3/5".
     */
    private String getPageInfoText() {
        return viewPager.getCurrentItem() + 1 + "/" + mItems.size();
    }

    /**
     * With items present, Prev is enabled except on the first page and Next except on the last, so
     * a single item disables both. With 3 items, index 0 enables only Next, index 1 enables both,
     * and index 2 enables only Prev.
     */
    private void refreshBottomUI() {
        if (mItems.isEmpty()) {
            tvPageInfo.setVisibility(View.GONE);
            btnPrev.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        } else {
            tvPageInfo.setVisibility(View.VISIBLE);
            btnPrev.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            tvPageInfo.setText(getPageInfoText());
            int position = viewPager.getCurrentItem();
            if (position == 0) {
                btnPrev.setEnabled(false);
                if (position != mItems.size() - 1) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            } else {
                if (position == mItems.size() - 1) {
                    btnNext.setEnabled(false);
                    btnPrev.setEnabled(true);
                } else {
                    btnNext.setEnabled(true);
                    btnPrev.setEnabled(true);
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Checks every item in list order and stops at the first problem, showing a message and
     * jumping to that item's page, so only one error is reported per press. Score checks apply
     * only when the logged-in user's ScType is 2.
     */
    private void createCheck() {
        boolean checkScores = DBHelper.getUser() != null && DBHelper.getUser().ScType == 2;
        for (CheckDataItem item : mItems) {
            if (TextUtils.isEmpty(item.CategoryId)) {
                ToastUtil.showMessage("当前检查类别不能为空");
                viewPager.setCurrentItem(mItems.indexOf(item));
                return;
            }
            if (TextUtils.isEmpty(item.Contents)) {
                ToastUtil.showMessage("当前检查内容不能为空");
                viewPager.setCurrentItem(mItems.indexOf(item));
                return;
            }
            // An item with Result 1 needs RectificationMeasures only when the offline settings say
            // conformity is required.
            if (OfflineDataHelper.isConformityRequired() && item.Result == 1 && TextUtils.isEmpty(item.RectificationMeasures)) {
                ToastUtil.showMessage("当前发现项不能为空");
                viewPager.setCurrentItem(mItems.indexOf(item));
                return;
            }
            // When measures are filled in and measure data exists, its first entry must name a
            // responsible person; later entries are not checked here.
            if (!TextUtils.isEmpty(item.RectificationMeasures) && !item.RectificationMeasuresData.isEmpty() && TextUtils.isEmpty(item.RectificationMeasuresData.get(0).RectificationPeople)) {
                ToastUtil.showMessage("当前整改负责人不能为空");
                viewPager.setCurrentItem(mItems.indexOf(item));
                return;
            }
            if (checkScores) {
                if (TextUtils.isEmpty(item.Score)) {
                    ToastUtil.showMessage("当前应得分不能为空");
                    viewPager.setCurrentItem(mItems.indexOf(item));
                    return;
                }
                if (TextUtils.isEmpty(item.RealScore)) {
                    ToastUtil.showMessage("当前实得分不能为空");
                    viewPager.setCurrentItem(mItems.indexOf(item));
                    return;
                }
                // Scores are compared as integers: a Score of "10" with a RealScore of "12" is
                // refused, while equal values pass.
                if (CommonUtil.getIntByString(item.RealScore) > CommonUtil.getIntByString(item.Score)) {
                    ToastUtil.showMessage("实得分不能大于应得分");
                    viewPager.setCurrentItem(mItems.indexOf(item));
                    return;
                }
            }

        }
        // After confirmation, a new record (empty Guid) goes to drawing principal signatures,
        // while an existing record goes straight to reviewing them.
        showOkCancelDialog("", "确认提交检查记录吗？", dialog -> {
            dialog.dismiss();
            if (TextUtils.isEmpty(mDetail.Guid)) {
                showSignDialog(1, false);
            } else {
                showManagerSignDialog(1);
            }
        });
    }


    /**
     * Opens the drawing dialog for type 1 (principal) or any other type (checker). Unless force is
     * set, any existing signature of that type, local or online, skips drawing and opens the
     * review dialog instead; force comes from the review dialog's add-more action.
     */
    private void showSignDialog(final int type, boolean force) {
        if (!force) {
            if (type == 1) {
                if (principalsAttachment != null && !principalsAttachment.isEmpty()) {
                    showManagerSignDialog(type);
                    return;
                }
                if (onlinePrincipalsAttachment != null && !onlinePrincipalsAttachment.isEmpty()) {
                    showManagerSignDialog(type);
                    return;
                }
            } else {
                if (checkerAttachment != null && !checkerAttachment.isEmpty()) {
                    showManagerSignDialog(type);
                    return;
                }
                if (onlineCheckerAttachment != null && !onlineCheckerAttachment.isEmpty()) {
                    showManagerSignDialog(type);
                    return;
                }
            }
        }
        // The drawing dialog gets the number of online signatures and a copy of the local paths,
        // so the field changes only when sign returns a list that replaces it.
        SignDialog signDialog = new SignDialog();
        if (type == 1) {
            signDialog.setSignList(type, onlinePrincipalsAttachment == null ? 0 : onlinePrincipalsAttachment.size(), principalsAttachment == null ? null : new ArrayList<>(principalsAttachment));
        } else {
            signDialog.setSignList(type, onlineCheckerAttachment == null ? 0 : onlineCheckerAttachment.size(), checkerAttachment == null ? null : new ArrayList<>(checkerAttachment));
        }
        signDialog.setSignListener(new SignDialog.SignListener() {
            @Override
            public void sign(int userType, List<String> list) {
                if (type == 1) {
                    principalsAttachment = list;
                } else {
                    checkerAttachment = list;
                }
                showManagerSignDialog(type);
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, which a plain commit would refuse with an exception.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(signDialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the collected signatures of one type; complete hands back the lists as edited in the
     * dialog, and they replace this activity's fields before the chosen action runs.
     */
    private void showManagerSignDialog(int type) {
        ShowSignDialog dialog = new ShowSignDialog();
        dialog.setType(type);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (type == 1) {
            dialog.setSignList(principalsAttachment);
            dialog.setOnlineSignList(onlinePrincipalsAttachment);
        } else {
            dialog.setSignList(checkerAttachment);
            dialog.setOnlineSignList(onlineCheckerAttachment);
        }
        dialog.setListener(new ShowSignDialog.ShowSignListener() {
            @Override
            public void complete(int action, List<String> list, List<AttachFile> onlineList) {
                if (type == 1) {
                    principalsAttachment = list;
                    onlinePrincipalsAttachment = onlineList;
                } else {
                    checkerAttachment = list;
                    onlineCheckerAttachment = onlineList;
                }
                // 0 继续添加 1提交
                if (action == 0) {
                    showSignDialog(type, true);
                } else if (action == 1) {
                    // Submitting type 1 uploads the local paths only when there are some and the
                    // network is up; the returned files are placed before the existing online
                    // ones, the local paths are cleared, and the merged list goes onto the record.
                    // Type 2 then starts the same way createCheck started type 1.
                    if (type == 1) {
                        if (principalsAttachment.size() > 0 && CommonUtil.isNetWorkAvailable(false)) {
                            showProgressDialog("提交数据中...");
                            NetworkUtil.bind("上传中...", getApi().uploadFiles(getUploadFile(principalsAttachment), "5"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(CreateCheckItemActivity.this) {
                                @Override
                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                    super.onSuccess(res);
                                    List<AttachFile> data = res.getData();
                                    if (data == null) {
                                        data = new ArrayList<>();
                                    }
                                    if (onlinePrincipalsAttachment != null) {
                                        data.addAll(onlinePrincipalsAttachment);
                                    }
                                    principalsAttachment.clear();
                                    onlinePrincipalsAttachment = data;
                                    mDetail.PrincipalsAttachment = onlinePrincipalsAttachment;
                                    if (TextUtils.isEmpty(mDetail.Guid)) {
                                        showSignDialog(2, false);
                                    } else {
                                        showManagerSignDialog(2);
                                    }
                                }
                            });
                        } else {
                            // Without an upload, the local paths stay in principalsAttachment so
                            // saveCheck can attach them to an offline record; the record gets only
                            // the online list, or an empty one if there is none.
                            mDetail.PrincipalsAttachment = onlineList == null ? new ArrayList<>() : onlineList;
                            if (TextUtils.isEmpty(mDetail.Guid)) {
                                showSignDialog(2, false);
                            } else {
                                showManagerSignDialog(2);
                            }
                        }
                    } else {
                        // The checker branch mirrors the principal one, but its last step is
                        // saveCheck, which ends the signature chain.
                        if (checkerAttachment.size() > 0 && CommonUtil.isNetWorkAvailable(false)) {
                            showProgressDialog("提交数据中...");
                            NetworkUtil.bind("上传中...", getApi().uploadFiles(getUploadFile(checkerAttachment), "5"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(CreateCheckItemActivity.this) {
                                @Override
                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                    super.onSuccess(res);
                                    List<AttachFile> data = res.getData();
                                    if (data == null) {
                                        data = new ArrayList<>();
                                    }
                                    if (onlineCheckerAttachment != null) {
                                        data.addAll(onlineCheckerAttachment);
                                    }
                                    checkerAttachment.clear();
                                    onlineCheckerAttachment = data;
                                    mDetail.CheckerAttachment = onlineCheckerAttachment;
                                    saveCheck();
                                }
                            });
                        } else {
                            mDetail.CheckerAttachment = onlineList == null ? new ArrayList<>() : onlineList;
                            saveCheck();
                        }
                    }
                }

            }
        });
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Wraps each local path in an AttachFile whose path and AttachmentFilename are both that path;
     * null or empty input gives an empty list, so callers can add the result without checks.
     */
    private List<AttachFile> getUploadFile(List<String> src) {
        List<AttachFile> files = new ArrayList<>();
        if (src != null && !src.isEmpty()) {
            for (String item : src) {
                AttachFile file = new AttachFile();
                file.path = item;
                file.AttachmentFilename = item;
                files.add(file);
            }
        }
        return files;
    }

    /** Takes the signatures that have no server copy out of the list and gives back their paths. */
    private static List<String> takeLocalSigns(List<AttachFile> signs) {
        List<String> paths = new ArrayList<>();
        if (signs != null) {
            // Loops over a copy so removing entries from signs during the loop does not break
            // iteration; signs itself is changed, and null input gives an empty list.
            for (AttachFile sign : new ArrayList<>(signs)) {
                if (sign.isLocal()) {
                    paths.add(sign.path);
                    signs.remove(sign);
                }
            }
        }
        return paths;
    }

    private void saveCheck() {
        // A task passed in links the record to that task through its id before saving.
        if (mTask != null) {
            mDetail.TaskDetailId = mTask.Id;
        }
        mDetail.Contents = mItems;
        // Only a new record with no network is kept on the device; an existing record (non-empty
        // Guid) always takes the server path, even offline.
        if (TextUtils.isEmpty(mDetail.Guid) && !CommonUtil.isNetWorkAvailable(false)) {
            // Signatures drawn offline stay local files; uploadLocalData sends them with the check.
            mDetail.PrincipalsAttachment.addAll(getUploadFile(principalsAttachment));
            mDetail.CheckerAttachment.addAll(getUploadFile(checkerAttachment));
            DBHelper.saveLocalItem(mDetail);
            EventBus.getDefault().post(new CheckDataRefreshEvent());
            ToastUtil.showMessage("您当前没有网络，保存到本地，请恢复网络后及时上传");
            // Closing the earlier creation screens takes the user back past the whole create flow.
            ActivityStack.getInstance().finishActivity(CreateCheckTitleActivity.class);
            ActivityStack.getInstance().finishActivity(ChooseCheckTemplateActivity.class);
            finish();
        } else {
            // A nonzero localCheckId marks a record saved offline earlier; it is sent through
            // CheckDetailActivity.uploadLocalData instead of createOrEditCheck.
            if (mDetail.localCheckId != 0) {
                CheckDetailActivity.uploadLocalData(this, mDetail);
            } else {
                // For an existing record, any item marked IsDelete 1 that still carries
                // rectification measures makes the user choose whether to generate the
                // rectification again, sent as UserMake 1 for yes and 0 for no; otherwise null
                // leaves UserMake as it is.
                boolean isShowConfirm = false;
                if (mDetail.Contents != null) {
                    for (CheckDataItem inspectionItem : mDetail.Contents) {
                        if (inspectionItem.IsDelete == 1 && !TextUtils.isEmpty(inspectionItem.RectificationMeasures)) {
                            isShowConfirm = true;
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(mDetail.Guid) && isShowConfirm) {
                    showOkCancelDialog("", "隐患整改已被删除，是否再次生成隐患整改？", "是", dialog -> {
                        createOrEditCheck(1);
                    }, "否", dialog -> {
                        createOrEditCheck(0);
                    });
                } else {
                    createOrEditCheck(null);
                }
            }
        }
    }

    /**
     * One API call serves both cases, labelled as creation when the Guid is empty and as an edit
     * otherwise. On success it refreshes check lists, closes the creation screens and any open
     * detail screen, opens the detail page for the Guid the server returned, refreshes tasks when
     * a task is attached, and finishes.
     */
    private void createOrEditCheck(Integer userMake) {
        if (userMake != null) {
            mDetail.UserMake = userMake;
        }

        NetworkUtil.bind(TextUtils.isEmpty(mDetail.Guid) ? "创建检查中..." : "修改检查中...", getApi().createCheck(mDetail), new ZYNetworkListener<CheckItem>(this) {
            @Override
            public void onSuccess(CheckItem checkItem) {
                super.onSuccess(checkItem);
                EventBus.getDefault().post(new CheckDataRefreshEvent());
                ToastUtil.showMessage(TextUtils.isEmpty(mDetail.Guid) ? "创建成功" : "修改成功");
                ActivityStack.getInstance().finishActivity(CreateCheckTitleActivity.class);
                ActivityStack.getInstance().finishActivity(ChooseCheckTemplateActivity.class);
                ActivityStack.getInstance().finishActivity(CheckDetailActivity.class);
                launchDetailPage(CheckDetailActivity.class, checkItem.Guid);
                if (mTask != null) {
                    EventBus.getDefault().post(new TaskDataRefreshEvent());
                }
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only on OK does the default back handling run,
        // dropping the unsaved edits.
        showOkCancelDialog("", "确认要放弃当前编辑吗？", new DialogClickListener() {

            @Override
            public void onClick(Dialog d) {
                d.dismiss();
                CreateCheckItemActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_check_item;
    }
}
