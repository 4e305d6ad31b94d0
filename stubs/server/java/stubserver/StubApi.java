/*
 * Stands in for the app's server (with StubServer): the endpoints of api/safety/ over one generic
 * store of JSON arrays. Field names are those of the app's model classes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class StubApi {

    /** CompositeData table name -> store array; the two flags are read from "settings". */
    private static final String[][] TABLES = {
            {"TemplateVersion", "templates"}, {"PlaceVersion", "places"}, {"CategoryVersion", "categories"},
            {"RiskLevelVersion", "riskLevels"}, {"RiskCategoryVersion", "riskCategories"}, {"PrincipalsVersion", "principals"},
            {"UserVersion", "users"}, {"RectificationManualAuditorVersion", "auditors"}, {"CheckAreaVersion", "checkAreas"},
            {"IsNonConformityRequired", null}, {"IsTemplateVariableChangeAllowed", null}};
    /** The RectItem fields a check item's page edits (CheckItemView.saveData). */
    private static final String[] RECT_FIELDS = {"RectificationPeople", "RectificationPeopleName", "CheckAreaId", "CheckAreaName",
            "IsLastRound", "IsRepetitiveProblem", "RepetitiveProblemIds", "RepetitiveProblems", "RectificationTempMeasures",
            "RectificationOpinions", "RectificationCategoryId", "RectificationCategory", "RectificationLevelId", "RectificationLevel",
            "ExpectedRectificationDate"};
    private static final String[] RESULTS = {"符合", "不符合", "不适用"};
    private static final String[] TASK_STATES = {"未开始", "未检查", "已完成", "已过期"};
    private static final String[] AUDIT_STATES = {"", "待整改", "整改中", "待验收", "验收中", "验收通过", "验收不通过", "待审批", "非隐患", "已整改"};

    final JsonObject root;
    final String baseUrl;
    private final Map<String, byte[]> fileBytes = new HashMap<>();

    StubApi(JsonObject seed, String baseUrl) {
        this.root = seed;
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers api/safety/{name}; null for an unknown name. */
    JsonObject call(String name, JsonObject req, JsonObject user) {
        long me = num(user, "Id", 0);
        String key = str(req, "key") != null ? str(req, "key") : str(req, "Key");
        switch (name) {
            case "MessageCount": {
                JsonObject count = new JsonObject();
                count.addProperty("Count", filter("messages", m -> num(m, "UserId", 0) == me && num(m, "IsClick", 0) == 0).size());
                return ok(count);
            }
            case "GetMessages": {
                List<JsonObject> list = filter("messages", m -> num(m, "UserId", 0) == me);
                list.sort(desc("MessageDate"));
                for (JsonObject m : list) {
                    JsonObject task = num(m, "Type", 0) == 3 ? find("tasks", "Id", str(m, "Key")) : null;
                    if (task != null) {
                        m.addProperty("TaskStatus", taskState(task));
                    }
                }
                return list(list, -1);
            }
            case "ClearMessage":
                if (empty(key)) {
                    arr("messages").asList().removeIf(m -> num(m.getAsJsonObject(), "UserId", 0) == me);
                } else {
                    JsonObject m = find("messages", "Id", key);
                    if (m == null || num(m, "UserId", 0) != me) {
                        return fail(404, "消息不存在");
                    }
                    m.addProperty("IsClick", 1);
                }
                return ok(null);
            case "TaskList":
                return taskList(req, me);
            case "TaskDetail": {
                JsonObject task = find("tasks", "Id", key);
                return task == null ? fail(404, "任务不存在") : ok(taskOut(task));
            }
            case "GetTaskDetailId":
                return taskForTemplate(key, me);
            case "SafetyDetail": {
                JsonObject check = find("checks", "Guid", key);
                if (check == null) {
                    return fail(404, "检查记录不存在");
                }
                // the detail names each item's result
                JsonObject out = check.deepCopy();
                for (JsonObject item : objects(out.get("Contents"))) {
                    int result = (int) num(item, "Result", 0);
                    item.addProperty("ResultName", result >= 0 && result < RESULTS.length ? RESULTS[result] : "");
                }
                return ok(out);
            }
            case "SafetyList":
                return checkList(req);
            case "SafetyInspectApproval":
                return ok(createCheck(req, user));
            case "EditSafetyInspect":
                return editCheck(req, user);
            case "ValidateSafety": {
                String checkName = str(req, "CheckName");
                if (empty(checkName)) {
                    return fail(400, "检查名称不能为空");
                }
                String guid = str(req, "Key");
                boolean taken = !filter("checks", c -> checkName.trim().equals(str(c, "Name"))
                        && !str(c, "Guid").equals(guid)).isEmpty();
                return taken ? fail(400, "检查名称已存在，请修改检查名称") : ok(null);
            }
            case "GetMngSafetyInspectName": {
                String part = str(req, "Name");
                Set<String> names = new HashSet<>();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : filter("checks", c -> has(str(c, "Name"), part))) {
                    if (names.add(str(c, "Name")) && out.size() < 10) {
                        JsonObject n = new JsonObject();
                        n.addProperty("Name", str(c, "Name"));
                        out.add(n);
                    }
                }
                return list(out, -1);
            }
            case "RectificationMeasuresData":
                return measureList(req);
            case "RectificationMeasuresSelectData":
                return measureSelect(req);
            case "RectificationMeasuresDetail": {
                JsonObject m = find("measures", "Id", key);
                if (m == null) {
                    return fail(404, "隐患整改不存在");
                }
                JsonObject out = m.deepCopy();
                out.add("AcceptList", toArray(accepts(str(m, "Id"), user)));
                return ok(out);
            }
            case "EditRectificationMeasures": {
                JsonObject m = find("measures", "Id", str(req, "Id"));
                if (m == null) {
                    return fail(404, "隐患整改不存在");
                }
                merge(m, req, "Id", "State", "StateName", "AcceptList", "RectificationMeasuresData", "SafetyCheckId", "CheckDataItemId",
                        "CreatedOn", "CreatedBy");
                return ok(null);
            }
            case "ManualAuditList":
                return page(reports(req, r -> me == num(r, "CurrentAuditor", -1) && num(r, "State", 0) == 7), req);
            case "ManualList":
                return page(reports(req, r -> me == num(r, "CreatedBy", -1)
                        && (num(req, "State", 0) <= 0 || num(req, "State", 0) == num(r, "State", 0))), req);
            case "GetRectificationManualDetail": {
                JsonObject r = find("reports", "Id", key);
                return r == null ? fail(404, "隐患上报不存在") : ok(r);
            }
            case "EditRectificationManual":
                return editReport(req, user);
            case "AuditManualData":
                return auditReport(req, user);
            case "AcceptRectificationMeasuresData":
                return list(accepts(key, user), -1);
            case "AddAcceptRectificationMeasures":
            case "EditAcceptRectificationMeasures":
                return saveRecord("accepts", req, name.startsWith("Add"), user);
            case "DelAcceptRectificationMeasures":
                return deleteRecord("accepts", key);
            case "SubmitAccept": {
                JsonObject a = find("accepts", "Id", key);
                if (a == null) {
                    return fail(404, "验收记录不存在");
                }
                a.addProperty("State", 1);
                refreshMeasure(find("measures", "Id", str(a, "RectificationmeasuresId")));
                return ok(null);
            }
            case "TrackRectificationMeasuresData": {
                List<JsonObject> list = filter("tracks", t -> str(t, "RectificationmeasuresId").equals(key));
                list.sort(Comparator.comparingLong(t -> num(t, "Id", 0)));
                return list(list, -1);
            }
            case "AddTrackData":
            case "EditTrackData":
                return saveRecord("tracks", req, name.startsWith("Add"), user);
            case "DelTrackData":
                return deleteRecord("tracks", key);
            case "EditTrackDateData": {
                JsonObject m = find("measures", "Id", str(req, "RectificationId"));
                if (m == null) {
                    return fail(404, "隐患整改不存在");
                }
                m.addProperty("TrackFrequency", num(req, "TrackFrequency", 0));
                m.addProperty("OtherDates", str(req, "OtherDates"));
                return ok(null);
            }
            case "GetLoginUserInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("Email", str(user, "Email"));
                info.addProperty("Name", str(user, "Name"));
                info.addProperty("EnterpriseId", num(user, "EnterpriseId", 0));
                info.addProperty("EnterpriseName", enterpriseName(user));
                info.add("enterpriseList", arr("enterprises").deepCopy());
                return ok(info);
            }
            case "AuthorizeInfo":
                return ok(user.get("AuthorizeInfo"));
            case "GetVersion": {
                JsonObject data = new JsonObject();
                data.addProperty("needUpdate", needUpdate(req));
                data.add("versionData", root.get("versions"));
                return ok(data);
            }
            case "CompositeData":
                return req.has("Name") ? singleComposite(str(req, "Name")) : composite(req);
            case "ValidationUpdateNew":
                return ok(root.get("appUpdate"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users and base data

    JsonObject user(long id) {
        return find("users", "Id", String.valueOf(id));
    }

    JsonObject userByAccount(String account) {
        return find("users", "Account", account);
    }

    /** model TotalResponse.UserInfo */
    JsonObject loginUser(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"Id", "Email", "EnterpriseId", "Name", "Account", "UserName", "RoleId", "ScType"}) {
            if (user.has(k)) {
                u.add(k, user.get(k));
            }
        }
        u.addProperty("EnterpriseName", enterpriseName(user));
        u.addProperty("isEnterpriseGroup", bool(user, "IsEnterpriseGroup"));
        u.addProperty("isEnterpriseGroupUser", false);
        u.addProperty("LoginLogId", nextId());
        return u;
    }

    private String enterpriseName(JsonObject user) {
        JsonObject e = find("enterprises", "Id", str(user, "EnterpriseId"));
        return e == null ? "" : str(e, "Name");
    }

    private String userName(String id) {
        JsonObject u = empty(id) ? null : find("users", "Id", id);
        return u == null ? null : str(u, "Name");
    }

    private JsonArray table(String arrayName) {
        JsonArray out = arr(arrayName).deepCopy();
        if (arrayName.equals("users")) {
            for (JsonElement e : out) {
                e.getAsJsonObject().remove("Password");
                e.getAsJsonObject().remove("AuthorizeInfo");
            }
        }
        return out;
    }

    private String version(String table) {
        String name = table.endsWith("Version") ? table : table + "Version";
        String v = str(root.getAsJsonObject("versions"), name);
        return v == null ? "0" : v;
    }

    /** Raw envelope whose data is {Name, Version, list}, as SingleComposite.formatData reads it. */
    private JsonObject singleComposite(String name) {
        for (String[] t : TABLES) {
            if (t[0].equals(name)) {
                JsonObject data = new JsonObject();
                data.addProperty("Name", name);
                data.addProperty("Version", version(name));
                if (t[1] != null) {
                    data.add("list", table(t[1]));
                } else {
                    JsonObject flag = new JsonObject();
                    flag.add(name, root.getAsJsonObject("settings").get(name));
                    data.add("list", flag);
                }
                return ok(data);
            }
        }
        return fail(400, "未知的数据类型：" + name);
    }

    /** model CompositeData: every table at once, for a CompositeDataVersion body. */
    private JsonObject composite(JsonObject versions) {
        JsonObject data = new JsonObject();
        data.addProperty("needUpdate", needUpdate(versions));
        data.add("versionData", root.get("versions"));
        String[] fields = {"templates", "places", "category", "riskLevel", "riskCategory", "principals", "users", "auditors", "checkAreas"};
        for (int i = 0; i < fields.length; i++) {
            data.add(fields[i], table(TABLES[i][1]));
        }
        JsonObject settings = root.getAsJsonObject("settings");
        JsonObject required = new JsonObject();
        required.add("IsNonConformityRequired", settings.get("IsNonConformityRequired"));
        JsonObject allowed = new JsonObject();
        allowed.add("IsTemplateVariableChangeAllowed", settings.get("IsTemplateVariableChangeAllowed"));
        data.add("conformityRequired", toArray(Arrays.asList(required)));
        data.add("templateVariableChangeAllowed", toArray(Arrays.asList(allowed)));
        return ok(data);
    }

    /** True when any version the client holds is older than the server's. */
    private boolean needUpdate(JsonObject client) {
        for (String[] t : TABLES) {
            String name = t[0].endsWith("Version") ? t[0] : t[0] + "Version";
            if (num(client, name, 0) < num(root.getAsJsonObject("versions"), name, 0)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- tasks

    /** Stored status, except that an open task past its PlanCloseDate reads as 3 (已过期). */
    private int taskState(JsonObject task) {
        int state = (int) num(task, "TaskStatus", 0);
        String close = str(task, "PlanCloseDate");
        if (state < 2 && !empty(close) && close.compareTo(today()) < 0) {
            return 3;
        }
        return state;
    }

    private JsonObject taskOut(JsonObject task) {
        JsonObject out = task.deepCopy();
        int state = taskState(task);
        out.addProperty("TaskStatus", state);
        out.addProperty("TaskStatusName", TASK_STATES[state]);
        return out;
    }

    private static boolean isPrincipal(JsonObject task, long me) {
        String ids = str(task, "CheckPrincipals");
        return ids != null && Arrays.asList(ids.split("[;,]")).contains(String.valueOf(me));
    }

    private JsonObject taskList(JsonObject req, long me) {
        long type = num(req, "DataType", -1);
        long status = num(req, "Status", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : filter("tasks", t -> true)) {
            boolean mine = isPrincipal(t, me);
            boolean assigned = num(t, "CreatedBy", -1) == me;
            if ((type == 0 && !mine) || (type == 1 && !assigned) || (type < 0 && !mine && !assigned)
                    || (status >= 0 && taskState(t) != status)
                    || !has(str(t, "TaskContent"), str(req, "CheckContent"))
                    || !has(str(t, "CheckPlace"), str(req, "PlaceName"))
                    || !has(str(t, "CheckPrincipalsNames"), str(req, "PrincipalUser"))
                    || !inDates(str(t, "PlanCloseDate"), str(req, "ExpiredDateBegin"), str(req, "ExpiredDateEnd"))) {
                continue;
            }
            list.add(taskOut(t));
        }
        list.sort(desc("CreatedOn"));
        return page(list, req);
    }

    /** The current user's open task for a task template: code 200, 302 (outside its dates) or 404. */
    private JsonObject taskForTemplate(String templateId, long me) {
        JsonObject data = new JsonObject();
        JsonObject found = null;
        for (JsonObject t : filter("tasks", t -> str(t, "TemplateId").equals(templateId) && isPrincipal(t, me) && taskState(t) != 2)) {
            if (found == null || (taskState(found) != 0 && taskState(t) == 0)) {
                found = t;
            }
        }
        if (found == null) {
            data.addProperty("code", 404);
            data.addProperty("msg", "您没有该检查表对应的检查任务");
        } else {
            String start = str(found, "CheckStartDate");
            boolean inTime = taskState(found) == 0 && (empty(start) || start.compareTo(today()) <= 0);
            data.addProperty("code", inTime ? 200 : 302);
            data.addProperty("msg", inTime ? "" : "当前时间不在本期检查任务时间范围内，是否继续检查？");
            data.addProperty("Id", str(found, "Id"));
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- checks

    private JsonObject checkList(JsonObject req) {
        long match = num(req, "IsMatch", -1);
        List<JsonObject> list = filter("checks", c -> {
            boolean conforming = true;
            for (JsonObject item : objects(c.get("Contents"))) {
                conforming &= num(item, "Result", 0) != 1;
            }
            return (match < 0 || (match == 1) == conforming)
                    && inDates(str(c, "CheckDate"), str(req, "CheckStartDate"), str(req, "CheckEndDate"))
                    && has(str(c, "CheckPlace"), str(req, "Place"))
                    && has(str(c, "Name"), str(req, "Name"));
        });
        list.sort(desc("CheckDate"));
        return page(list, req);
    }

    private JsonObject createCheck(JsonObject req, JsonObject user) {
        JsonObject check = req.deepCopy();
        check.addProperty("Guid", UUID.randomUUID().toString());
        check.addProperty("localCheckId", 0);
        check.addProperty("CreatedBy", num(user, "Id", 0));
        if (num(check, "EnterpriseId", 0) == 0) {
            check.addProperty("EnterpriseId", num(user, "EnterpriseId", 0));
            check.addProperty("EnterpriseName", enterpriseName(user));
        }
        // a check from a template keeps the template's names, as the stored checks have them
        JsonObject template = num(check, "TemplateId", 0) > 0 ? find("templates", "Id", str(check, "TemplateId")) : null;
        if (template != null && empty(str(check, "SubName"))) {
            check.addProperty("TemplateName", str(template, "TemplateName"));
            check.addProperty("SubName", str(template, "SubTemplateName"));
        }
        JsonObject task = num(check, "TaskDetailId", 0) > 0 ? find("tasks", "Id", str(check, "TaskDetailId")) : null;
        if (task != null) {
            task.addProperty("TaskStatus", 2);
            task.addProperty("SafetyCheckId", str(check, "Guid"));
            task.addProperty("CheckDate", str(check, "CheckDate"));
            task.addProperty("SafetyCreatedDate", now());
            check.addProperty("TaskStatus", 2);
            check.addProperty("TaskName", str(task, "TaskContent"));
        }
        arr("checks").add(check);
        saveItems(check, user, null);
        return check;
    }

    private JsonObject editCheck(JsonObject req, JsonObject user) {
        JsonObject old = find("checks", "Guid", str(req, "Guid"));
        if (old == null) {
            return fail(404, "检查记录不存在");
        }
        JsonObject check = req.deepCopy();
        for (String k : new String[]{"CreatedBy", "TaskDetailId", "TaskStatus", "TaskName", "EnterpriseId", "EnterpriseName"}) {
            if (old.has(k)) {
                check.add(k, old.get(k));
            }
        }
        JsonArray checks = arr("checks");
        checks.set(indexOf(checks, old), check);
        saveItems(check, user, req.has("UserMake") ? (int) num(req, "UserMake", 0) : null);
        return ok(check);
    }

    /**
     * Gives new items ids, sums the scores and keeps one measure per non-conforming item with a
     * finding: created, updated, or (while still 待整改) removed when the item no longer calls for it.
     * Items flagged IsDelete keep a measure only when the user chose to make it again (UserMake 1).
     */
    private void saveItems(JsonObject check, JsonObject user, Integer userMake) {
        String guid = str(check, "Guid");
        double score = 0;
        double realScore = 0;
        boolean scored = false;
        Set<String> kept = new HashSet<>();
        for (JsonObject item : objects(check.get("Contents"))) {
            if (num(item, "Id", 0) == 0) {
                item.addProperty("Id", nextId());
            }
            if (num(item, "IsDelete", 0) != 1 && !empty(str(item, "Score"))) {
                scored = true;
                score += dbl(str(item, "Score"));
                realScore += dbl(str(item, "RealScore"));
            }
            boolean wanted = num(item, "Result", 0) == 1 && !empty(str(item, "RectificationMeasures"))
                    && (num(item, "IsDelete", 0) != 1 || Integer.valueOf(1).equals(userMake));
            List<JsonObject> rects = objects(item.get("RectificationMeasuresData"));
            JsonObject rect = rects.isEmpty() ? new JsonObject() : rects.get(0);
            JsonObject m = find("measures", "Id", str(rect, "Id"));
            if (m == null) {
                String itemId = str(item, "Id");
                List<JsonObject> linked = filter("measures", x -> guid.equals(str(x, "SafetyCheckId")) && itemId.equals(str(x, "CheckDataItemId")));
                m = linked.isEmpty() ? null : linked.get(0);
            }
            if (!wanted) {
                if (m != null && num(m, "State", 0) == 1) {
                    removeMeasure(m);
                } else if (m != null) {
                    kept.add(str(m, "Id"));
                }
                continue;
            }
            boolean created = m == null;
            if (created) {
                m = new JsonObject();
                m.addProperty("Id", nextId());
                m.addProperty("State", 1);
                m.addProperty("StateName", AUDIT_STATES[1]);
                m.addProperty("CreatedOn", now());
                m.addProperty("CreatedBy", num(user, "Id", 0));
                arr("measures").add(m);
            }
            for (String k : RECT_FIELDS) {
                if (rect.has(k)) {
                    m.add(k, rect.get(k).deepCopy());
                }
            }
            m.addProperty("SafetyCheckId", guid);
            m.addProperty("CheckDataItemId", str(item, "Id"));
            m.addProperty("SafetyInspectName", str(check, "Name"));
            m.addProperty("RectificationMeasures", str(item, "RectificationMeasures"));
            m.addProperty("Content", str(item, "RectificationMeasures"));
            m.addProperty("RectificationProblemDesc", str(item, "RectificationProblemDesc"));
            m.addProperty("RectificationDept", str(item, "RectificationDept"));
            m.add("AttachmentBeforeData", item.has("AttachmentData") ? item.get("AttachmentData").deepCopy() : new JsonArray());
            m.addProperty("CheckPlace", str(check, "CheckPlace"));
            m.addProperty("CheckPerson", str(check, "CheckPerson"));
            m.addProperty("CheckDate", str(check, "CheckDate"));
            m.addProperty("Checkers", join(str(check, "Principals"), str(check, "Checker")));
            if (created) {
                notifyMeasure(m);
            }
            kept.add(str(m, "Id"));
            JsonObject linkedRect = m.deepCopy();
            JsonArray one = new JsonArray();
            one.add(linkedRect);
            item.add("RectificationMeasuresData", one);
        }
        for (JsonObject m : filter("measures", x -> guid.equals(str(x, "SafetyCheckId")))) {
            if (!kept.contains(str(m, "Id")) && num(m, "State", 0) == 1) {
                removeMeasure(m);
            }
        }
        if (scored) {
            check.addProperty("Score", fmt(score));
            check.addProperty("RealScore", fmt(realScore));
        }
    }

    private void removeMeasure(JsonObject m) {
        String id = str(m, "Id");
        arr("measures").remove(m);
        arr("accepts").asList().removeIf(a -> id.equals(str(a.getAsJsonObject(), "RectificationmeasuresId")));
        arr("tracks").asList().removeIf(t -> id.equals(str(t.getAsJsonObject(), "RectificationmeasuresId")));
    }

    /** Tells the responsible person about a new measure (a message of Type 2). */
    private void notifyMeasure(JsonObject m) {
        if (empty(str(m, "RectificationPeople"))) {
            return;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("Id", String.valueOf(nextId()));
        msg.addProperty("UserId", num(m, "RectificationPeople", 0));
        msg.addProperty("Type", 2);
        msg.addProperty("Key", str(m, "Id"));
        msg.addProperty("Title", "隐患整改提醒");
        msg.addProperty("RectificationMeasures", str(m, "RectificationMeasures"));
        msg.addProperty("ExpectedRectificationDate", str(m, "ExpectedRectificationDate"));
        msg.addProperty("IsClick", 0);
        msg.addProperty("MessageDate", now());
        arr("messages").add(msg);
    }

    // ---------------------------------------------------------------- measures, acceptance, tracking

    private JsonObject measureList(JsonObject req) {
        long status = num(req, "Status", -1);
        String people = str(req, "personList");
        Set<String> persons = new HashSet<>(empty(people) ? new ArrayList<>() : Arrays.asList(people.split("[;,]")));
        List<JsonObject> list = filter("measures", m -> (status < 0 || num(m, "State", 0) == status)
                && has(str(m, "RectificationMeasures"), str(req, "RectificationMeasures"))
                && has(str(m, "Checkers"), str(req, "informantPerson"))
                && (empty(str(req, "RiskCategoryId")) || str(req, "RiskCategoryId").equals(str(m, "RectificationCategoryId")))
                && (empty(str(req, "RiskLevelId")) || str(req, "RiskLevelId").equals(str(m, "RectificationLevelId")))
                && (persons.isEmpty() || persons.contains(str(m, "RectificationPeople")) || persons.contains(str(m, "RectificationPeopleName"))));
        list.sort(Comparator.comparingLong((JsonObject m) -> num(m, "Id", 0)).reversed());
        return page(list, req);
    }

    /** model TotalResponse.MeasureSelectData rows of earlier findings, without the item or measure asking. */
    private JsonObject measureSelect(JsonObject req) {
        String self = str(req, "rectificationMeasuresId");
        String itemId = str(req, "id");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = filter("measures", m -> !str(m, "Id").equals(self)
                && (empty(itemId) || !itemId.equals(str(m, "CheckDataItemId")))
                && has(str(m, "SafetyInspectName"), str(req, "name"))
                && has(str(m, "RectificationMeasures"), str(req, "rectificationMeasures"))
                && inDates(str(m, "CheckDate"), str(req, "checkStartDT"), str(req, "checkEndDT")));
        list.sort(desc("CreatedOn"));
        for (JsonObject m : list) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", str(m, "Id"));
            row.addProperty("CreatedOn", str(m, "CreatedOn"));
            row.addProperty("RectificationMeasures", str(m, "RectificationMeasures"));
            row.addProperty("CheckAreaName", str(m, "CheckAreaName"));
            row.addProperty("SafetyInspectName", str(m, "SafetyInspectName"));
            row.addProperty("UserName", str(m, "RectificationPeopleName"));
            out.add(row);
        }
        return list(out, -1);
    }

    private List<JsonObject> accepts(String measureId, JsonObject user) {
        List<JsonObject> list = filter("accepts", a -> str(a, "RectificationmeasuresId").equals(measureId));
        list.sort(Comparator.comparingLong(a -> num(a, "Id", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            JsonObject c = a.deepCopy();
            c.addProperty("IsAdmin", bool(user, "IsAdmin"));
            c.addProperty("IsPerformPerson", str(user, "Id").equals(str(a, "PerformPersonId")));
            out.add(c);
        }
        return out;
    }

    /** Adds or replaces an acceptance (accepts) or tracking (tracks) record, then moves the measure's state. */
    private JsonObject saveRecord(String arrayName, JsonObject req, boolean add, JsonObject user) {
        JsonObject rec = req.deepCopy();
        rec.remove("clickType");
        JsonObject old = add ? null : find(arrayName, "Id", str(req, "Id"));
        if (!add && old == null) {
            return fail(404, "记录不存在");
        }
        if (old != null && empty(str(rec, "RectificationmeasuresId"))) {
            rec.add("RectificationmeasuresId", old.get("RectificationmeasuresId"));
        }
        String measureId = str(rec, "RectificationmeasuresId");
        JsonObject m = find("measures", "Id", measureId);
        if (m == null) {
            return fail(404, "隐患整改不存在");
        }
        if (add) {
            rec.addProperty("Id", String.valueOf(nextId()));
            rec.addProperty("CreatedBy", num(user, "Id", 0));
            rec.addProperty("Sort", filter(arrayName, a -> measureId.equals(str(a, "RectificationmeasuresId"))).size() + 1);
            rec.addProperty("State", 0);
        } else {
            for (String k : new String[]{"CreatedBy", "Sort", "State"}) {
                if (old.has(k)) {
                    rec.add(k, old.get(k));
                }
            }
        }
        if (arrayName.equals("accepts")) {
            rec.remove("IsAdmin");
            rec.remove("IsPerformPerson");
            rec.addProperty("DataType", num(rec, "IsAcceptance", 0) == 1 ? 1 : 0);
            rec.add("AcceptorData", acceptors(rec, old));
            for (JsonObject a : objects(rec.get("AcceptorData"))) {
                if (num(a, "Id", 0) == 0) {
                    a.addProperty("Id", nextId());
                }
                a.addProperty("RectificationMeasuresId", num(m, "Id", 0));
            }
            Integer result = acceptResult(rec);
            rec.add("PerformResult", result == null ? null : new JsonPrimitive(result));
            rec.addProperty("PerformResultName", num(rec, "IsAcceptance", 0) != 1 ? "无需验收"
                    : result == null ? "待验收" : result == 1 ? "验收通过" : "验收不通过");
        } else {
            long result = num(rec, "PerformResult", 0);
            rec.addProperty("PerformResultName", result == 1 ? "合格" : result == 2 ? "不合格" : "");
        }
        JsonArray records = arr(arrayName);
        if (old == null) {
            records.add(rec);
        } else {
            records.set(indexOf(records, old), rec);
        }
        refreshMeasure(m);
        return ok(null);
    }

    /**
     * One acceptor row per chosen acceptor (PerformPersonId "1,3", names in PerformPerson): the
     * posted or stored row of that acceptor, or a new empty one; none when no acceptance is needed.
     */
    private JsonArray acceptors(JsonObject rec, JsonObject old) {
        JsonArray out = new JsonArray();
        String ids = str(rec, "PerformPersonId");
        if (num(rec, "IsAcceptance", 0) != 1 || empty(ids)) {
            return out;
        }
        List<JsonObject> known = objects(rec.get("AcceptorData"));
        if (old != null) {
            known.addAll(objects(old.get("AcceptorData")));
        }
        String[] names = String.valueOf(str(rec, "PerformPerson")).split(",");
        String[] idList = ids.split(",");
        for (int i = 0; i < idList.length; i++) {
            String id = idList[i].trim();
            JsonObject row = null;
            for (JsonObject a : known) {
                if (id.equals(str(a, "AcceptorId"))) {
                    row = a.deepCopy();
                    break;
                }
            }
            if (row == null) {
                JsonObject p = find("principals", "Id", id);
                row = new JsonObject();
                row.addProperty("AcceptorId", (long) dbl(id));
                row.addProperty("AcceptorName", p != null ? str(p, "Name") : i < names.length ? names[i].trim() : "");
            }
            out.add(row);
        }
        return out;
    }

    private JsonObject deleteRecord(String arrayName, String id) {
        JsonObject rec = find(arrayName, "Id", id);
        if (rec == null) {
            return fail(404, "记录不存在");
        }
        arr(arrayName).remove(rec);
        refreshMeasure(find("measures", "Id", str(rec, "RectificationmeasuresId")));
        return ok(null);
    }

    /** 1 when every acceptor passed, 2 when one failed, null while an acceptor has not decided. */
    private static Integer acceptResult(JsonObject rec) {
        List<JsonObject> acceptors = objects(rec.get("AcceptorData"));
        if (num(rec, "IsAcceptance", 0) != 1 || acceptors.isEmpty()) {
            return null;
        }
        int result = 1;
        for (JsonObject a : acceptors) {
            long r = num(a, "PerformResult", 0);
            if (r == 0) {
                return null;
            }
            if (r == 2) {
                result = 2;
            }
        }
        return result;
    }

    /**
     * The measure's state from its latest acceptance record: none 1 (待整改), no acceptance needed
     * 9 (已整改), acceptors pending 3 (待验收) or 4 (验收中, once submitted), all passed 5, one
     * failed 6; a failed tracking review after the acceptance reopens it (1).
     */
    private void refreshMeasure(JsonObject m) {
        if (m == null) {
            return;
        }
        String id = str(m, "Id");
        List<JsonObject> accepts = filter("accepts", a -> id.equals(str(a, "RectificationmeasuresId")));
        accepts.sort(Comparator.comparingLong(a -> num(a, "Id", 0)));
        int state = 1;
        if (!accepts.isEmpty()) {
            JsonObject last = accepts.get(accepts.size() - 1);
            Integer result = acceptResult(last);
            if (num(last, "IsAcceptance", 0) != 1) {
                state = 9;
            } else if (result != null) {
                state = result == 1 ? 5 : 6;
            } else {
                state = num(last, "State", 0) == 1 ? 4 : 3;
            }
            m.add("RectificationDate", last.get("RectificationDate"));
            m.add("AttachmentAfterData", last.get("AttachmentAfterData"));
            m.addProperty("IsAcceptance", num(last, "IsAcceptance", 0));
            List<JsonObject> tracks = filter("tracks", t -> id.equals(str(t, "RectificationmeasuresId")));
            tracks.sort(Comparator.comparingLong(t -> num(t, "Id", 0)));
            if (state == 5 && !tracks.isEmpty()) {
                JsonObject track = tracks.get(tracks.size() - 1);
                if (num(track, "Id", 0) > num(last, "Id", 0) && num(track, "PerformResult", 0) == 2) {
                    state = 1;
                }
            }
        }
        m.addProperty("State", state);
        m.addProperty("StateName", AUDIT_STATES[state]);
    }

    // ---------------------------------------------------------------- hazard reports

    private List<JsonObject> reports(JsonObject req, Predicate<JsonObject> which) {
        List<JsonObject> list = filter("reports", r -> which.test(r)
                && inDates(str(r, "CreatedOn"), str(req, "CheckStartDT"), str(req, "CheckEndDT")));
        list.sort(desc("CreatedOn"));
        return list;
    }

    private JsonObject editReport(JsonObject req, JsonObject user) {
        JsonObject r;
        if (num(req, "Id", 0) == 0) {
            r = req.deepCopy();
            r.addProperty("Id", nextId());
            r.addProperty("CreatedBy", num(user, "Id", 0));
            r.addProperty("CreatedName", str(user, "Name"));
            r.addProperty("CreatedOn", now());
            if (empty(str(r, "Sender"))) {
                r.addProperty("Sender", str(user, "Name"));
            }
            if (num(r, "EnterpriseId", 0) == 0) {
                r.addProperty("EnterpriseId", num(user, "EnterpriseId", 0));
                r.addProperty("EnterpriseName", enterpriseName(user));
            }
            if (num(r, "State", 0) == 0) {
                r.addProperty("State", 7);
            }
            arr("reports").add(r);
        } else {
            r = find("reports", "Id", str(req, "Id"));
            if (r == null) {
                return fail(404, "隐患上报不存在");
            }
            if (num(r, "State", 0) != 7) {
                return fail(400, "该隐患已审批，不能修改");
            }
            merge(r, req, "Id", "CreatedBy", "CreatedName", "CreatedOn");
        }
        int state = (int) num(r, "State", 0);
        r.addProperty("StateText", state > 0 && state < 9 ? AUDIT_STATES[state] : "");
        String auditor = str(r, "CurrentAuditor");
        JsonObject a = empty(auditor) ? null : find("auditors", "Id", auditor);
        r.addProperty("CurrentAuditorName", a != null ? str(a, "Name") : userName(auditor));
        return ok(r);
    }

    /** Result 1 rejects the report (非隐患); any other result approves it and makes a measure. */
    private JsonObject auditReport(JsonObject req, JsonObject user) {
        JsonObject r = find("reports", "Id", str(req, "Key"));
        if (r == null) {
            return fail(404, "隐患上报不存在");
        }
        if (num(r, "State", 0) != 7) {
            return fail(400, "该隐患已审批");
        }
        if (!str(user, "Id").equals(str(r, "CurrentAuditor")) && !bool(user, "IsAdmin")) {
            return fail(400, "您不是该隐患的审批人");
        }
        int result = (int) num(req, "Result", 0);
        r.addProperty("AuditedReslt", result);
        r.addProperty("AuditedBy", str(user, "Name"));
        r.addProperty("AuditedOn", now());
        if (result == 1) {
            r.addProperty("State", 8);
            r.addProperty("StateText", AUDIT_STATES[8]);
            return ok(r);
        }
        String levelId = !empty(str(req, "RectificationLevelId")) ? str(req, "RectificationLevelId") : str(req, "RectificationLevel");
        JsonObject level = empty(levelId) ? null : find("riskLevels", "Id", levelId);
        JsonObject m = new JsonObject();
        m.addProperty("Id", nextId());
        m.addProperty("ReportId", num(r, "Id", 0));
        m.addProperty("SafetyInspectName", "");
        m.addProperty("RectificationMeasures", str(r, "Name"));
        m.addProperty("Content", str(r, "Name"));
        m.addProperty("CheckPlace", str(r, "CheckPlace"));
        m.addProperty("CheckPerson", str(r, "CheckPerson"));
        String created = str(r, "CreatedOn");
        m.addProperty("CheckDate", created == null ? today() : created.substring(0, Math.min(10, created.length())));
        m.addProperty("Checkers", str(r, "Sender"));
        m.addProperty("RectificationDept", str(r, "DeptName"));
        m.addProperty("RectificationPeople", str(req, "RectificationPeople"));
        m.addProperty("RectificationPeopleName", str(req, "RectificationPeopleName"));
        m.addProperty("RectificationCategoryId", str(req, "CategoryId"));
        m.addProperty("RectificationCategory", str(req, "Category"));
        m.addProperty("RectificationLevelId", level != null ? str(level, "Id") : levelId);
        m.addProperty("RectificationLevel", level != null ? str(level, "RiskLevel") : str(req, "RectificationLevel"));
        m.addProperty("ExpectedRectificationDate", str(req, "ExpectedRectificationDate"));
        m.addProperty("RectificationTempMeasures", str(req, "RectificationTempMeasures"));
        m.addProperty("RectificationOpinions", str(req, "RectificationOpinions"));
        m.add("AttachmentBeforeData", r.has("AttachmentList") ? r.get("AttachmentList").deepCopy() : new JsonArray());
        m.addProperty("State", 1);
        m.addProperty("StateName", AUDIT_STATES[1]);
        m.addProperty("CreatedOn", now());
        m.addProperty("CreatedBy", num(user, "Id", 0));
        arr("measures").add(m);
        notifyMeasure(m);
        r.addProperty("State", 1);
        r.addProperty("StateText", AUDIT_STATES[1]);
        r.addProperty("MeasureId", str(m, "Id"));
        return ok(r);
    }

    // ---------------------------------------------------------------- files

    /** SaveUploadFile: multipart parts "Fdata" (files) and "FileType"; answers AttachFile records. */
    JsonObject upload(String contentType, byte[] body) {
        String boundary = contentType == null ? null : contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(contentType)) {
            return fail(400, "请使用 multipart/form-data 上传文件");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileType = null;
        List<JsonObject> files = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headers.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            String fileName = headers.matches("(?is).*filename=\"([^\"]*)\".*") ? headers.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1") : null;
            if (fileName != null) {
                long id = nextId();
                String ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
                JsonObject f = new JsonObject();
                f.addProperty("Id", String.valueOf(id));
                f.addProperty("Attachment", "files/" + id + ext);
                f.addProperty("AttachmentFilename", fileName);
                f.addProperty("UploadDate", now());
                f.addProperty("fileUrl", baseUrl + "files/" + id + ext);
                f.addProperty("Size", content.length);
                fileBytes.put(String.valueOf(id), content);
                files.add(f);
            } else if (name.equals("FileType")) {
                fileType = new String(content, StandardCharsets.UTF_8).trim();
            }
            pos = next;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : files) {
            f.addProperty("FileType", fileType);
            arr("files").add(f);
            JsonObject copy = f.deepCopy();
            copy.remove("Size");
            copy.remove("FileType");
            out.add(copy);
        }
        return list(out, -1);
    }

    /** GET files/{id}[.ext]: the uploaded bytes. */
    StubServer.Reply file(String name) {
        String id = name.replaceFirst("[./].*$", "");
        byte[] bytes = fileBytes.get(id);
        JsonObject f = find("files", "Id", id);
        if (bytes == null || f == null) {
            return null;
        }
        String lower = str(f, "AttachmentFilename").toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        return new StubServer.Reply(200, type, bytes);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- envelope and helpers

    static JsonObject ok(JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("status_code", 200);
        res.addProperty("is_error", false);
        res.addProperty("message", "成功");
        res.add("data", data);
        return res;
    }

    static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("status_code", code);
        res.addProperty("is_error", true);
        res.addProperty("message", message);
        return res;
    }

    private static JsonObject list(List<JsonObject> items, int nextPage) {
        JsonObject res = ok(toArray(items));
        res.addProperty("next_page", nextPage);
        return res;
    }

    /** One page: pageIndex counts from 0; next_page is the following index, or -1 after the last. */
    private static JsonObject page(List<JsonObject> items, JsonObject req) {
        int index = (int) Math.max(0, num(req, "pageIndex", 0));
        int size = (int) num(req, "pageSize", 10);
        size = size <= 0 ? 10 : size;
        int from = Math.min(items.size(), index * size);
        int to = Math.min(items.size(), from + size);
        return list(items.subList(from, to), to < items.size() ? index + 1 : -1);
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private JsonArray arr(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(arr(name))) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        List<JsonObject> found = filter(name, o -> value.equals(str(o, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static int indexOf(JsonArray array, JsonObject o) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Copies the request's fields onto a stored object, except the protected ones. */
    private static void merge(JsonObject target, JsonObject src, String... protectedKeys) {
        Set<String> skip = new HashSet<>(Arrays.asList(protectedKeys));
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (!skip.contains(e.getKey())) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private long nextId() {
        long id = num(root, "seq", 1000) + 1;
        root.addProperty("seq", id);
        return id;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k, long def) {
        String s = str(o, k);
        try {
            return s == null || s.trim().isEmpty() ? def : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    private static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Case-insensitive "contains"; an empty filter matches everything. */
    private static boolean has(String value, String part) {
        return empty(part) || (value != null && value.toLowerCase().contains(part.trim().toLowerCase()));
    }

    /** Date strings compare on the filter's own length, so "2025" or "2025-05-01" both work. */
    private static boolean inDates(String date, String start, String end) {
        if (empty(start) && empty(end)) {
            return true;
        }
        if (empty(date)) {
            return false;
        }
        return (empty(start) || date.substring(0, Math.min(date.length(), start.length())).compareTo(start) >= 0)
                && (empty(end) || date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0);
    }

    private static Comparator<JsonObject> desc(String field) {
        return (a, b) -> String.valueOf(str(b, field)).compareTo(String.valueOf(str(a, field)));
    }

    private static String join(String a, String b) {
        return empty(a) ? b : empty(b) ? a : a + ";" + b;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
