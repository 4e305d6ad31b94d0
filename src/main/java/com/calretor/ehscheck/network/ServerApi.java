/*
 * Wraps the BaseApi endpoints for login, checks, rectification items, acceptance and tracking
 * records, messages, permissions, updates and file uploads. Most methods build a request object or
 * a paging filter map, call the matching BaseApi method, map the response through HttpResultFunc
 * for a single object or HttpArrayResultFunc for a list, and compose with RxSchedulers.io_main().
 * A few methods set subscribeOn and observeOn themselves. Methods that return a retrofit2.Call
 * hand back an unexecuted call, so the caller chooses when to run it with execute() or enqueue().
 * The only shared state is the BaseApi passed to the constructor, which every method uses directly
 * or through uploadFiles.
 */
package com.calretor.ehscheck.network;

import android.text.TextUtils;

import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AcceptRectItem;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.AuthorizeInfo;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.KeepTrackRectItem;
import com.calretor.ehscheck.model.MessageItem;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.model.TemplateTaskData;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.bean.BaseRes;
import com.calretor.ehscheck.network.model.TotalRequest;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.transform.HttpArrayResultFunc;
import com.calretor.ehscheck.network.transform.HttpResultFunc;
import com.calretor.ehscheck.network.transform.RxSchedulers;
import com.calretor.ehscheck.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 封装请求
 */
public class ServerApi {
    /**
     * Endpoint interface that every request goes through; it is set once in the constructor and
     * never reassigned.
     */
    private BaseApi baseApi;
    private int defaultPageSize = 10;

    /***************************  接口 ***************************/
    public ServerApi(BaseApi api) {
        // No null check is made here, so a null api only fails on the first request method called.
        this.baseApi = api;
    }

    /** 登录登出 **/
    public Observable<TotalResponse.LoginAuth> login(String userName, String pwd) {
        // Along with the credentials, sends the literal "0", the device model and the app version
        // name read from the application instance; refreshToken sends the same three extra values.
        return baseApi.login(userName, pwd, "0", CommonUtil.getModel(), CommonUtil.getVersionName(SafeCheckApplication.getInstance()))
                .map(new HttpResultFunc<TotalResponse.LoginAuth>())
                .compose(RxSchedulers.<TotalResponse.LoginAuth>io_main());
    }

