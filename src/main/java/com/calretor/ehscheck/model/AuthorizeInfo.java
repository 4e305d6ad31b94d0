/*
 * Serializable set of boolean permission flags for menus and buttons. A flag that is never
 * assigned stays false, so its feature is off by default.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;

public class AuthorizeInfo implements Serializable {
    public boolean saftyTaskMenu;//安全检查任务菜单

    public boolean saftyInspectMenu;//安全检查检查菜单

    public boolean saftyInspectAddBtn; //安全检查添加按钮

    public boolean saftyInspectEditBtn; //安全检查编辑按钮

    public boolean rectificationMenu; //整改菜单

    public boolean rectificationEditBtn; //整改编辑按钮

    public boolean rectificationAcceptBtn;// 整改验收按钮

    public boolean rectificationTrackBtn; //整改跟踪按钮

    public boolean saftyTaskAddBtn; //安全检查任务添加按钮

    public boolean manualMenu; //隐患菜单

    public boolean manualAddBtn; //隐患添加按钮

    public boolean manualEditBtn; //隐患编辑按钮

    public boolean manualAuditMenu; //隐患审核菜单
}
