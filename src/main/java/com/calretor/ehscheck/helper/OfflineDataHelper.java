/*
 * Keeps offline reference data in static fields and as JSON strings in an ACache store, and feeds
 * it to pickers and dialogs that fill form views. cacheData replaces the whole snapshot: it wipes
 * the disk entries and the fields, then writes each non-empty part to both. The list getters
 * return the in-memory copy when it holds data, or else parse the disk entry into the field, so
 * after clear() the next call reloads from disk. Most show* methods hide the keyboard, copy a
 * getter's list, and put the chosen item's name in a TextView and its id in the view's tag.
 * selectPlace and paddingDataForPlace build the check-person text from the places' CheckPerson
 * values.
 */
package com.calretor.ehscheck.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.dialog.ChooseAddressDialog;
import com.calretor.ehscheck.dialog.ChoosePrincipalDialog;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.utils.ACache;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.PickerUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 离线数据处理
 */
public class OfflineDataHelper {
    /**
     * ACache keys, each naming one JSON entry that cacheData or cacheEnterprise writes and the
     * matching getter reads back; getCurrentVersion reads the KEY_VERSION entry.
     */
    public static final String KEY_TEMPLATES = "templates";
    public static final String KEY_PLACES = "places";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_RISK_LEVEL = "riskLevel";
    public static final String KEY_RISK_CATEGORY = "riskCategory";
    public static final String KEY_PRINCIPAL = "principal";
    public static final String KEY_USERS = "users";
    public static final String KEY_VERSION = "version";
    public static final String KEY_ENTERPRISE = "enterprise";
    public static final String KEY_AUDITORS = "auditors";
    public static final String KEY_CHECK_AREA = "checkArea";
    public static final String KEY_CONFORMITY_REQUIRED = "conformityRequired";
    public static final String KEY_TEMPLATE_VARIABLE_CHANGE_ALLOWED = "templateVariableChangeAllowed";
    /**
     * In-memory copies shared by the whole process. Null means not loaded yet or reset by clear(),
     * and the getters fill them lazily. The getters return these very list instances, so a caller
     * that changes a returned list or its items changes the cache for every later caller.
     */
    private static List<CompositeData.Template> templates;
    private static List<CompositeData.Place> places;
    private static List<CompositeData.Category> category;
    private static List<CompositeData.RiskLevel> riskLevel;
    private static List<CompositeData.RiskCategory> riskCategory;
    private static List<CompositeData.Principal> principals;
    private static List<CompositeData.User> users;
    private static List<CompositeData.Enterprise> enterpriseList;
    private static CompositeData.CompositeDataVersion versionData;
    private static List<CompositeData.RectificationManualAuditor> auditors;
    private static List<CompositeData.CheckArea> checkAreas;
    private static List<CompositeData.IsTemplateVariableChangeAllowed> templateVariableChangeAllowed;
    private static List<CompositeData.IsNonConformityRequired> conformityRequired;