    /**
     * Unlike login, the result is typed as Object, so callers only learn whether the call
     * succeeded or failed.
     */
    public Observable<Object> logout() {
        return baseApi.logout()
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * Returns the raw Call without mapping or scheduling, so the caller must run it and inspect
     * the BaseRes wrapper itself.
     */
    public Call<BaseRes<TotalResponse.LoginAuth>> refreshToken(String refreshToken) {
        return baseApi.refreshToken(refreshToken, "0", CommonUtil.getModel(), CommonUtil.getVersionName(SafeCheckApplication.getInstance()));
    }

    /**
     * Both subscription and observation stay on the io scheduler, so a subscriber's callbacks do
     * not run on the main thread and must not touch views directly.
     */
    public Observable<Object> disabledUse() {
        return baseApi.disabledUse()
                .map(new HttpResultFunc<>(true))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * 获取离线配置数据详情
     */
    public Observable<CompositeData> getCompositeData() {
        // Sends the locally stored offline data version from OfflineDataHelper and, like
        // disabledUse, delivers results on the io scheduler, which suits writing the returned data
        // to storage.
        return baseApi.getCompositeData(OfflineDataHelper.getCurrentVersion())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * 获取离线配置对应版本信息
     */
    public Observable<CompositeData> getCompositeVersion() {
        // Sends the same current version as getCompositeData but delivers the result on the
        // Android main thread, so a subscriber can update the UI directly.
        return baseApi.getCompositeVersion(OfflineDataHelper.getCurrentVersion())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 离线配置单个对象获取
     */

    public Observable<ResponseBody> getSingleCompositeData(CompositeData.SingleCompositeDataVersion version) {
        // No result mapping is applied, so the subscriber receives the raw OkHttp ResponseBody on
        // the main thread and is responsible for reading and closing it.
        return baseApi.getSingleCompositeData(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseArrayRes<TaskItem>> getTaskList(int curPage, Map<String, Object>
            params) {
        // Starts from the paging entries for curPage; with null or empty params only these entries
        // are sent.
        Map<String, Object> filterMap = TotalRequest.getPageData(curPage);
        // putAll replaces any paging entry whose key also appears in params, so a caller can
        // override a paging value by passing the same key.
        if (null != params && !params.isEmpty()) {
            filterMap.putAll(params);
        }
        return baseApi.getTaskList(filterMap)
                .map(new HttpArrayResultFunc<TaskItem>())
                .compose(RxSchedulers.<BaseArrayRes<TaskItem>>io_main());
    }

    public Observable<TaskItem> getTaskDetail(String id) {
        // Only the id is wrapped into the request; getTaskDetailId wraps the id the same way but
        // calls a different endpoint that returns TemplateTaskData.
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getTaskDetail(request)
                .map(new HttpResultFunc<TaskItem>())
                .compose(RxSchedulers.<TaskItem>io_main());
    }

    public Observable<TemplateTaskData> getTaskDetailId(String id) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getTaskDetailId(request)
                .map(new HttpResultFunc<TemplateTaskData>())
                .compose(RxSchedulers.<TemplateTaskData>io_main());
    }

    public Observable<BaseArrayRes<CheckItem>> getCheckList(int curPage, Map<String, Object>
            params) {
        // Same paging merge as getTaskList: curPage entries first, then any non-empty params on
        // top.
        Map<String, Object> filterMap = TotalRequest.getPageData(curPage);
        if (null != params && !params.isEmpty()) {
            filterMap.putAll(params);
        }
        return baseApi.getCheckList(filterMap)
                .map(new HttpArrayResultFunc<CheckItem>())
                .compose(RxSchedulers.<BaseArrayRes<CheckItem>>io_main());
    }

    public Observable<CheckItem> getCheckDetail(String id) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getCheckDetail(request)
                .map(new HttpResultFunc<CheckItem>())
                .compose(RxSchedulers.<CheckItem>io_main());
    }

    public Observable<CheckItem> createCheck(CheckItem checkItem) {
        // TextUtils.isEmpty is true for both null and "", so an item with no Guid goes to
        // createCheck and any item with a Guid goes to editCheck; both branches map and schedule
        // the same way.
        if (TextUtils.isEmpty(checkItem.Guid)) {//新增
            return baseApi.createCheck(checkItem)
                    .map(new HttpResultFunc<CheckItem>(true))
                    .compose(RxSchedulers.<CheckItem>io_main());
        } else {//修改
            return baseApi.editCheck(checkItem)
                    .map(new HttpResultFunc<CheckItem>(true))
                    .compose(RxSchedulers.<CheckItem>io_main());
        }
    }

    /**
     * Always sends to the create endpoint whatever the Guid is, and returns an unexecuted Call for
     * the caller to run.
     */
    public Call<BaseRes<CheckItem>> createCheckQueue(CheckItem checkItem) {
        return baseApi.createCheckQueue(checkItem);
    }

    /**
     * 验证检查名是否唯一
     *
     * @param key        """"：新增检查； id：修改检查
     */
    public Observable<Object> validCheckUnique(String key, String checkName, String
            checkSubName, String dateTime) {
        // Copies the four arguments into the request fields Key, CheckName, CheckSubName and
        // CheckDate, with dateTime stored as CheckDate.
        TotalRequest.ValidCheckUnique validCheckUnique = new TotalRequest.ValidCheckUnique();
        validCheckUnique.Key = key;
        validCheckUnique.CheckName = checkName;
        validCheckUnique.CheckSubName = checkSubName;
        validCheckUnique.CheckDate = dateTime;
        return baseApi.validCheckUnique(validCheckUnique)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * Builds the same request as validCheckUnique but returns an unexecuted Call with no mapping
     * or scheduling.
     */
    public Call<BaseRes<Object>> validCheckUniqueQueue(String key, String checkName, String
            checkSubName, String dateTime) {
        TotalRequest.ValidCheckUnique validCheckUnique = new TotalRequest.ValidCheckUnique();
        validCheckUnique.Key = key;
        validCheckUnique.CheckName = checkName;
        validCheckUnique.CheckSubName = checkSubName;
        validCheckUnique.CheckDate = dateTime;
        return baseApi.validCheckUniqueQueue(validCheckUnique);
    }

    /**
     * 获取整改单列表
     * isMineCreate: 待提交
     * isMineLaunch：待我审批/审核待审批
     * isMineCharge：待执行/审核待执行
     * isMineRelated：待验证
     */
    public Observable<BaseArrayRes<RectItem>> getRectList(int curPage, Map<String, Object>
            params) {
        // Same paging merge as the other list methods; the filter flags listed above go into
        // params.
        Map<String, Object> filterMap = TotalRequest.getPageData(curPage);
        if (null != params && !params.isEmpty()) {
            filterMap.putAll(params);
        }
        return baseApi.getRectList(filterMap)
                .map(new HttpArrayResultFunc<RectItem>())
                .compose(RxSchedulers.<BaseArrayRes<RectItem>>io_main());
    }

    public Observable<RectItem> getRectDetail(String id) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getRectDetail(request)
                .map(new HttpResultFunc<RectItem>())
                .compose(RxSchedulers.<RectItem>io_main());
    }

    public Observable<Object> editRectDetail(RectItem rectItem) {
        return baseApi.editRectDetail(rectItem)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 待接收的验收信息列表
     */
    public Observable<BaseArrayRes<AcceptRectItem>> getAcceptRectList(String id) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getAcceptRectList(request)
                .map(new HttpArrayResultFunc<AcceptRectItem>())
                .compose(RxSchedulers.<BaseArrayRes<AcceptRectItem>>io_main());
    }

    public Observable<Object> addAcceptRect(AcceptRectItem acceptRectItem) {
        return baseApi.addAcceptRect(acceptRectItem)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> editAcceptRect(AcceptRectItem acceptRectItem) {
        return baseApi.editAcceptRect(acceptRectItem)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> deleteAcceptRect(AcceptRectItem acceptRectItem) {
        // Only the item's Id is sent, so the rest of the item is ignored, and a null item throws
        // before any request is made.
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(acceptRectItem.Id);
        return baseApi.deleteAcceptRect(request)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> submitAccept(String detailGuid) {
        // Wraps the detail guid in its own request type rather than DetailRequest.
        TotalRequest.SubmitAcceptRequest request = new TotalRequest.SubmitAcceptRequest(detailGuid);
        return baseApi.submitAccept(request)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 跟踪复查数据
     */
    public Observable<BaseArrayRes<KeepTrackRectItem>> getKeepTrackRectList(String
                                                                                    rectificationId) {
        // The rectification id is sent in a DetailRequest, the same wrapper the detail endpoints
        // use for their ids.
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(rectificationId);
        return baseApi.getKeepTrackRectList(request)
                .map(new HttpArrayResultFunc<KeepTrackRectItem>())
                .compose(RxSchedulers.<BaseArrayRes<KeepTrackRectItem>>io_main());
    }

    /**
     * 跟踪复查保存
     *
     * @return 跟踪复查保存
     */
    public Observable<Object> editTrackData(long rectificationId, String frequency, String
            dateStrs) {
        // Fills the tracking request: the long id goes to RectificationId, frequency to
        // TrackFrequency and dateStrs to OtherDates exactly as given, without parsing or checks.
        TotalRequest.EditKeepTrackData editKeepTrackData = new TotalRequest.EditKeepTrackData();
        editKeepTrackData.RectificationId = rectificationId;
        editKeepTrackData.TrackFrequency = frequency;
        editKeepTrackData.OtherDates = dateStrs;
        return baseApi.editTrackData(editKeepTrackData)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> addKeepTrackRect(KeepTrackRectItem keepTrackRectItem) {
        return baseApi.addKeepTrackRect(keepTrackRectItem)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> editKeepTrackRect(KeepTrackRectItem keepTrackRectItem) {
        return baseApi.editKeepTrackRect(keepTrackRectItem)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    public Observable<Object> deleteKeepTrackRect(KeepTrackRectItem keepTrackRectItem) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(keepTrackRectItem.Id);
        return baseApi.deleteKeepTrackRect(request)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 消息 请求
     */
    public Observable<TotalResponse.MessageCount> getMessageCount() {
        // Passes a new bare Object with no fields as the argument; getMessages, getAuthInfo and
        // getLoginUserInfo call their endpoints the same way.
        return baseApi.getMessageCount(new Object())
                .map(new HttpResultFunc<TotalResponse.MessageCount>())
                .compose(RxSchedulers.<TotalResponse.MessageCount>io_main());
    }

    public Observable<BaseArrayRes<MessageItem>> getMessages() {
        return baseApi.getMessages(new Object())
                .map(new HttpArrayResultFunc<MessageItem>())
                .compose(RxSchedulers.<BaseArrayRes<MessageItem>>io_main());
    }

    /**
     * 清空消息列表
     *
     * @param key 消息编号 (不设置时是全部清空)
     * @return 清空消息列表
     */
    public Observable<Object> clearMessage(String key) {
        // A fresh request is created on each call, so no key is carried over from an earlier call.
        TotalRequest.ReadMessageRequest request = new TotalRequest.ReadMessageRequest();
        // With a null or empty key the key field is left unset, which clears every message;
        // otherwise only the message with that number is cleared.
        if (!TextUtils.isEmpty(key)) {
            request.key = key;
        }
        return baseApi.clearMessage(request)
                .map(new HttpResultFunc<>(true))
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 获取权限配置信息
     */
    public Observable<AuthorizeInfo> getAuthInfo() {
        // Unlike the other detail lookups, this result is mapped with HttpResultFunc constructed
        // with true.
        return baseApi.getAuthInfo(new Object())
                .map(new HttpResultFunc<AuthorizeInfo>(true))
                .compose(RxSchedulers.<AuthorizeInfo>io_main());
    }

    public Observable<BaseArrayRes<RectAuditItem>> getManualAuditList(int curPage, Map<String,
            Object> params) {
        // Same paging merge as the other list methods; getManualList below builds its map
        // identically but calls a different endpoint.
        Map<String, Object> filterMap = TotalRequest.getPageData(curPage);
        if (null != params && !params.isEmpty()) {
            filterMap.putAll(params);
        }
        return baseApi.getManualAuditList(filterMap)
                .map(new HttpArrayResultFunc<RectAuditItem>())
                .compose(RxSchedulers.<BaseArrayRes<RectAuditItem>>io_main());
    }

    public Observable<BaseArrayRes<RectAuditItem>> getManualList(int curPage, Map<String, Object> params) {
        Map<String, Object> filterMap = TotalRequest.getPageData(curPage);
        if (null != params && !params.isEmpty()) {
            filterMap.putAll(params);
        }
        return baseApi.getManualList(filterMap)
                .map(new HttpArrayResultFunc<RectAuditItem>())
                .compose(RxSchedulers.<BaseArrayRes<RectAuditItem>>io_main());
    }

    /**
     * 整改措施详情列表
     *
     * @return 整改措施详情列表
     */
    public Observable<BaseArrayRes<TotalResponse.MeasureSelectData>>
    getRectificationMeasuresSelectData(TotalRequest.RequestMeasureSelect model) {
        // The caller supplies the complete request model, so no paging entries are added here.
        return baseApi.getRectificationMeasuresSelectData(model)
                .map(new HttpArrayResultFunc<TotalResponse.MeasureSelectData>())
                .compose(RxSchedulers.<BaseArrayRes<TotalResponse.MeasureSelectData>>io_main());
    }

    /**
     * 整改措施打开的详情
     *
     * @return 整改措施打开的详情
     */
    public Observable<RectAuditItem> getRectificationManualDetail(String id) {
        TotalRequest.DetailRequest request = new TotalRequest.DetailRequest(id);
        return baseApi.getRectificationManualDetail(request)
                .map(new HttpResultFunc<RectAuditItem>())
                .compose(RxSchedulers.<RectAuditItem>io_main());
    }

    /**
     * 整改措施通过或者不通过
     */
    public Observable<RectAuditItem> auditManualData(TotalRequest.ApprovalRectRequest request) {
        return baseApi.auditManualData(request)
                .map(new HttpResultFunc<RectAuditItem>())
                .compose(RxSchedulers.<RectAuditItem>io_main());
    }

    /**
     * 整改措施编辑
     *
     * @return 整改措施编辑
     */
    public Observable<RectAuditItem> editRectificationManual(RectAuditItem
                                                                     rectificationVerifyModel) {
        return baseApi.editRectificationManual(rectificationVerifyModel)
                .map(new HttpResultFunc<RectAuditItem>())
                .compose(RxSchedulers.<RectAuditItem>io_main());
    }

    /**
     * @return 获取登录人资料
     */
    public Observable<TotalResponse.GetUserInfo> getLoginUserInfo() {
        return baseApi.getLoginUserInfo(new Object())
                .map(new HttpResultFunc<TotalResponse.GetUserInfo>())
                .compose(RxSchedulers.<TotalResponse.GetUserInfo>io_main());
    }

    /**
     * 获取升级版本
     */
    public Observable<TotalResponse.VersionData> queryValidationUpdate() {
        // The only filter sent is notificationType with the fixed string "3".
        HashMap<String, Object> map = new HashMap<>();
        map.put("notificationType", "3");
        return baseApi.queryValidationUpdate(map)
                .map(new HttpResultFunc<TotalResponse.VersionData>())
                .compose(RxSchedulers.<TotalResponse.VersionData>io_main());
    }

    /**
     * 获取岗位检查项目
     */
    public Observable<BaseArrayRes<TotalResponse.SafeInspectName>> getMngSafetyInspectName(String
                                                                                                   name) {
        // The name is sent under the key "Name" exactly as given, including null or empty values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Name", name);
        return baseApi.getMngSafetyInspectName(map)
                .map(new HttpArrayResultFunc<TotalResponse.SafeInspectName>())
                .compose(RxSchedulers.<BaseArrayRes<TotalResponse.SafeInspectName>>io_main());
    }


    /**
     * 上传单个附件
     */
    public Observable<BaseArrayRes<AttachFile>> uploadFile(AttachFile attachFile, String type) {
        // Wraps the single file in a one-element list so uploads share one path; the result is
        // still a list.
        List<AttachFile> attachFiles = new ArrayList<>();
        attachFiles.add(attachFile);
        // For example, one file at a path ending in photo.jpg becomes one Fdata part named
        // photo.jpg plus the FileType field.
        return uploadFiles(attachFiles, type);
    }

    /**
     * 上传多个附件
     */
    public Observable<BaseArrayRes<AttachFile>> uploadFiles(List<AttachFile> attachFiles, String
            type) {
        // One part is built per attachment, in list order; an empty list sends no file parts but
        // still sends FileType.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (AttachFile attachFile : attachFiles) {
            File file = new File(attachFile.path);
            // OkHttp's file body reads the file when the request is written, so a missing or
            // unreadable path fails at send time, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the same form field name "Fdata", and the file name is the last
            // segment of the path, so two files at a.jpg and b.jpg give two Fdata parts named
            // a.jpg and b.jpg.
            parts.add(MultipartBody.Part.createFormData("Fdata", file.getName(), requestBody));
        }

        Map<String, RequestBody> map = new HashMap<>();
        // The type string is sent as a plain form field with no media type, once per request, so
        // every file in one call shares the same FileType.
        RequestBody fileType = RequestBody.create(null, type);
        map.put("FileType", fileType);

        // The file parts and the FileType map are passed as separate arguments, and the list
        // result is mapped through HttpArrayResultFunc.
        return baseApi.uploadFiles(parts, map)
                .map(new HttpArrayResultFunc<AttachFile>())
                .compose(RxSchedulers.<BaseArrayRes<AttachFile>>io_main());
    }

    /**
     * 上传多个附件（队列方式）
     */
    public Call<BaseArrayRes<AttachFile>> uploadFilesQueue(List<AttachFile> attachFiles,
                                                           String type) {
        // Builds the multipart body the same way as uploadFiles: one "Fdata" part per attachment
        // plus a single FileType field.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (AttachFile attachFile : attachFiles) {
            File file = new File(attachFile.path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("Fdata", file.getName(), requestBody));
        }

        Map<String, RequestBody> map = new HashMap<>();
        RequestBody fileType = RequestBody.create(null, type);
        map.put("FileType", fileType);

        // Returns an unexecuted Call, so the caller decides when the upload runs and handles the
        // raw BaseArrayRes itself.
        return baseApi.uploadFilesQueue(parts, map);
    }
}
