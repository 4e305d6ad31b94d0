/*
 * Shows a full-screen dialog for picking users from the offline user list, grouped by each user's
 * group names and filtered by a name search box. The static show methods create it and store the
 * title, the listener and optionally the selection count before adding it, so all three are in
 * place when onCreateView runs initView. initView loads the users once into allUserList, and every
 * later search rebuilds the groups from that list and hands them to the same adapter. On confirm,
 * the adapter's selected ids and names go to the listener; on either click the dialog closes.
 */
package com.calretor.ehscheck.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.ChooseUserAdapter;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.network.model.TotalResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChooseUserDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    TextView ivClear;
    @BindView(R.id.ll_search)
    View llSearch;

    private String title;
    private View rootView;
    private OnChooseUserListener mListener;

    private ChooseUserAdapter adapter;

    /** 选中人数 */
    private int selectCount = 999;
    private int type;
    /**
     * Full list loaded once in initView; every search filters this list, never the previous
     * result, so deleting characters widens the results again.
     */
    private List<CompositeData.User> allUserList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_choose_user, container, false);
        // Binding has to come before initView, which reads the bound views straight away.
        ButterKnife.bind(this, rootView);
        initView();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the window to fill the screen with a transparent background, so the layout's
        // own shadowView can catch taps outside the panel.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }


    }

    /**
     * Uses the title set before the dialog was shown; the first updateUserList call creates the
     * adapter because it is still null.
     */
    public void initView() {
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 显示搜索框
        llSearch.setVisibility(View.VISIBLE);
        
        // 加载所有用户数据
        allUserList = loadUserList();
        updateUserList(allUserList);
        setupSearchListener();

    }

    /**
     * 加载用户列表
     */
    private List<CompositeData.User> loadUserList() {
        // When selectCount is 1, only users whose EnterpriseId matches the stored current user are
        // kept; otherwise, including the default of 999, everyone is listed.
        List<CompositeData.User> allUsers = OfflineDataHelper.getUserList();

        List<CompositeData.User> selfEnterpriseUserList = new ArrayList<>();
        if (selectCount == 1) {
            //单选时只显示本企业人员
            TotalResponse.UserInfo userInfo = DBHelper.getUser();
            // With no stored user in single-select mode, nothing is added and the dialog lists no
            // one.
            if (userInfo != null) {
                for (CompositeData.User user : allUsers) {
                    if (user.EnterpriseId == userInfo.EnterpriseId) {
                        selfEnterpriseUserList.add(user);
                    }
                }
            }
        } else {
            selfEnterpriseUserList.addAll(allUsers);
        }
        return selfEnterpriseUserList;
    }

    /**
     * 更新用户列表（分组显示）
     */
    private void updateUserList(List<CompositeData.User> userList) {
        // 构建分组数据
        Map<String, List<CompositeData.User>> groupMap = new LinkedHashMap<>();

        for (CompositeData.User user : userList) {
            // 处理分组逻辑
            if (TextUtils.isEmpty(user.GroupName)) {
                // A user with an empty GroupName goes into one shared fallback group, created the
                // first time such a user appears.
                List<CompositeData.User> defaultDataList = groupMap.get("未分组");
                if (defaultDataList == null) {
                    defaultDataList = new ArrayList<>();
                    defaultDataList.add(user);
                    groupMap.put("未分组", defaultDataList);
                } else {
                    defaultDataList.add(user);
                }
                continue;
            }

            // A semicolon-separated GroupName puts the user in every named group, so "A;B" lists
            // the same user under both A and B.
            String[] groupArray = user.GroupName.split(";");
            for (String groupName : groupArray) {
                List<CompositeData.User> userDataList = groupMap.get(groupName);
                if (userDataList == null) {
                    userDataList = new ArrayList<>();
                    userDataList.add(user);
                    groupMap.put(groupName, userDataList);
                } else {
                    userDataList.add(user);
                }
            }
        }

        // 转换为 UserGroup 列表
        List<UserGroup> groupList = new ArrayList<>();
        // The LinkedHashMap keeps groups in the order each name was first seen in the user list.
        Set<Map.Entry<String, List<CompositeData.User>>> entrySet = groupMap.entrySet();
        for (Map.Entry<String, List<CompositeData.User>> entry : entrySet) {
            UserGroup userGroup = new UserGroup();
            userGroup.name = entry.getKey();
            userGroup.list = entry.getValue();
            groupList.add(userGroup);
        }

        // 更新适配器
        if (adapter == null) {
            // The adapter also receives selectCount, which governs how many users may be picked;
            // later updates only swap its data.
            adapter = new ChooseUserAdapter(groupList, selectCount);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(groupList);
        }
    }

    /**
     * 设置搜索监听器
     */
    private void setupSearchListener() {
        // 清除按钮点击事件
        ivClear.setOnClickListener(view -> {
            etSearch.setText("");
        });

        // 搜索文本变化监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty, which hides the clear
                // button and restores the full list.
                String searchText = editable.toString().trim();
                
                // 显示/隐藏清除按钮
                ivClear.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
                
                // 过滤用户列表
                filterUserList(searchText);
            }
        });
    }

    /**
     * 过滤用户列表
     */
    private void filterUserList(String searchText) {
        // Runs on every text change, including the change caused by the clear button setting the
        // text to empty.
        if (TextUtils.isEmpty(searchText)) {
            // 搜索框为空，显示所有用户
            updateUserList(allUserList);
        } else {
            // 根据搜索文本过滤用户（按名称搜索）
            List<CompositeData.User> filteredList = new ArrayList<>();
            // Both sides are lower-cased, so "li" matches "Li Lei"; users with an empty name never
            // match a non-empty search.
            String searchLower = searchText.toLowerCase();
            
            for (CompositeData.User user : allUserList) {
                String userName = user.getName();
                if (!TextUtils.isEmpty(userName) && userName.toLowerCase().contains(searchLower)) {
                    filteredList.add(user);
                }
            }
            
            // Passing the filtered users through updateUserList regroups them, so groups with no
            // matching users disappear.
            updateUserList(filteredList);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.shadowView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the confirm button reports a choice; a shadowView tap falls through and just
            // closes the dialog.
            case R.id.btn_confirm:
                if (mListener != null) {
                    // The listener gets the adapter's first element as the ids and the second as
                    // the names.
                    String[] ids = adapter.getSelectIds();
                    mListener.choose(ids[0], ids[1]);
                }
                break;
        }
        // Uses the state-loss-tolerant dismiss, matching the commitAllowingStateLoss used to show
        // the dialog.
        dismissAllowingStateLoss();
    }

    /**
     * Leaves selectCount at 999, so loadUserList keeps users from all enterprises.
     */
    public static void show(BaseActivity baseActivity, String titleStr, OnChooseUserListener listener) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        ChooseUserDialog dialog = new ChooseUserDialog();
        dialog.setTitle(titleStr);
        dialog.setListener(listener);
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * A selectCount of 1 also limits the list to the current user's enterprise.
     */
    public static void show(BaseActivity baseActivity, String titleStr, OnChooseUserListener listener, int selectCount) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        ChooseUserDialog dialog = new ChooseUserDialog();
        dialog.setTitle(titleStr);
        dialog.setListener(listener);
        dialog.setSelectCount(selectCount);
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    private void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    private void setListener(OnChooseUserListener listener) {
        mListener = listener;
    }

    /**
     * Receives the selected ids and names as the two strings taken from the adapter on confirm.
     */
    public interface OnChooseUserListener {

        void choose(String ids, String names);
    }

    /**
     * One entry handed to ChooseUserAdapter: a group name and the users under it, and a user may
     * appear in several entries.
     */
    public static class UserGroup {

        public String name;
        public List<CompositeData.User> list;
    }

}
