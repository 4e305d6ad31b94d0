package com.calretor.ehscheck.model;

/**
 * 检查问题模板列表
 */

public class CheckTemplate{
}
