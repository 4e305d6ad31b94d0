/*
 * Response models grouped as static nested classes with public fields and no behaviour apart from
 * one title accessor. LoginAuth carries the tokens and the nested UserInfo, and both classes
 * implement Serializable. AutoTokenHeaderInterceptor and TokenInterceptor read LoginAuth's token
 * fields to build headers and to refresh.
 */
package com.calretor.ehscheck.network.model;

import com.calretor.ehscheck.model.AuthorizeInfo;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.widget.dropmenu.BaseItem;

import java.io.Serializable;
import java.util.List;

public class TotalResponse {
    public static class LoginAuth implements Serializable {

        /**
         * Becomes the second part of the Authorization header in AutoTokenHeaderInterceptor and is
         * what TokenInterceptor returns after a refresh.
         */
        public String access_token;
        /**
         * token过期时间
         */
        public long expires_in;
        /**
         * Prefix of the Authorization header value, joined to access_token with a single space.
         */
        public String token_type;
        /**
         * Sent to the refresh endpoint when a request comes back with 401.
         */
        public String refresh_token;
        /**
         * Java serialization of a LoginAuth fails unless this object is itself Serializable or
         * null.
         */
        public AuthorizeInfo authorizeInfo;
        /**
         * 用户信息
         */
        public UserInfo LoginUser;

    }

    /**
     * 用户信息
     */
    public static class UserInfo implements Serializable {
        public long Id;
        public String Email;
        public long EnterpriseId;
        public String EnterpriseName;
        /**
         * 名称。安全负责人
         */
        public String Name;
        /**
         * 账号
         */
        public String Account;
        /**
         * 微信openID
         */
        public String OpenId;
        public String UserName;
        public int RoleId;
        public int ScType;
        public String Sign;
        /**
         * 是不是集团管控人，能查多个企业
         */
        public boolean isEnterpriseGroup;
        /**
         * 是不是集团用户，登录时使用集团ID
         */
        public boolean isEnterpriseGroupUser;
        /**
         * 公务员为2， 安全部为4, 安全部领导为5, 区安管组长为12
         */
        public int InternalRole;
        /**
         * 登录 LoginLog Id，推送接收端判断
         */
        public long LoginLogId;
    }

    /**
     * 获取用户信息
     */
    public static class GetUserInfo {
        public String Email;
        public String Name;
        public long EnterpriseId;
        public String EnterpriseName;
        public List<CompositeData.Enterprise> enterpriseList;
    }

    /**
     * Implements BaseItem so it can be used wherever a BaseItem is expected, with Name as its
     * title; a null Name gives a null title.
     */
    public static class SafeInspectName implements BaseItem {
        public String Name;

        @Override
        public String getBaseItemTitle() {
            return Name;
        }
    }
    public static class MessageCount {
        public int Count;
    }

    public static class PushItem {
        /**
         * msg_id
         */
        public String msg_id;
        /**
         * 展示方式
         * 1:弹窗显示
         * 2:消息通知形式显示
         */
        public String display_type;
        /**
         * 内容
         */
        public BodyBean body;

        public static class BodyBean {
            /**
             * title : 你有新的消息
             * text : 你的xx评论了你，赶快去查看一下吧
             */
            public String title;
            public String text;
            public CustomBean custom;

            public static class CustomBean {
                /**
                 * 1 预警通知，2 隐患复查，3 培训考核，4 隐患提醒，5 安全检查提醒
                 */
                public int source_type;
                public String source_id;
                public int msg_count;
            }
        }
    }

    public static class VersionData {
        public String url;
        public String content;
        public boolean notification;
    }

    public static class MeasureSelectData {
        /**
         * "Id": 0,
         * "RectificationMeasures": "string",
         * "CheckAreaName": "string",
         * "SafetyInspectName": "string",
         * "UserName": "string",
         * "CreatedOn": "2020-05-15T09:29:25.268Z"
         */
        public String Id;
        public String CreatedOn;
        public String RectificationMeasures;
        public String CheckAreaName;
        public String SafetyInspectName;
        public String UserName;

    }
}
