/*
 * Turns the server's reply for one reference-data table into a name, a version string and the
 * table's rows kept as raw JSON text, then lets those rows be decoded and merged into a shared
 * CompositeData. formatData parses the reply. getList uses Name to choose the Gson target type for
 * the stored text. paddingData uses the same Name to pick which CompositeData collection receives
 * the rows and which CompositeDataVersion field receives Version. The three steps share only the
 * instance fields, so a list passed to paddingData should come from getList on the same instance.
 */
package com.calretor.ehscheck.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleComposite {

    /**
     * Selects both the Gson type in getList and the target collection in paddingData by exact
     * string comparison. A name that fits no case label decodes to an empty list and merges
     * nothing.
     */
    public String Name;
    /**
     * Copied verbatim into the CompositeDataVersion field that paddingData picks for Name.
     */
    public String Version;
    /**
     * Holds JSON text, not a parsed list. It is either the data object's "list" member or, when
     * that is missing or empty, the whole data object.
     */
    public String list;

    /**
     * Empty input returns an instance whose fields are all null, and getList then yields an empty
     * list. A response with is_error true, one that is not JSON or one without a "data" object
     * returns null, so callers must check for null.
     */
    public static SingleComposite formatData(String tableName, String dataString) {
        SingleComposite instance = new SingleComposite();
        if (TextUtils.isEmpty(dataString)) {
            return instance;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(dataString);
            // optBoolean yields false when is_error is absent or not a boolean, so only an
            // explicit true flag stops parsing here.
            if (jsonObject.optBoolean("is_error")) {
                return null;
            }
            // Replaces the outer object with its "data" member. A missing or non-object member
            // leaves null, which the check below turns into a null result.
            jsonObject = jsonObject.optJSONObject("data");
        } catch (JSONException e) {
            // The constructor is the only call in this block that throws, so a parse failure
            // leaves jsonObject null and also ends in a null return.
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return null;
        }
        // optString returns an empty string for a missing key, so all three fields are non-null
        // after these lines.
        instance.Name = jsonObject.optString("Name");
        instance.Version = jsonObject.optString("Version");
        instance.list = jsonObject.optString("list");
        // With no "list" member, the data object itself is the payload and the caller's table name
        // replaces Name, so getList can still choose a type. Example: tableName
        // "IsNonConformityRequired" and data without "list" give Name "IsNonConformityRequired"
        // and list equal to the data object's JSON, which getList decodes as one object.
        if (instance.list.isEmpty()) {
            instance.Name = tableName;
            instance.list = jsonObject.toString();
        }
        return instance;
    }

    /**
     * Returns a raw List whose element type depends on Name. An empty or null list gives a new
     * empty ArrayList before Name is read.
     */
    public List getList() {
        if (TextUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // Name must be non-null here, because switching on a null String throws
        // NullPointerException. formatData sets Name whenever it sets list.
        switch (Name) {
            case "PrincipalsVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.Principal>>() {
                }.getType());
            // These two tables carry a single object rather than an array, so the decoded object
            // is wrapped in an immutable one-element list. paddingData copies its element into a
            // mutable ArrayList.
            case "IsTemplateVariableChangeAllowed":
                return Collections.singletonList(gson.fromJson(list, CompositeData.IsTemplateVariableChangeAllowed.class));
            case "TemplateVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.Template>>() {
                }.getType());
            case "RiskLevelVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.RiskLevel>>() {
                }.getType());
            case "CheckAreaVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.CheckArea>>() {
                }.getType());
            case "PlaceVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.Place>>() {
                }.getType());
            case "IsNonConformityRequired":
                return Collections.singletonList(gson.fromJson(list, CompositeData.IsNonConformityRequired.class));
            case "RiskCategoryVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.RiskCategory>>() {
                }.getType());
            case "UserVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.User>>() {
                }.getType());
            case "CategoryVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.Category>>() {
                }.getType());
            case "RectificationManualAuditorVersion":
                return gson.fromJson(list, new TypeToken<List<CompositeData.RectificationManualAuditor>>() {
                }.getType());
        }
        // Reached for a Name with no case label.
        return new ArrayList<>();
    }

    /**
     * Appends list to the CompositeData collection that matches Name, creating the collection if
     * it is null, and records Version for that table. addAll does not de-duplicate, so merging the
     * same table twice doubles its rows. The list must hold the type getList returns for the same
     * Name; the raw types hide a mismatch until the rows are read. A null Name (empty input to
     * formatData) merges nothing.
     */
    public void paddingData(CompositeData compositeData, List list) {
        if (Name == null) {
            return;
        }
        // versionData is created before the switch, so even a Name that matches no case leaves a
        // non-null version holder behind.
        if (compositeData.versionData == null) {
            compositeData.versionData = new CompositeData.CompositeDataVersion();
        }
        switch (Name) {
            case "RiskCategoryVersion":
                if (compositeData.riskCategory == null) {
                    compositeData.riskCategory = new ArrayList<>();
                }
                compositeData.riskCategory.addAll(list);
                compositeData.versionData.RiskCategoryVersion = Version;
                break;
            case "CategoryVersion":
                if (compositeData.category == null) {
                    compositeData.category = new ArrayList<>();
                }
                compositeData.category.addAll(list);
                compositeData.versionData.CategoryVersion = Version;
                break;

            case "PrincipalsVersion":
                if (compositeData.principals == null) {
                    compositeData.principals = new ArrayList<>();
                }
                compositeData.principals.addAll(list);
                compositeData.versionData.PrincipalsVersion = Version;
                break;
            case "CheckAreaVersion":
                if (compositeData.checkAreas == null) {
                    compositeData.checkAreas = new ArrayList<>();
                }
                compositeData.checkAreas.addAll(list);
                compositeData.versionData.CheckAreaVersion = Version;
                break;
            case "PlaceVersion":
                if (compositeData.places == null) {
                    compositeData.places = new ArrayList<>();
                }
                compositeData.places.addAll(list);
                compositeData.versionData.PlaceVersion = Version;
                break;
            case "RiskLevelVersion":
                if (compositeData.riskLevel == null) {
                    compositeData.riskLevel = new ArrayList<>();
                }
                compositeData.riskLevel.addAll(list);
                compositeData.versionData.RiskLevelVersion = Version;
                break;
            case "UserVersion":
                if (compositeData.users == null) {
                    compositeData.users = new ArrayList<>();
                }
                compositeData.users.addAll(list);
                compositeData.versionData.UserVersion = Version;
                break;
            // The two flag tables have names without a "Version" suffix, so their version fields
            // add one: IsNonConformityRequired is stored in IsNonConformityRequiredVersion.
            case "IsNonConformityRequired":
                if (compositeData.conformityRequired == null) {
                    compositeData.conformityRequired = new ArrayList<>();
                }
                compositeData.conformityRequired.addAll(list);
                compositeData.versionData.IsNonConformityRequiredVersion = Version;
                break;

            case "IsTemplateVariableChangeAllowed":
                if (compositeData.templateVariableChangeAllowed == null) {
                    compositeData.templateVariableChangeAllowed = new ArrayList<>();
                }
                compositeData.templateVariableChangeAllowed.addAll(list);
                compositeData.versionData.IsTemplateVariableChangeAllowedVersion = Version;
                break;

            case "TemplateVersion":
                if (compositeData.templates == null) {
                    compositeData.templates = new ArrayList<>();
                }
                compositeData.templates.addAll(list);
                compositeData.versionData.TemplateVersion = Version;
                break;

            case "RectificationManualAuditorVersion":
                if (compositeData.auditors == null) {
                    compositeData.auditors = new ArrayList<>();
                }
                compositeData.auditors.addAll(list);
                compositeData.versionData.RectificationManualAuditorVersion = Version;
                break;
        }
    }

}
