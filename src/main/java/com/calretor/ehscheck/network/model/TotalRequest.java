/*
 * Plain request-body classes grouped as static nested types with no logic beyond constructors,
 * plus a helper that builds paging parameters.
 */
package com.calretor.ehscheck.network.model;

import java.util.HashMap;
import java.util.Map;

public class TotalRequest {
    public static class SubmitAcceptRequest {
        /**
         * Spelled with a capital K, unlike DetailRequest's lowercase key; apart from this casing
         * the two classes have the same shape.
         */
        private String Key;

        public SubmitAcceptRequest(String key) {
            Key = key;
        }
    }

    public static class DetailRequest {
        private String key;

        public DetailRequest(String key) {
            this.key = key;
        }
    }

    public static class ValidCheckUnique {
        public String CheckDate;
        public String CheckName;
        public String CheckSubName;
        public String Key;
    }

    public static class ApprovalRectRequest {
        public String Key;
        /**
         * 0:继续整改，1:暂时停工，2:进行整改，3:直接关闭，4:转隐患复查
         * 学生流程为：
         * 0:通过
         * 1:不通过
         * 如果作为参数传递回来要改用为上面的值
         */
        public int Result;
        public String Category;
        /**
         * "RectificationPeople": 7, //整改人员
         * "RectificationPeopleName": "王某某", //整改人员名称
         * "RectificationLevel": 2, //隐患等级
         * "ExpectedRectificationDate": "2020-05-14", //预计整改时间
         * "RectificationTempMeasures": "王某某", //临时措施
         * "CurrentAuditor": 493,  当前审核人
         */
        public String CategoryId;
        public String CurrentAuditor;
        public String RectificationLevel;
        public String RectificationLevelId;
        public String RectificationPeople;
        public String RectificationPeopleName;
        public String RectificationOpinions;
        public String ExpectedRectificationDate;
        public String RectificationTempMeasures;

        /**
         * Sets only the key, result and current auditor; the category and rectification fields
         * stay null unless assigned afterwards.
         */
        public ApprovalRectRequest(String key, int result,String currentAuditor) {
            this.Key = key;
            this.Result = result;
            this.CurrentAuditor = currentAuditor;
        }

        /**
         * The no-argument form leaves Result at 0 and every string field null, so 0 is sent unless
         * Result is set.
         */
        public ApprovalRectRequest() {
        }
    }

    public static class EditKeepTrackData {
        /**
         * Held as a long, while the id fields of the other request classes here are strings.
         */
        public long RectificationId;
        public String TrackFrequency;
        public String OtherDates;
    }

    public static class ReadMessageRequest {
        public String key;
    }

    public static class RequestMeasureSelect {
        public String id;
        public String name;
        public String checkStartDT;
        public String checkEndDT;
        public String rectificationMeasures;
        public String rectificationMeasuresId;
    }

    /**
     * Builds a fresh mutable map on each call with a fixed page size of 10; page 3 gives pageIndex
     * 3 and pageSize 10. The page number is passed through as given, with no range check.
     */
    public static Map<String, Object> getPageData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        return params;
    }

}
