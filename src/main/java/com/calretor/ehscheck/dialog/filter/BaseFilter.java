/*
 * Holds the shared state of one filter entry: a title, a hint, a default value and a map of
 * parameters that subclasses read and write under fixed keys. The setters return this so calls can
 * be chained.
 */
package com.calretor.ehscheck.dialog.filter;

import com.calretor.ehscheck.widget.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class BaseFilter {

    //标题
    public String title;
    //输入提示语
    public String hint;
    //默认值
    public String defaultValue;
    //参数
    public Map<String, Object> paddingValue = new HashMap<>();

    public BaseViewHolder holder;

    public BaseFilter setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseFilter setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public BaseFilter setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * Passing null here makes putPaddingValue and every subclass put or get throw
     * NullPointerException, while clear still tolerates it.
     */
    public BaseFilter setPaddingValue(Map<String, Object> paddingValue) {
        this.paddingValue = paddingValue;
        return this;
    }

    public BaseFilter putPaddingValue(String key, Object value) {
        this.paddingValue.put(key, value);
        return this;
    }

    /**
     * Only the map is emptied; title, hint, defaultValue and holder keep their values.
     */
    public void clear() {
        if (paddingValue != null) paddingValue.clear();
    }
}