    /**
     * A part that is null or empty ends up with neither a disk entry nor an in-memory value, so
     * its getter later finds nothing and returns a new empty list, or the default for the two flag
     * getters. For example, if compositeData.places is empty, KEY_PLACES stays removed and
     * getPlaceList() returns an empty ArrayList. Lists are kept by reference, so the caller's
     * CompositeData lists become the cached ones.
     */
    public static void cacheData(CompositeData compositeData) {
        Gson gson = new Gson();
        ACache aCache = ACache.get(SafeCheckApplication.getInstance());
        // Only the offline-data entries are wiped, the enterprise list written by cacheEnterprise
        // among them: call cacheEnterprise after cacheData, not before, or its disk entry is lost.
        for (String key : new String[]{KEY_TEMPLATES, KEY_PLACES, KEY_CATEGORY, KEY_RISK_LEVEL, KEY_RISK_CATEGORY, KEY_PRINCIPAL, KEY_USERS,
                KEY_VERSION, KEY_ENTERPRISE, KEY_AUDITORS, KEY_CHECK_AREA, KEY_CONFORMITY_REQUIRED, KEY_TEMPLATE_VARIABLE_CHANGE_ALLOWED}) {
            aCache.remove(key);
        }
        // clear() resets the in-memory state except enterpriseList, which keeps its current value
        // through this call, even though its disk entry was just removed.
        clear();
        // Every list block below follows the same rule: the list goes into its field and its JSON
        // goes under the matching key only when it has at least one element.
        if (compositeData.templates != null && !compositeData.templates.isEmpty()) {
            templates = compositeData.templates;
            aCache.put(KEY_TEMPLATES, gson.toJson(compositeData.templates));
        }
        if (compositeData.places != null && !compositeData.places.isEmpty()) {
            places = compositeData.places;
            aCache.put(KEY_PLACES, gson.toJson(compositeData.places));
        }
        if (compositeData.category != null && !compositeData.category.isEmpty()) {
            category = compositeData.category;
            aCache.put(KEY_CATEGORY, gson.toJson(compositeData.category));
        }
        if (compositeData.riskCategory != null && !compositeData.riskCategory.isEmpty()) {
            riskCategory = compositeData.riskCategory;
            aCache.put(KEY_RISK_CATEGORY, gson.toJson(compositeData.riskCategory));
        }
        if (compositeData.riskLevel != null && !compositeData.riskLevel.isEmpty()) {
            riskLevel = compositeData.riskLevel;
            aCache.put(KEY_RISK_LEVEL, gson.toJson(compositeData.riskLevel));
        }
        if (compositeData.principals != null && !compositeData.principals.isEmpty()) {
            principals = compositeData.principals;
            aCache.put(KEY_PRINCIPAL, gson.toJson(compositeData.principals));
        }
        if (compositeData.users != null && !compositeData.users.isEmpty()) {
            users = compositeData.users;
            aCache.put(KEY_USERS, gson.toJson(compositeData.users));
        }
        if (compositeData.auditors != null && !compositeData.auditors.isEmpty()) {
            auditors = compositeData.auditors;
            aCache.put(KEY_AUDITORS, gson.toJson(compositeData.auditors));
        }
        if (compositeData.checkAreas != null && !compositeData.checkAreas.isEmpty()) {
            checkAreas = compositeData.checkAreas;
            aCache.put(KEY_CHECK_AREA, gson.toJson(compositeData.checkAreas));
        }
        if (compositeData.conformityRequired != null && !compositeData.conformityRequired.isEmpty()) {
            conformityRequired = compositeData.conformityRequired;
            aCache.put(KEY_CONFORMITY_REQUIRED, gson.toJson(compositeData.conformityRequired));
        }
        if (compositeData.templateVariableChangeAllowed != null && !compositeData.templateVariableChangeAllowed.isEmpty()) {
            templateVariableChangeAllowed = compositeData.templateVariableChangeAllowed;
            aCache.put(KEY_TEMPLATE_VARIABLE_CHANGE_ALLOWED, gson.toJson(compositeData.templateVariableChangeAllowed));
        }
        // The version record is not checked for emptiness: any non-null object is kept, and
        // getCurrentVersion returns it unchanged until the next clear().
        if (compositeData.versionData != null) {
            versionData = compositeData.versionData;
            aCache.put(KEY_VERSION, gson.toJson(compositeData.versionData));
        }
    }

    /**
     * Overwrites the enterprise list in memory and on disk with no emptiness check. An empty list
     * is stored as "[]", and getEnterpriseList then rereads and parses that entry on every call. A
     * null list is stored as Gson's "null" text, which the getter decodes back to null and
     * replaces with an empty list.
     */
    public static void cacheEnterprise(List<CompositeData.Enterprise> enterprises) {
        Gson gson = new Gson();
        ACache aCache = ACache.get(SafeCheckApplication.getInstance());
        enterpriseList = enterprises;
        aCache.put(KEY_ENTERPRISE, gson.toJson(enterpriseList));
    }

