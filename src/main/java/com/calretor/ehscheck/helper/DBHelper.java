/*
 * Keeps the signed-in session and locally saved check items for the app. The login response and
 * its authorization info are held in static fields and mirrored into ACache under "authToken" and
 * "authInfo"; the getters refill the fields from that cache when they are empty, for example after
 * a process restart. A last-data-load timestamp lives in the "ehs_data" SharedPreferences, and
 * draft check items are stored as Gson JSON rows in a LocalCheck DAO table that is opened on first
 * use by initDB. clearAll wipes all three stores and keeps only the "AgreePrivacy" cache entry.
 */
package com.calretor.ehscheck.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.dao.DaoMaster;
import com.calretor.ehscheck.dao.DaoSession;
import com.calretor.ehscheck.dao.LocalCheck;
import com.calretor.ehscheck.dao.LocalCheckDao;
import com.calretor.ehscheck.model.AuthorizeInfo;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.utils.ACache;
import com.calretor.ehscheck.utils.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    /**
     * Created lazily by initDB on the first DAO call and reused for the life of the process.
     */
    private static LocalCheckDao localCheckDao;
    /**
     * Opened lazily from whichever context reaches it first; every method uses the same "ehs_data"
     * file.
     */
    private static SharedPreferences mEhsData;
    public static void cacheAuthData(TotalResponse.LoginAuth data, boolean fixedToken) {
        // A response without LoginUser inherits the user already in memory, so getUser keeps
        // returning it after such a response.
        if(mAuth!=null && data.LoginUser == null) {
            data.LoginUser = mAuth.LoginUser;
        }
        mAuth = data;
        // The normalised token_type is written into data itself, because mAuth and data are the
        // same object here.
        mAuth.token_type = CommonUtil.oneCharCapital(mAuth.token_type);


        if(fixedToken) {                                                //固定token
            data = new TotalResponse.LoginAuth();
            data.token_type = "Bearer";
            data.access_token = "YOUR_ACCESS_TOKEN";
            data.refresh_token = "YOUR_REFRESH_TOKEN";
        }
        // With fixedToken the cache receives the fixed object while mAuth keeps the received
        // response, so the cached token only takes effect once mAuth is empty and getAuth reloads
        // it.
        ACache.get(SafeCheckApplication.getInstance()).put("authToken", data);
        // authInfo comes from whatever data now refers to; under fixedToken that is the newly
        // built object, whose authorizeInfo this method never sets.
        mAuthInfo = data.authorizeInfo;
        ACache.get(SafeCheckApplication.getInstance()).put("authInfo", data.authorizeInfo);
    }

    public static void cacheAuthInfo(AuthorizeInfo data) {
        // A null argument is ignored, so existing authorization info is never cleared through this
        // method.
        if(data == null) {
            return;
        }
        // Updates the copy embedded in the session too, so the cached "authToken" and "authInfo"
        // entries stay in step; without a session in memory only "authInfo" is written.
        if(mAuth != null) {
            mAuth.authorizeInfo = data;
            ACache.get(SafeCheckApplication.getInstance()).put("authToken", mAuth);
        }
        mAuthInfo = data;
        ACache.get(SafeCheckApplication.getInstance()).put("authInfo", data);
    }

    private static TotalResponse.LoginAuth mAuth;
    private static AuthorizeInfo mAuthInfo;
    /**
     * Memory first, then the "authToken" cache entry; returns null when neither holds a session.
     */
    public static TotalResponse.LoginAuth getAuth() {
        if(mAuth != null) {
            return mAuth;
        }
        Object object = ACache.get(SafeCheckApplication.getInstance()).getAsObject("authToken");
        if(object != null) {
            mAuth = (TotalResponse.LoginAuth)object;
        }
        return mAuth;
    }

    public static AuthorizeInfo getAuthInfo() {
        if(mAuthInfo != null) {
            return mAuthInfo;
        }
        Object object = ACache.get(SafeCheckApplication.getInstance()).getAsObject("authInfo");
        if(object != null) {
            mAuthInfo = (AuthorizeInfo) object;
        }
        return mAuthInfo;
    }

    public static String getPushToken() {
        return ACache.get(SafeCheckApplication.getInstance()).getAsString("pushToken");
    }

    /**
     * Null when no session exists in memory or cache.
     */
    public static TotalResponse.UserInfo getUser() {
        TotalResponse.LoginAuth auth = getAuth();
        return auth != null ? auth.LoginUser : null;
    }

    /**
     * Returns 0 when no time has ever been saved.
     */
    public static long getLoadDataTime(Context context) {
        if(mEhsData == null) {
            mEhsData = context.getSharedPreferences("ehs_data", Context.MODE_PRIVATE);
        }
        return mEhsData.getLong("lastUpdateData", 0);
    }
    public static void saveLoadDataTime(Context context, long time) {
        if(mEhsData == null) {
            mEhsData = context.getSharedPreferences("ehs_data", Context.MODE_PRIVATE);
        }
        // apply() writes to disk asynchronously, so the call returns before the value is
        // persisted.
        mEhsData.edit().putLong("lastUpdateData", time).apply();
    }

    /**
     * 清除所有数据（除了同意隐私协议缓存）
     */
    public static void clearAll() {
        // Read before clear(), which wipes the whole ACache, so the privacy consent can be written
        // back afterwards.
        String agree = ACache.get(SafeCheckApplication.getInstance()).getAsString("AgreePrivacy");
        ACache.get(SafeCheckApplication.getInstance()).clear();
        if(!TextUtils.isEmpty(agree)) {
            ACache.get(SafeCheckApplication.getInstance()).put("AgreePrivacy", agree);
        }
        // Cleared in memory as well, or getAuth and getAuthInfo would keep returning the old
        // session.
        mAuth = null;
        mAuthInfo = null;

        if(mEhsData == null) {
            mEhsData = SafeCheckApplication.getInstance().getSharedPreferences("ehs_data", Context.MODE_PRIVATE);
        }
        mEhsData.edit().clear().apply();

        if(localCheckDao == null) {
            initDB();
        }
        // Removes every saved check row, including drafts not yet uploaded.
        localCheckDao.deleteAll();
        OfflineDataHelper.clear();
    }


    private static void initDB() {
        // Opens the "ehs_check" database for writing; the session is used only to obtain the
        // LocalCheck DAO.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(SafeCheckApplication.getInstance(), "ehs_check");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        localCheckDao = daoSession.getLocalCheckDao();
    }

    public static List<CheckItem> getLocalItem() {
        if(localCheckDao == null) {
            initDB();
        }
        // Loads every row with no filter or order, and rebuilds each CheckItem from its saved
        // JSON.
        List<LocalCheck> checks = localCheckDao.queryBuilder().list();
        List<CheckItem> items = new ArrayList<>();
        Gson gson = new Gson();
        for(LocalCheck check : checks) {
            CheckItem item = gson.fromJson(check.getSaveData(), CheckItem.class);
            // Carrying the row id into the item lets a later saveLocalItem update this row instead
            // of inserting a new one.
            item.localCheckId = check.getId();
            items.add(item);
        }
        return items;
    }

    public static CheckItem getLocalItemById(long id) {
        if(localCheckDao == null) {
            initDB();
        }
        List<LocalCheck> checks = localCheckDao.queryBuilder()
                .where(LocalCheckDao.Properties.Id.eq(id)).list();
        // Returns null when no row has this id.
        if(checks == null || checks.isEmpty()) {
            return null;
        }
        LocalCheck check = checks.get(0);
        Gson gson = new Gson();
        CheckItem item = gson.fromJson(check.getSaveData(), CheckItem.class);
        item.localCheckId = check.getId();
        return item;
    }

    public static void saveLocalItem(CheckItem item) {
        if(localCheckDao == null) {
            initDB();
        }
        LocalCheck localCheck = new LocalCheck();
        // checkId is set only when the item has a non-empty Guid; otherwise it stays unset in the
        // row.
        if(!TextUtils.isEmpty(item.Guid)) {
            localCheck.checkId = item.Guid;
        }
        localCheck.saveData = new Gson().toJson(item);
        // Every save resets status to 0, whether the row is new or existing.
        localCheck.status = 0;
        // localCheckId 0 marks an item never saved: it is inserted. An item read back with
        // localCheckId 5 instead overwrites row 5 with the new JSON.
        if(item.localCheckId == 0) {
            localCheckDao.insert(localCheck);
        }else {
            localCheck.id = item.localCheckId;
            localCheckDao.update(localCheck);
        }
    }

    /**
     * key is the row's primary key, the same value getLocalItem puts in localCheckId.
     */
    public static void deleteItem(long key) {
        if(localCheckDao == null) {
            initDB();
        }
        localCheckDao.deleteByKey(key);
    }
}
