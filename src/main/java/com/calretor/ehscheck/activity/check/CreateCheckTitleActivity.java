/*
 * Collects the header of a check record before the user moves on to entering check items: name,
 * date, place, responsible person, leader, members and remark. onCreate fills the form from up to
 * three intent extras (template, saved detail, task). Only after that does it register text
 * watchers, so later edits drive place lookups, leader copying and name suggestions fetched from
 * the server. Pressing next validates the name and date, copies the form into a CheckItem and
 * opens CreateCheckItemActivity. Unless the screen is in local mode or offline, the server must
 * first accept the record as not a duplicate. OfflineDataHelper.clearPlaceSelect runs when the
 * screen is destroyed.
 */
package com.calretor.ehscheck.activity.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AnjiTextWatch;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.ClearEditText;
import com.calretor.ehscheck.widget.dropmenu.BaseItem;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateCheckTitleActivity extends ToolBarActivity {

    @BindView(R.id.etCheckTempName)
    BLTextView etCheckTempName;
    @BindView(R.id.etCheckName)
    BLEditText etCheckName;
    @BindView(R.id.tvCheckDate)
    BLTextView tvCheckDate;
    @BindView(R.id.etCheckPlace)
    BLEditText etCheckPlace;
    @BindView(R.id.etCheckPerson)
    ClearEditText etCheckPerson;
    @BindView(R.id.etCheckLeader)
    TextView etCheckLeader;
    @BindView(R.id.etCheckMember)
    TextView etCheckMember;
    @BindView(R.id.etRemark)
    BLEditText etRemark;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.tvTaskTip)
    TextView tvTaskTip;
    @BindView(R.id.tv_check_place_tip)
    TextView tvCheckPlaceTip;
    @BindView(R.id.lv_auto_fill_check_name)
    ListView lvAutoFillCheckName;
    @BindView(R.id.fl_pop)
    FrameLayout flPop;
    @BindView(R.id.btnCheckPlace)
    View btnCheckPlace;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btn_clear_name)
    ImageView btnClearName;
    /**
     * The saved record being edited, or null for a new one until next creates it; it is passed on
     * as the "detail" extra.
     */
    private CheckItem mDetail;
    private TaskItem mTask;
    /**
     * The template from the previous screen or, for an edited record, the one found by its
     * TemplateId; it stays null for a random check.
     */
    private CompositeData.Template mTemplate;
    /**
     * When true, the next step opens in local mode even if the network is available.
     */
    private boolean isLocalMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDefaultBar("基本信息");

        isLocalMode = getIntent().getBooleanExtra("isLocalMode", false);
        if (getIntent().hasExtra("template")) {
            mTemplate = (CompositeData.Template) getIntent().getSerializableExtra("template");
            if (mTemplate != null) {
                // The title joins template and sub-template with a dash only when a sub-template
                // exists. For example, "Fire" and "Kitchen" give "Fire—Kitchen", and the check
                // name becomes that text, an underscore and the formatted current date.
                etCheckTempName.setText(mTemplate.TemplateName + (TextUtils.isEmpty(mTemplate.SubTemplateName)?"":"—" + mTemplate.SubTemplateName));
                etCheckName.setText(etCheckTempName.getText().toString() + "_" + CommonUtil.formatTitleDate(new Date()));
                etCheckPlace.setText(mTemplate.CheckPlace);
                OfflineDataHelper.selectPlace(mTemplate.CheckPlace, etCheckPerson, etCheckLeader, true);
            }
        }
        if (getIntent().hasExtra("detail")) {
            mDetail = (CheckItem) getIntent().getSerializableExtra("detail");
            // Looks the template up by id among the no-task templates. If none matches, mTemplate
            // keeps any value set from the template extra.
            List<CompositeData.Template> templateList = OfflineDataHelper.getNoTaskTemplateList();
            for (CompositeData.Template item : templateList) {
                if (mDetail.TemplateId == item.Id) {
                    mTemplate = item;
                    break;
                }
            }

            etCheckName.setText(mDetail.Name);
            tvCheckDate.setText(mDetail.CheckDate);
            etCheckPlace.setText(mDetail.CheckPlace);
            // The place id is kept in the tag, so validCheckUnique can read it back as
            // CheckPlaceId.
            etCheckPlace.setTag(mDetail.CheckPlaceId);
            etCheckPerson.setText(mDetail.CheckPerson);
            etCheckLeader.setText(mDetail.Principals);
            etCheckMember.setText(mDetail.Checker);
            etRemark.setText(mDetail.Memo);
            if (mDetail != null && !TextUtils.isEmpty(mDetail.SubName)) {
                etCheckTempName.setText(mDetail.SubName);
            }
        } else {
            // A new record defaults to now. The Date object is stored in the tag alongside the
            // shown text.
            Date date = new Date();
            tvCheckDate.setText(CommonUtil.formatDate(date));
            tvCheckDate.setTag(date);
        }
        // This runs after both extras are applied, so it decides the final title. With no SubName
        // but a known template, a new record's check name is rebuilt from the template and the
        // current date; an edited record keeps its saved name.
        if (mDetail != null && !TextUtils.isEmpty(mDetail.SubName)) {
            etCheckTempName.setText(mDetail.SubName);
        }else if (mTemplate != null) {
            etCheckTempName.setText(mTemplate.TemplateName + (TextUtils.isEmpty(mTemplate.SubTemplateName)?"":"—" + mTemplate.SubTemplateName));
            if (mDetail == null) {
                etCheckName.setText(etCheckTempName.getText().toString() + "_" + CommonUtil.formatTitleDate(new Date()));
            }
        } else {
            // With no sub-name and no template, this is a random check: the title is fixed, and
            // when a user is logged in the leader defaults to that user's name.
            etCheckTempName.setText("随机检查");
            if (DBHelper.getUser() != null) {
                etCheckLeader.setText(DBHelper.getUser().UserName);
            }
        }
        // A task fixes the place. Its place is shown, the person and leader fields are emptied and
        // refilled from that place, and both the place field and the place picker are disabled.
        if (getIntent().hasExtra("task")) {
            mTask = (TaskItem) getIntent().getSerializableExtra("task");
            tvCheckPlaceTip.setVisibility(View.GONE);
            tvTaskTip.setVisibility(View.VISIBLE);
            tvTaskName.setVisibility(View.VISIBLE);
            tvTaskName.setText(mTask.TaskContent);
            etCheckPlace.setHint("");
            etCheckPlace.setText(mTask.CheckPlace);
            etCheckPerson.setText(null);
            etCheckLeader.setText(null);
            OfflineDataHelper.selectPlace(mTask.CheckPlace, etCheckPerson, etCheckLeader, true);
            btnCheckPlace.setVisibility(View.GONE);
            etCheckPlace.setEnabled(false);
            btnCheckPlace.setEnabled(false);
        } else if (mDetail != null && mDetail.TaskDetailId > 0) {
            tvCheckPlaceTip.setVisibility(View.GONE);
            tvTaskTip.setVisibility(View.VISIBLE);
            tvTaskName.setVisibility(View.VISIBLE);
            tvTaskName.setText(mDetail.TaskName);
            etCheckPlace.setHint("");
            btnCheckPlace.setVisibility(View.GONE);
            etCheckPlace.setEnabled(false);
            btnCheckPlace.setEnabled(false);
        }
        //如果检查地点有值，要根据地址匹配责任人，负责人信息
        OfflineDataHelper.selectPlace(etCheckPlace.getText().toString(), etCheckPerson, null, false);

        // Set here by hand because the watcher below is added only afterwards. All the setText
        // calls above run before any watcher exists, so filling the form fires no place lookups,
        // leader copies or name requests.
        btnClearName.setVisibility(TextUtils.isEmpty(etCheckName.getText().toString()) ? View.GONE : View.VISIBLE);
        etCheckName.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                btnClearName.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                checkCheckName(s.toString());
            }
        });
        etCheckPlace.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Full-width semicolons become ASCII ones before the place lookup; for example,
                // "A；B" becomes "A;B".
                String keyword = s.toString().replace("；", ";");
                OfflineDataHelper.paddingDataForPlace(keyword, etCheckPlace, etCheckPerson, etCheckLeader, false);
            }
        });
        // Clearing the person field sets a flag, so the text change it causes does not copy an
        // empty value into the leader field.
        etCheckPerson.setListener(new ClearEditText.OnClearListener() {
            @Override
            public void clear(String keyword) {
                clearCheckPerson = true;
            }
        });
        etCheckPerson.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The flag skips exactly one change and then resets. Every other edit copies the
                // person text into the leader field.
                if (clearCheckPerson) {
                    clearCheckPerson = false;
                } else {
                    etCheckLeader.setText(s.toString());
                }
            }
        });
    }

    /**
     * The date field opens a time picker, and the place button opens a picker that writes into the
     * place field. Cancel goes through the confirm dialog, and a tap on the popup's backdrop
     * closes the suggestion list.
     */
    @OnClick({R.id.btnCancel, R.id.btnNext, R.id.btnCheckPlace, R.id.tvCheckDate, R.id.btn_clear_name, R.id.fl_pop})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvCheckDate:
                OfflineDataHelper.showTimeWindows(this, tvCheckDate);
                break;
            case R.id.btnCheckPlace:
                OfflineDataHelper.showPlaceWindows(this, false, s -> etCheckPlace.setText(s));
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnNext:
                validCheckUnique();
                break;
            case R.id.btn_clear_name:
                etCheckName.setText("");
                break;
            case R.id.fl_pop:
                closePopwindows();
                break;
        }
    }

    /**
     * Stops at the first problem with a toast, so nothing is sent until the name and date are
     * valid. It fills mDetail in place, creating it if needed, so the next screen receives that
     * same object with the form's values.
     */
    private void validCheckUnique() {
        String checkName = etCheckName.getText().toString();
        if (TextUtils.isEmpty(checkName)) {
            ToastUtil.showMessage("请输入检查名称");
            etCheckName.requestFocus();
            return;
        }
        // This second check catches names made only of whitespace, which pass the first test.
        checkName = checkName.trim();
        if (TextUtils.isEmpty(checkName)) {
            ToastUtil.showMessage("请输入检查名称");
            etCheckName.requestFocus();
            return;
        }
        // 名称不能以“-序号”结尾
        if (checkName.contains("-")) {
            // The text after the last hyphen must not be an integer. "Site-3" splits into "Site"
            // and "3" and is rejected; "Site-A" fails to parse and passes; "Site-" splits into one
            // piece and passes.
            String[] nums = checkName.split("-");
            if (nums.length > 1) {
                try {
                    Integer.parseInt(nums[nums.length - 1]);
                    ToastUtil.showMessage("检查名称格式不能为（检查名称-序号）");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        final String newTitle = checkName;
        String checkDate = tvCheckDate.getText().toString();
        if (TextUtils.isEmpty(checkDate)) {
            ToastUtil.showMessage("请选择检查日期");
            return;
        }
        if (mDetail == null) {
            mDetail = new CheckItem();
        }
        // Without a template, TemplateId keeps whatever value mDetail already holds.
        if (mTemplate != null) {
            mDetail.TemplateId = mTemplate.Id;
        }
        mDetail.Name = newTitle;
        mDetail.CheckDate = checkDate;
        // Reads back the place field's tag, which onCreate sets from a saved record.
        mDetail.CheckPlaceId = CommonUtil.getViewTagStringValue(etCheckPlace);
        mDetail.CheckPlace = etCheckPlace.getText().toString();
        mDetail.CheckPerson = etCheckPerson.getText().toString();
        mDetail.Principals = etCheckLeader.getText().toString();
        mDetail.Checker = etCheckMember.getText().toString();
        mDetail.Memo = etRemark.getText().toString();
        // In local mode or with no network, the duplicate check is skipped and the item screen
        // opens in local mode. Otherwise the server check must succeed before the item screen
        // opens with local mode off.
        if (isLocalMode || !CommonUtil.isNetWorkAvailable(false)) {
            launchByRightToLeftAnim(new Intent(this, CreateCheckItemActivity.class)
                    .putExtra("template", mTemplate)
                    .putExtra("detail", mDetail)
                    .putExtra("task", mTask)
                    .putExtra("isLocalMode", true));

        } else {
            // Sends the record's Guid, name, SubName and date. For a new record, Guid and SubName
            // are whatever a fresh CheckItem holds.
            NetworkUtil.bind("验证检查记录是否重复中...", getApi().validCheckUnique(mDetail.Guid, newTitle, mDetail.SubName, checkDate), new ZYNetworkListener<Object>(this) {
                @Override
                public void onSuccess(Object s) {
                    super.onSuccess(s);
                    launchByRightToLeftAnim(new Intent(CreateCheckTitleActivity.this, CreateCheckItemActivity.class)
                            .putExtra("template", mTemplate)
                            .putExtra("detail", mDetail)
                            .putExtra("task", mTask)
                            .putExtra("isLocalMode", false));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The screen is left only after the user confirms; closing the dialog any other way keeps
        // the form.
        showOkCancelDialog("", "确认要放弃当前编辑吗？", dialogInterface -> {
            dialogInterface.dismiss();
            CreateCheckTitleActivity.super.onBackPressed();
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_check_title;
    }

    //------------------------------------------------------------------------------------------------------------

    private String oldText;
    private boolean clearCheckPerson;

    /**
     * The place state in OfflineDataHelper is cleared after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OfflineDataHelper.clearPlaceSelect();
    }


    /**
     * Shows the popup container and gives the list a fresh adapter each time.
     */
    private void showPopupWindow(List<? extends BaseItem> dataSourceList) {
        flPop.setVisibility(View.VISIBLE);
        lvAutoFillCheckName.setAdapter(new DropMenuAdapter(this, dataSourceList));
    }


    /**
     * 关闭浮窗（下拉菜单）
     */
    public void closePopwindows() {
        if (null != flPop && flPop.getVisibility() == View.VISIBLE) {
            flPop.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every change to the name. An empty name closes the popup without a request.
     * Otherwise the popup opens only when at least one returned name differs from the typed text,
     * so a reply holding only an exact match keeps it closed.
     */
    public void checkCheckName(String checkName) {
        if (TextUtils.isEmpty(checkName)) {
            closePopwindows();
            return;
        }
        NetworkUtil.bind(getApi().getMngSafetyInspectName(checkName), new ZYNetworkListener<BaseArrayRes<TotalResponse.SafeInspectName>>() {
            @Override
            public void onSuccess(BaseArrayRes<TotalResponse.SafeInspectName> res) {
                super.onSuccess(res);
                if (res == null || res.getData() == null || res.getData().isEmpty()) {
                    closePopwindows();
                    return;
                }
                List<TotalResponse.SafeInspectName> result = new ArrayList<>();
                for (TotalResponse.SafeInspectName item : res.getData()) {
                    if (!TextUtils.equals(item.getBaseItemTitle(), checkName)) {
                        result.add(item);
                    }
                }
                if (!result.isEmpty()) {
                    showPopupWindow(res.getData());
                } else {
                    closePopwindows();
                }
            }
        });
    }

    /**
     * 自定义Adapter
     */
    public class DropMenuAdapter extends BaseAdapter {
        Context context;
        List<? extends BaseItem> dataSourceList;

        public DropMenuAdapter(Context context, List<? extends BaseItem> dataSourceList) {
            this.context = context;
            this.dataSourceList = dataSourceList;
        }

        @Override
        public int getCount() {
            return dataSourceList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataSourceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        /**
         * Rows are recycled through the holder stored in the view's tag. The click listener is set
         * on every bind because a recycled row can show a different position. Choosing a row
         * closes the popup and puts its title in the name field, which fires the name watcher and
         * a new suggestion request; if that request returns only the chosen title, the popup stays
         * closed.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.dropmenu_listview_item, null);
                holder.tvName = convertView.findViewById(R.id.droupemu_listview_item_tv);
                holder.ivIcoMake = convertView.findViewById(R.id.droupemu_listview_item_iv_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(dataSourceList.get(position).getBaseItemTitle());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePopwindows();
                    etCheckName.setText(dataSourceList.get(position).getBaseItemTitle());
                }
            });
            return convertView;
        }
    }

    /**
     * Holds a row's looked-up views, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tvName;
        ImageView ivIcoMake;
    }
}
