/*
 * Declares the server's HTTP endpoints as a Retrofit service, so CommonRetrofit.getCommonApi can
 * create an implementation bound to its base URL and OkHttp client. Paths are relative. Gson
 * converts bodies and replies, with single results wrapped in BaseRes and lists in BaseArrayRes.
 * Methods returning Observable send their request when subscribed, through the RxJava2 adapter
 * that CommonRetrofit registers; those returning Call are run directly with execute or enqueue.
 * getSingleCompositeData is the one method that returns the undecoded ResponseBody, leaving its
 * JSON text to the caller.
 */
package com.calretor.ehscheck.network;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface BaseApi {

    /**
     * Path prefixes with no leading slash. Retrofit resolves them against the base URL, which must
     * end in "/".
     */
    String DEFAULT = "api/default/";
    String AUTH = "api/auth/";
    String SAFETY = "api/safety/";

    /**
     * Same path as AUTH + "logout", written out in full.
     */
    @GET("api/auth/logout")
    Observable<BaseRes<Object>> logout();

    /**
     * Every value goes into the query string, and Retrofit leaves out any parameter whose argument
     * is null.
     */
    @GET(AUTH + "login")
    Observable<BaseRes<TotalResponse.LoginAuth>> login(@Query("username") String account,
                                                       @Query("password") String password,
                                                       @Query("logintype") String logintype,
                                                       @Query("brand") String brand,
                                                       @Query("version") String version);
    /**
     * Returns Call instead of Observable so the refresh can run synchronously with execute() on
     * the calling thread, outside any Rx chain.
     */
    @GET(AUTH + "refreshToken")
    Call<BaseRes<TotalResponse.LoginAuth>> refreshToken(@Query("refreshToken") String refreshToken,
                                                        @Query("logintype") String logintype,
                                                        @Query("brand") String brand,
                                                        @Query("version") String version);

    @GET(AUTH + "DisabledUser")
    Observable<BaseRes<Object>> disabledUse();

    /**
     * Gson writes an Object body from the argument's runtime class, so whatever object is passed
     * decides the JSON sent.
     */
    @POST(SAFETY + "MessageCount")
    Observable<BaseRes<TotalResponse.MessageCount>> getMessageCount(@Body Object model);

    @POST(SAFETY + "GetMessages")
    Observable<BaseArrayRes<MessageItem>> getMessages(@Body Object model);

    @POST(SAFETY + "ClearMessage")
    Observable<BaseRes<Object>> clearMessage(@Body TotalRequest.ReadMessageRequest model);

    /**
     * A Map body is written as one JSON object whose members are the map's entries.
     */
    @POST(SAFETY + "TaskList")
    Observable<BaseArrayRes<TaskItem>> getTaskList(@Body Map<String, Object> reqParams);

    @POST(SAFETY + "TaskDetail")
    Observable<BaseRes<TaskItem>> getTaskDetail(@Body TotalRequest.DetailRequest request);

    /**
     * Uses the same DetailRequest as TaskDetail but returns TemplateTaskData rather than the task.
     */
    @POST(SAFETY + "GetTaskDetailId")
    Observable<BaseRes<TemplateTaskData>> getTaskDetailId(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "SafetyDetail")
    Observable<BaseRes<CheckItem>> getCheckDetail(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "SafetyList")
    Observable<BaseArrayRes<CheckItem>> getCheckList(@Body Map<String, Object> reqParams);

    /**
     * createCheckQueue below posts to the same endpoint, returning a Call.
     */
    @POST(SAFETY + "SafetyInspectApproval")
    Observable<BaseRes<CheckItem>> createCheck(@Body CheckItem checkItem);

    @POST(SAFETY + "EditSafetyInspect")
    Observable<BaseRes<CheckItem>> editCheck(@Body CheckItem checkItem);

    @POST(SAFETY + "GetMngSafetyInspectName")
    Observable<BaseArrayRes<TotalResponse.SafeInspectName>> getMngSafetyInspectName(@Body Map<String, Object> reqParams);

    @POST(SAFETY + "RectificationMeasuresData")
    Observable<BaseArrayRes<RectItem>> getRectList(@Body Map<String, Object> reqParams);

    @POST(SAFETY + "RectificationMeasuresSelectData")
    Observable<BaseArrayRes<TotalResponse.MeasureSelectData>> getRectificationMeasuresSelectData(@Body TotalRequest.RequestMeasureSelect model);

    @POST(SAFETY + "RectificationMeasuresDetail")
    Observable<BaseRes<RectItem>> getRectDetail(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "EditRectificationMeasures")
    Observable<BaseRes<Object>> editRectDetail(@Body RectItem item);

    @POST(SAFETY + "ManualAuditList")
    Observable<BaseArrayRes<RectAuditItem>> getManualAuditList(@Body Map<String, Object> body);

    @POST(SAFETY + "ManualList")
    Observable<BaseArrayRes<RectAuditItem>> getManualList(@Body Map<String, Object> body);

    @POST(SAFETY + "AuditManualData")
    Observable<BaseRes<RectAuditItem>> auditManualData(@Body TotalRequest.ApprovalRectRequest request);

    @POST(SAFETY + "EditRectificationManual")
    Observable<BaseRes<RectAuditItem>> editRectificationManual(@Body RectAuditItem item);

    @POST(SAFETY + "AcceptRectificationMeasuresData")
    Observable<BaseArrayRes<AcceptRectItem>> getAcceptRectList(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "AddAcceptRectificationMeasures")
    Observable<BaseRes<Object>> addAcceptRect(@Body AcceptRectItem item);

    @POST(SAFETY + "EditAcceptRectificationMeasures")
    Observable<BaseRes<Object>> editAcceptRect(@Body AcceptRectItem item);

    @POST(SAFETY + "DelAcceptRectificationMeasures")
    Observable<BaseRes<Object>> deleteAcceptRect(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "TrackRectificationMeasuresData")
    Observable<BaseArrayRes<KeepTrackRectItem>> getKeepTrackRectList(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "AddTrackData")
    Observable<BaseRes<Object>> addKeepTrackRect(@Body KeepTrackRectItem item);

    @POST(SAFETY + "EditTrackData")
    Observable<BaseRes<Object>> editKeepTrackRect(@Body KeepTrackRectItem item);

    @POST(SAFETY + "DelTrackData")
    Observable<BaseRes<Object>> deleteKeepTrackRect(@Body TotalRequest.DetailRequest request);

    @POST(SAFETY + "EditTrackDateData")
    Observable<BaseRes<Object>> editTrackData(@Body TotalRequest.EditKeepTrackData body);

    /**
     * Each MultipartBody.Part is sent as given, and each PartMap entry becomes a form part named
     * by its key. uploadFilesQueue below posts the same request as a Call.
     */
    @Multipart
    @POST(SAFETY + "SaveUploadFile")
    Observable<BaseArrayRes<AttachFile>> uploadFiles(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> reqParams);

    @Multipart
    @POST(SAFETY + "SaveUploadFile")
    Call<BaseArrayRes<AttachFile>> uploadFilesQueue(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> reqParams);

    /**
     * validCheckUniqueQueue is the Call form of this request.
     */
    @POST(SAFETY + "ValidateSafety")
    Observable<BaseRes<Object>> validCheckUnique(@Body TotalRequest.ValidCheckUnique model);
    @POST(SAFETY + "ValidateSafety")
    Call<BaseRes<Object>> validCheckUniqueQueue(@Body TotalRequest.ValidCheckUnique model);

    @POST(SAFETY + "SubmitAccept")
    Observable<BaseRes<Object>> submitAccept(@Body TotalRequest.SubmitAcceptRequest model);
    @POST(SAFETY + "SafetyInspectApproval")
    Call<BaseRes<CheckItem>> createCheckQueue(@Body CheckItem checkItem);

    @POST(SAFETY + "GetLoginUserInfo")
    Observable<BaseRes<TotalResponse.GetUserInfo>> getLoginUserInfo(@Body Object model);

    @POST(SAFETY + "AuthorizeInfo")
    Observable<BaseRes<AuthorizeInfo>> getAuthInfo(@Body Object model);


    /**
     * GetVersion and CompositeData take the same version body and decode into CompositeData. The
     * single-table method below posts to CompositeData with a different body and skips decoding.
     */
    @POST(SAFETY + "GetVersion")
    Observable<BaseRes<CompositeData>> getCompositeVersion(@Body CompositeData.CompositeDataVersion model);

    @POST(SAFETY + "CompositeData")
    Observable<BaseRes<CompositeData>> getCompositeData(@Body CompositeData.CompositeDataVersion model);

    @POST(SAFETY + "CompositeData")
    Observable<ResponseBody> getSingleCompositeData(@Body CompositeData.SingleCompositeDataVersion model);

    @POST(SAFETY + "GetRectificationManualDetail")
    Observable<BaseRes<RectAuditItem>> getRectificationManualDetail(@Body TotalRequest.DetailRequest request);

    /**
     * The map is sent as the JSON body, and the reply carries TotalResponse.VersionData.
     */
    @POST(SAFETY + "ValidationUpdateNew")
    Observable<BaseRes<TotalResponse.VersionData>> queryValidationUpdate(@Body Map<String, Object> reqParams);
}
