/*
 * Maps the option names shown in a drop-down menu to their ids. It also stores the selected key
 * and value in the parameter map under "dropMenuSelectKey" and "dropMenuSelectValue".
 */
package com.calretor.ehscheck.dialog.filter;

import android.text.TextUtils;

import com.calretor.ehscheck.model.CompositeData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * keyValueMap keeps insertion order, so getList returns names in the order the options were
 * added.
 */
public class DropMenuFilter extends BaseFilter {

    //选项名称 -> 选项id
    private Map<String, String> keyValueMap = new LinkedHashMap<>();

    public void putDropMenuSelectKey(Object value) {
        this.paddingValue.put("dropMenuSelectKey", value);
    }

    public Object getDropMenuSelectKey() {
        return this.paddingValue.get("dropMenuSelectKey");
    }

    public void putDropMenuSelectValue(Object value) {
        this.paddingValue.put("dropMenuSelectValue", value);
    }

    public Object getDropMenuSelectValue() {
        return this.paddingValue.get("dropMenuSelectValue");
    }

    /**
     * Options whose names repeat keep the first position, but the later id overwrites the earlier
     * one; a null list throws NullPointerException.
     */
    public DropMenuFilter setKeyValue(List<CompositeData.OptionItem> options) {
        for (CompositeData.OptionItem item : options) {
            keyValueMap.put(item.getName(), item.getId());
        }
        return this;
    }

    /**
     * Never returns null: an unknown name, or one mapped to a null or empty id, gives "", so
     * callers cannot tell these cases apart.
     */
    public String getValue(String key) {
        String id = keyValueMap.get(key);
        if (!TextUtils.isEmpty(id)) return id;
        return "";
    }

    /**
     * Returns a new list on each call, so callers can change it without touching the map.
     */
    public ArrayList<String> getList() {
        return new ArrayList<>(keyValueMap.keySet());
    }

}