    /**
     * Memory comes first, then disk. An empty in-memory list does not count as loaded, so when the
     * store holds no templates, the entry is read and parsed again on every call. If the disk
     * entry is missing or fails to parse, the field becomes a new empty ArrayList, so the result
     * is never null.
     */
    public static List<CompositeData.Template> getTemplateList() {
        if (templates != null && !templates.isEmpty()) {
            return templates;
        }
        String templatesString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_TEMPLATES);
        if (!TextUtils.isEmpty(templatesString)) {
            try {
                // The anonymous TypeToken subclass carries the generic element type, so Gson
                // builds CompositeData.Template objects rather than generic maps.
                templates = new Gson().fromJson(templatesString, new TypeToken<List<CompositeData.Template>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Covers three cases: no disk entry, a parse exception that left the field null, and JSON
        // that decodes to null.
        if (templates == null) {
            templates = new ArrayList<>();
        }
        return templates;
    }

    /**
     * Filters on IsTask == 0 into a new list. Changing the returned list leaves the cache alone,
     * but its elements are the cached objects themselves. Example: templates with IsTask values 0,
     * 1 and 0 give a two-element result.
     */
    public static List<CompositeData.Template> getNoTaskTemplateList() {
        List<CompositeData.Template> allTemplates = getTemplateList();
        List<CompositeData.Template> noTaskTemplates = new ArrayList<>();
        for (CompositeData.Template template : allTemplates) {
            if (template.IsTask == 0) {
                noTaskTemplates.add(template);
            }
        }
        return noTaskTemplates;
    }

    /**
     * Linear search by Id. Returns the first template whose Id matches, or null when none does or
     * no templates are cached.
     */
    public static CompositeData.Template getTemplateById(long templateId) {
        List<CompositeData.Template> allTemplates = getTemplateList();
        if (allTemplates != null && !allTemplates.isEmpty()) {
            for (CompositeData.Template template : allTemplates) {
                if (templateId == template.Id) {
                    return template;
                }
            }
        }
        return null;
    }

    /**
     * Loads places from memory, then disk, the same way getTemplateList does, under KEY_PLACES.
     * The returned list is the shared instance whose items selectPlace,
     * findCheckPersonByCheckPlace and clearPlaceSelect read or change.
     */
    public static List<CompositeData.Place> getPlaceList() {
        if (places != null && !places.isEmpty()) {
            return places;
        }
        String placesString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_PLACES);
        if (!TextUtils.isEmpty(placesString)) {
            try {
                places = new Gson().fromJson(placesString, new TypeToken<List<CompositeData.Place>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (places == null) {
            places = new ArrayList<>();
        }
        return places;
    }

    /**
     * Same memory-then-disk loading for categories under KEY_CATEGORY, ending with an empty list
     * rather than null.
     */
    public static List<CompositeData.Category> getCategoryList() {
        if (category != null && !category.isEmpty()) {
            return category;
        }
        String categoryString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_CATEGORY);
        if (!TextUtils.isEmpty(categoryString)) {
            try {
                category = new Gson().fromJson(categoryString, new TypeToken<List<CompositeData.Category>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (category == null) {
            category = new ArrayList<>();
        }
        return category;
    }

    /**
     * Same loading scheme for risk categories under KEY_RISK_CATEGORY.
     */
    public static List<CompositeData.RiskCategory> getRiskCategoryList() {
        if (riskCategory != null && !riskCategory.isEmpty()) {
            return riskCategory;
        }
        String riskCategoryString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_RISK_CATEGORY);
        if (!TextUtils.isEmpty(riskCategoryString)) {
            try {
                riskCategory = new Gson().fromJson(riskCategoryString, new TypeToken<List<CompositeData.RiskCategory>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (riskCategory == null) {
            riskCategory = new ArrayList<>();
        }
        return riskCategory;
    }

    /**
     * Same loading scheme for risk levels under KEY_RISK_LEVEL.
     */
    public static List<CompositeData.RiskLevel> getRiskLevelList() {
        if (riskLevel != null && !riskLevel.isEmpty()) {
            return riskLevel;
        }
        String riskLevelString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_RISK_LEVEL);
        if (!TextUtils.isEmpty(riskLevelString)) {
            try {
                riskLevel = new Gson().fromJson(riskLevelString, new TypeToken<List<CompositeData.RiskLevel>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (riskLevel == null) {
            riskLevel = new ArrayList<>();
        }
        return riskLevel;
    }

    /**
     * Same loading scheme for principals under KEY_PRINCIPAL. clearPrincipalSelect and
     * addPrincipalSelect set isSelect flags on these shared items.
     */
    public static List<CompositeData.Principal> getPrincipalList() {
        if (principals != null && !principals.isEmpty()) {
            return principals;
        }
        String principalString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_PRINCIPAL);
        if (!TextUtils.isEmpty(principalString)) {
            try {
                principals = new Gson().fromJson(principalString, new TypeToken<List<CompositeData.Principal>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (principals == null) {
            principals = new ArrayList<>();
        }
        return principals;
    }

    /**
     * Same loading scheme for auditors under KEY_AUDITORS. showAuditorWindows copies this list
     * before its filter callback swaps it.
     */
    public static List<CompositeData.RectificationManualAuditor> getAuditorList() {
        if (auditors != null && !auditors.isEmpty()) {
            return auditors;
        }
        String auditorString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_AUDITORS);
        if (!TextUtils.isEmpty(auditorString)) {
            try {
                auditors = new Gson().fromJson(auditorString, new TypeToken<List<CompositeData.RectificationManualAuditor>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (auditors == null) {
            auditors = new ArrayList<>();
        }
        return auditors;
    }

    /**
     * Same loading scheme for users under KEY_USERS.
     */
    public static List<CompositeData.User> getUserList() {
        if (users != null && !users.isEmpty()) {
            return users;
        }
        String userString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_USERS);
        if (!TextUtils.isEmpty(userString)) {
            try {
                users = new Gson().fromJson(userString, new TypeToken<List<CompositeData.User>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    /**
     * Same loading scheme for check areas under KEY_CHECK_AREA.
     */
    public static List<CompositeData.CheckArea> getCheckArea() {
        if (checkAreas != null && !checkAreas.isEmpty()) {
            return checkAreas;
        }
        String checkAreaString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_CHECK_AREA);
        if (!TextUtils.isEmpty(checkAreaString)) {
            try {
                checkAreas = new Gson().fromJson(checkAreaString, new TypeToken<List<CompositeData.CheckArea>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (checkAreas == null) {
            checkAreas = new ArrayList<>();
        }
        return checkAreas;
    }

    /**
     * Only the first element's IsNonConformityRequired is read, and any other elements are
     * ignored. When nothing is in memory or on disk, or the entry fails to parse, the answer is
     * false. A stored empty list leaves the field empty and sends each call back to the disk.
     */
    public static boolean isConformityRequired() {
        if (conformityRequired != null && !conformityRequired.isEmpty()) {
            return conformityRequired.get(0).IsNonConformityRequired;
        }
        String conformityString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_CONFORMITY_REQUIRED);
        if (!TextUtils.isEmpty(conformityString)) {
            try {
                conformityRequired = new Gson().fromJson(conformityString, new TypeToken<List<CompositeData.IsNonConformityRequired>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (conformityRequired != null && !conformityRequired.isEmpty()) {
            return conformityRequired.get(0).IsNonConformityRequired;
        }
        return false;
    }

    /**
     * Works like isConformityRequired, but the flag is a String taken from the first element, and
     * "0" is returned when no value is available.
     */
    public static String isTemplateVariableChangeAllowed() {
        if (templateVariableChangeAllowed != null && !templateVariableChangeAllowed.isEmpty()) {
            return templateVariableChangeAllowed.get(0).IsTemplateVariableChangeAllowed;
        }
        String allowedString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_TEMPLATE_VARIABLE_CHANGE_ALLOWED);
        if (!TextUtils.isEmpty(allowedString)) {
            try {
                templateVariableChangeAllowed = new Gson().fromJson(allowedString, new TypeToken<List<CompositeData.IsTemplateVariableChangeAllowed>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (templateVariableChangeAllowed != null && !templateVariableChangeAllowed.isEmpty()) {
            return templateVariableChangeAllowed.get(0).IsTemplateVariableChangeAllowed;
        }
        return "0";
    }

    /**
     * Same loading scheme under KEY_ENTERPRISE. Because clear() leaves enterpriseList alone, a
     * list set by cacheEnterprise stays in memory even after cacheData removes its disk entry.
     */
    public static List<CompositeData.Enterprise> getEnterpriseList() {
        if (enterpriseList != null && !enterpriseList.isEmpty()) {
            return enterpriseList;
        }
        String enterpriseString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_ENTERPRISE);
        if (!TextUtils.isEmpty(enterpriseString)) {
            try {
                enterpriseList = new Gson().fromJson(enterpriseString, new TypeToken<List<CompositeData.Enterprise>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (enterpriseList == null) {
            enterpriseList = new ArrayList<>();
        }
        return enterpriseList;
    }

    private static String getDataVersion(String key) {
        String version = ACache.get(SafeCheckApplication.getInstance()).getAsString(key);
        if (TextUtils.isEmpty(version)) {
            return "0";
        }
        return version;
    }

    /**
     * Unlike the list getters, this returns any non-null versionData without checking its
     * contents. When it has to build one, the result is either parsed from the KEY_VERSION entry
     * or a new default CompositeDataVersion.
     */
    public static CompositeData.CompositeDataVersion getCurrentVersion() {
        if (versionData != null) {
            return versionData;
        }
        // The "addCheckPerson" preference defaults to true. So the first load after it is absent
        // ignores the stored version, returns a default object and sets the flag to false, and
        // later loads use the stored JSON. The disk entry itself is left in place.
        boolean addFlag = PreferenceUtils.getBoolean("addCheckPerson", true);
        String versionString = ACache.get(SafeCheckApplication.getInstance()).getAsString(KEY_VERSION);
        if (addFlag) {
            PreferenceUtils.putBoolean("addCheckPerson", false);
            versionString = null;
        }
        if (!TextUtils.isEmpty(versionString)) {
            versionData = new Gson().fromJson(versionString, CompositeData.CompositeDataVersion.class);
        } else {
            versionData = new CompositeData.CompositeDataVersion();
        }
        return versionData;
    }

    /**
     * Shortcut with no listener and hasToday set to false, routed through the listener overload
     * below.
     */
    public static void showTimeWindows(Activity context, TextView view) {
        showTimeWindows(context, view, null, false);
    }

    /**
     * Writes the chosen date into the view, and a null date empties the text. Unlike the listener
     * overload, it uses PickerUtil's container-taking variant and has no callback.
     */
    public static void showTimeWindows(Activity context, ViewGroup container, TextView view, boolean hasToday) {
        CommonUtil.hideSoftInput(context);
        PickerUtil.showCommonDatePicker(context, container, (date, v) -> {
            if (date != null) {
                // Creates a new SimpleDateFormat for each selection, with a zero-padded yyyy-MM-dd
                // pattern in the default time zone.
                String timeText = new SimpleDateFormat("yyyy-MM-dd").format(date);
                view.setText(timeText);
            } else {
                view.setText(null);
            }
        }, hasToday);
    }

    /**
     * The listener fires only after a non-null date has been written. Clearing the date leaves the
     * listener uncalled.
     */
    public static void showTimeWindows(Activity context, TextView view, OnSelectListener listener, boolean hasToday) {
        CommonUtil.hideSoftInput(context);
        PickerUtil.showCommonDatePicker(context, (date, v) -> {
            if (date != null) {
                String timeText = new SimpleDateFormat("yyyy-MM-dd").format(date);
                view.setText(timeText);
                if (listener != null) {
                    listener.select();
                }
            } else {
                view.setText(null);
            }
        }, hasToday);
    }

    /**
     * Defaults hasToday to true, the opposite of the TextView shortcut's default.
     */
    public static void showTimeWindows(Activity context, TimePickerView.OnTimeSelectListener listener) {
        showTimeWindows(context, true, listener);
    }

    /**
     * Hands the raw picker listener to PickerUtil, so the caller has to format and store the
     * chosen date itself.
     */
    public static void showTimeWindows(Activity context, boolean hasToday, TimePickerView.OnTimeSelectListener listener) {
        CommonUtil.hideSoftInput(context);
        PickerUtil.showCommonDatePicker(context, hasToday, listener);
    }

    /**
     * The list is copied before display, so the index the picker reports is resolved against the
     * list that was shown, even if the shared list changes in the meantime. An empty list shows a
     * toast and opens no picker.
     */
    public static void showPlaceWindows(BaseActivity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Place> data = new ArrayList<>(getPlaceList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("检查地点数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            // An index of -1 is treated as a cleared choice, and both text and tag are then
            // emptied so they stay in step.
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    // The tag keeps the item's id next to the displayed name. Items that are not
                    // OptionItem leave the view unchanged.
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * The copied list is used only for the empty check, since ChooseAddressDialog receives no data
     * from here. hidden only switches the title and the empty-data message.
     */
    public static void showPlaceWindows(BaseActivity context, boolean hidden, ChooseAddressDialog.OnChooseAddressListener listener) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Place> data = new ArrayList<>(getPlaceList());
        if (data.isEmpty()) {
            ToastUtil.showMessage(hidden ? "隐患地点数据为空" : "检查地点数据为空");
            return;
        }
        ChooseAddressDialog.show(context,
                hidden ? "请选择隐患地点" : "请选择检查地点",
                listener);
    }

    /**
     * The same pick-and-write flow for categories, with an extra false argument passed to
     * PickerUtil.
     */
    public static void showCategoryWindows(Activity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Category> data = new ArrayList<>(getCategoryList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("检查类别数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, false, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * The same pick-and-write flow for risk categories, with a toast and no picker when the cache
     * is empty.
     */
    public static void showRiskCategoryWindows(Activity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.RiskCategory> data = new ArrayList<>(getRiskCategoryList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("隐患分类数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * Same as the overload above, but through PickerUtil's container-taking variant.
     */
    public static void showRiskCategoryWindows(Activity context, ViewGroup container, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.RiskCategory> data = new ArrayList<>(getRiskCategoryList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("隐患分类数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, container, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * The same pick-and-write flow for risk levels.
     */
    public static void showRiskLevelWindows(Activity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.RiskLevel> data = new ArrayList<>(getRiskLevelList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("隐患级别数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * The risk-level flow through PickerUtil's container-taking variant.
     */
    public static void showRiskLevelWindows(Activity context, ViewGroup container, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.RiskLevel> data = new ArrayList<>(getRiskLevelList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("隐患级别数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, container, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * Unlike the place and category pickers, this one notifies the listener after every result,
     * including a cleared choice, once the view's text and tag are set.
     */
    public static void showEnterpriseWindows(Activity context, TextView view, OnSelectListener listener) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Enterprise> data = new ArrayList<>(getEnterpriseList());
        if (data.isEmpty()) {
            ToastUtil.showMessage("企业数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
            // Sits outside both branches, so the listener also runs after the view has been
            // cleared.
            if (listener != null) {
                listener.select();
            }
        });
    }

    /**
     * The same pick-and-write flow for check areas, loaded through getCheckArea.
     */
    public static void showCheckAreaWindows(Activity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.CheckArea> data = new ArrayList<>(getCheckArea());
        if (data.isEmpty()) {
            ToastUtil.showMessage("发现项区域数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
        });
    }

    /**
     * Frequencies come from the fixed list that getFreqItems builds, not from the cache. The
     * listener fires after both a choice and a clear.
     */
    public static void showFreqWindows(Activity context, TextView view, OnSelectListener listener) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Freq> data = new ArrayList<>(getFreqItems());
        if (data.isEmpty()) {
            ToastUtil.showMessage("持续跟踪频率数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
            if (listener != null) {
                listener.select();
            }
        });
    }

    /**
     * There is no empty check because getRectAuditStates always returns eight entries. The
     * listener fires on both outcomes.
     */
    public static void showRectAuditStateWindows(Activity context, TextView view, OnSelectListener listener) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.RectAuditState> data = new ArrayList<>(getRectAuditStates());
        PickerUtil.showOfflineDataPicker(context, data, (options1, option2, options3, v) -> {
            if (options1 != -1) {
                IPickerViewData pickerViewData = data.get(options1);
                if (pickerViewData instanceof CompositeData.OptionItem) {
                    CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                    view.setText(optionItem.getName());
                    view.setTag(optionItem.getId());
                }
            } else {
                view.setText(null);
                view.setTag(null);
            }
            if (listener != null) {
                listener.select();
            }
        });
    }

    /**
     * Builds a new list on every call, with ids 1 to 5 in list order, so picker index 2 is the
     * entry built with id 3.
     */
    public static List<CompositeData.Freq> getFreqItems() {
        List<CompositeData.Freq> list = new ArrayList<>();
        list.add(new CompositeData.Freq(1, "每日"));
        list.add(new CompositeData.Freq(2, "每周"));
        list.add(new CompositeData.Freq(3, "每月"));
        list.add(new CompositeData.Freq(4, "每季度"));
        list.add(new CompositeData.Freq(5, "每年"));
        return list;
    }

    /**
     * Builds a new list on every call, with ids 1 to 8 in list order, so index i maps to id i + 1.
     */
    public static List<CompositeData.RectAuditState> getRectAuditStates() {
        List<CompositeData.RectAuditState> list = new ArrayList<>();
        list.add(new CompositeData.RectAuditState(1, "待整改"));
        list.add(new CompositeData.RectAuditState(2, "整改中"));
        list.add(new CompositeData.RectAuditState(3, "待验收"));
        list.add(new CompositeData.RectAuditState(4, "验收中"));
        list.add(new CompositeData.RectAuditState(5, "验收通过"));
        list.add(new CompositeData.RectAuditState(6, "验收不通过"));
        list.add(new CompositeData.RectAuditState(7, "待审批"));
        list.add(new CompositeData.RectAuditState(8, "非隐患"));
        return list;
    }

    /**
     * The principal list only decides whether the dialog opens, and it is not copied or passed on.
     * The dialog reports a name and an id, which become the view's text and tag.
     */
    public static void showPrincipalWindows(BaseActivity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        List<CompositeData.Principal> data = getPrincipalList();
        if (data != null && !data.isEmpty()) {
            ChoosePrincipalDialog.show(context, "验收人", (name, id) -> {
                view.setText(name);
                view.setTag(id);
            });
        } else {
            ToastUtil.showMessage("验收人数据为空");
        }
    }

    /**
     * The picker gets a hint text and a filter callback. Each filter result replaces data[0], so
     * the selection index is looked up in the list currently shown, not in the full auditor list.
     * Example: if auditors A, B and C are filtered down to C, index 0 resolves to C.
     */
    public static void showAuditorWindows(Activity context, TextView view) {
        CommonUtil.hideSoftInput(context);
        // holder so the filter callback can swap the list the selection indexes into
        final List[] data = new List[]{new ArrayList<>(getAuditorList())};
        if (data[0].isEmpty()) {
            ToastUtil.showMessage("审批人数据为空");
            return;
        }
        PickerUtil.showOfflineDataPicker(context, false,
                data[0], true, "请输入审批人",
                (input) -> data[0] = input,
                (options1, option2, options3, v) -> {
                    if (options1 != -1) {
                        // Elements of the raw List come back as Object, hence the cast to
                        // IPickerViewData before the OptionItem check.
                        IPickerViewData pickerViewData = (IPickerViewData) data[0].get(options1);
                        if (pickerViewData instanceof CompositeData.OptionItem) {
                            CompositeData.OptionItem optionItem = (CompositeData.OptionItem) pickerViewData;
                            view.setText(optionItem.getName());
                            view.setTag(optionItem.getId());
                        }
                    } else {
                        view.setText(null);
                        view.setTag(null);
                    }
                    // Hides the keyboard again once a result arrives, in both branches.
                    CommonUtil.hideSoftInput(context);
                });
    }

    /**
     * Returns the CheckPerson of the first place whose name equals checkPlace, with full-width
     * semicolons turned into ASCII ones, so "A；B" becomes "A;B". TextUtils.equals also matches two
     * nulls. The search stops at the first name match, and the result is null when that match has
     * no CheckPerson or no place matches.
     */
    public static String findCheckPersonByCheckPlace(String checkPlace) {
        List<CompositeData.Place> allPlaces = getPlaceList();
        if (allPlaces == null || allPlaces.isEmpty()) {
            return null;
        }
        for (CompositeData.Place place : allPlaces) {
            if (TextUtils.equals(checkPlace, place.getName())) {
                if (place.CheckPerson == null) {
                    return null;
                } else {
                    // 兼容中文分号
                    return place.CheckPerson.replace("；", ";");
                }
            }
        }
        return null;
    }

    /**
     * @param checkPlace          检查地点
     * @param checkPersonView     检查人对象
     * @param userView            记录人对象
     * @param setRecordPersonFlag 是否设置记录人
     *                            <p>
     *                            当地点的检查人为空时，可以手动添加检查人；
     *                            当地点的检查人不为空时，只能选择检查人。
     *                            1、选择一个检查地点时，检查人为该地点的检查人；
     *                            2、同时选择两个或两个以上检查地点，该地点列表任何一个地点没有设检查人时，检查人可手动添加，否则检查人为各地点的检查人合集，重复的去掉。
     */
    public static void selectPlace(String checkPlace, TextView checkPersonView, TextView userView, boolean setRecordPersonFlag) {
        // An empty place string always re-enables the check-person view. Only when
        // setRecordPersonFlag is true is its text cleared and the record person reset to the
        // current user's name.
        if (TextUtils.isEmpty(checkPlace)) {
            if (setRecordPersonFlag) {
                //清空检查人，记录人设为当前用户
                checkPersonView.setText(null);
                if (userView != null && DBHelper.getUser() != null) {
                    userView.setText(DBHelper.getUser().UserName);
                }
            }

            checkPersonView.setEnabled(true);
            return;
        }

        // Names are split after full-width semicolons are normalized. String.split drops trailing
        // empty pieces, so "P1;P2;" yields P1 and P2. An inner empty piece, as in "P1;;P2", is
        // looked up, not found, and makes the view editable.
        List<CompositeData.Place> allPlaces = getPlaceList();
        //兼容中文分号
        checkPlace = checkPlace.replace("；", ";");
        List<String> checkPlaceNames = new ArrayList<>(Arrays.asList(checkPlace.split(";")));
        List<String> checkPersons = new ArrayList<>();
        boolean isPersonEditable = false;
        //key:检查点，value:检查点对象
        Map<String, CompositeData.Place> placeMaps = new HashMap<>();
        // Maps each name to its place. If two places share a name, the later one wins, whereas
        // findCheckPersonByCheckPlace takes the first.
        for (CompositeData.Place place : allPlaces) {
            placeMaps.put(place.getName(), place);
        }
        for (String placeName : checkPlaceNames) {
            CompositeData.Place place = placeMaps.get(placeName);
            // A name that matches no cached place counts the same as a place without a check
            // person.
            if (place == null || TextUtils.isEmpty(place.CheckPerson)) {
                //有一个地点没有检查人，则可编辑
                isPersonEditable = true;
                continue;
            }
            // Persons are merged in first-seen order with duplicates dropped. Example: P1 "A;B"
            // and P2 "B；C" give A, B, C.
            List<String> checkPersonList = new ArrayList<>(Arrays.asList(place.CheckPerson.
                    replace("；", ";").split(";")));
            //去重,添加所有的检查人
            for (String person : checkPersonList) {
                if (!checkPersons.contains(person)) {
                    checkPersons.add(person);
                }
            }
        }
        // The view is locked only when at least one person was found and every selected place had
        // persons. In the example it is disabled and shows "A;B;C". If P2 had no CheckPerson, the
        // persons would be A and B, and the view would stay enabled.
        checkPersonView.setEnabled(checkPersons.isEmpty() || isPersonEditable);

        if (setRecordPersonFlag) {
            if (!checkPersons.isEmpty()) {
                StringBuilder checkPerson = new StringBuilder();
                for (String person : checkPersons) {
                    checkPerson.append(person).append(";");
                }
                if (checkPerson.length() > 0) {
                    checkPerson.deleteCharAt(checkPerson.length() - 1);
                    checkPersonView.setText(checkPerson);
                }

                // The record person copies the joined check-person text. userView must be non-null
                // whenever setRecordPersonFlag is true and a place is given, because this branch
                // and the one below use it without a check.
                userView.setText(checkPersonView.getText().toString());
            } else {
                if (DBHelper.getUser() != null) {
                    userView.setText(DBHelper.getUser().UserName);
                }
            }
        }
    }

    /**
     * @param checkPlaces         检查地点
     * @param checkPlaceEdit      检查地点对象
     * @param checkPersonEdit     检查人对象
     * @param recordPersonView    记录人对象
     * @param setRecordPersonFlag 是否设置记录人
     */
    public static void paddingDataForPlace(String checkPlaces, EditText checkPlaceEdit,
                                           EditText checkPersonEdit,
                                           TextView recordPersonView, boolean setRecordPersonFlag) {
        // Empty input only re-enables the check-person field, and the place and record views keep
        // their text.
        if (TextUtils.isEmpty(checkPlaces)) {
            checkPersonEdit.setEnabled(true);
            return;
        }
        // 只为中文分号做兼容
        String[] places = checkPlaces.replace("；", ";").split(";");
        List<String> checkPersons = new ArrayList<>();
        StringBuilder checkPlaceList = new StringBuilder();
        boolean isMultiEdit = false;
        // Each piece goes through findCheckPersonByCheckPlace. A piece that matches no place or
        // has no CheckPerson sets isMultiEdit, which keeps the field editable. The place text is
        // rebuilt piece by piece for the rewrite at the end.
        for (String place : places) {
            checkPlaceList.append(place).append(";");
            String checkPerson = findCheckPersonByCheckPlace(place);
            if (checkPerson == null || TextUtils.isEmpty(checkPerson)) {
                isMultiEdit = true;
                continue;
            }
            // 兼容中文分号
            checkPerson = checkPerson.replace("；", ";");
            String[] persons = checkPerson.split(";");
            for (String person : persons) {
                if (!checkPersons.contains(person)) {
                    checkPersons.add(person);
                }
            }
        }
        StringBuilder persons = new StringBuilder();
        if (!checkPersons.isEmpty()) {
            for (String person : checkPersons) {
                persons.append(person).append(";");
            }
            if (persons.length() > 0) {
                persons.deleteCharAt(persons.length() - 1);
            }
            // The field is locked only when every piece had check persons: with P1 "A;B" and P2
            // "B;C" it shows "A;B;C" and is disabled. When no persons are found, the text is left
            // as it is and the field is enabled.
            checkPersonEdit.setEnabled(isMultiEdit);
            checkPersonEdit.setText(persons.toString());
            // The record person gets the same text whether or not setRecordPersonFlag is set, and
            // only a null view skips it.
            if (recordPersonView != null) {
                recordPersonView.setText(persons.toString());
            }
        } else {
            checkPersonEdit.setEnabled(true);
        }
        // With the flag set, the place field is rewritten with normalized separators and no
        // trailing ';', so "P1；P2" becomes "P1;P2".
        if (setRecordPersonFlag && checkPlaceList.length() > 0) {
            checkPlaceList.deleteCharAt(checkPlaceList.length() - 1);
            checkPlaceEdit.setText(checkPlaceList.toString());
        }
    }

    /**
     * Resets isSelect on the shared cached Place objects, so every later caller of getPlaceList
     * sees the cleared flags. getPlaceList never returns null, so no check is needed.
     */
    public static void clearPlaceSelect() {
        List<CompositeData.Place> entities = OfflineDataHelper.getPlaceList();
        for (CompositeData.Place place : entities) {
            place.isSelect = false;
        }
    }

    /**
     * Resets isSelect on the shared principal objects, and returns early when none are cached.
     */
    public static void clearPrincipalSelect() {
        List<CompositeData.Principal> data = getPrincipalList();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (CompositeData.Principal principal : data) {
            principal.isSelect = false;
        }
    }

    /**
     * Marks each principal whose getId equals one of the comma-separated ids, so "3,7" selects the
     * principals with ids "3" and "7". Existing flags are not cleared, so clearPrincipalSelect has
     * to run first to get exactly this set. principals must not be null, because split is called
     * on it before any check.
     */
    public static void addPrincipalSelect(String principals) {
        String[] ids = principals.split(",");
        List<CompositeData.Principal> data = getPrincipalList();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (CompositeData.Principal principal : data) {
            for (String id : ids) {
                if (TextUtils.equals(principal.getId(), id)) {
                    principal.isSelect = true;
                }
            }
        }
    }

    /**
     * Only in-memory copies are reset. The getters reload from the disk cache on next use.
     * enterpriseList is not reset here.
     */
    public static void clear() {
        templates = null;
        places = null;
        category = null;
        riskLevel = null;
        riskCategory = null;
        principals = null;
        users = null;
        versionData = null;
        auditors = null;
        checkAreas = null;
        conformityRequired = null;
        templateVariableChangeAllowed = null;
    }

    /**
     * Callback with no arguments, fired by some pickers after they update the view. It carries no
     * value, so a listener has to read the view's text or tag.
     */
    public interface OnSelectListener {
        void select();
    }
}
