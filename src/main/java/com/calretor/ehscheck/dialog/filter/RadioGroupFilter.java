/*
 * Describes a radio group as a list of labels and a parallel list of integer values. defaultIndex
 * picks the position whose value getValue returns.
 */
package com.calretor.ehscheck.dialog.filter;

import java.util.Arrays;
import java.util.List;

public class RadioGroupFilter extends BaseFilter {
    private List<Integer> indexList;
    private Integer defaultIndex = 0;
    private List<String> list;

    public RadioGroupFilter setData(String... dataArray) {
        this.list = Arrays.asList(dataArray);
        return this;
    }

    public RadioGroupFilter setIndexData(Integer... indexArray) {
        this.indexList = Arrays.asList(indexArray);
        return this;
    }

    public RadioGroupFilter setDefaultIndex(int index) {
        this.defaultIndex = index;
        return this;
    }

    public Integer getDefaultIndex() {
        return defaultIndex;
    }

    /**
     * For example, setIndexData(5, 7) with defaultIndex 1 returns 7; indexList must be set and
     * longer than defaultIndex, or this throws.
     */
    public Integer getValue() {
        if (defaultIndex == null) return null;
        return indexList.get(defaultIndex);
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Besides emptying the map, clear moves the selection back to position 0, but labels and
     * values stay.
     */
    @Override
    public void clear() {
        super.clear();
        defaultIndex = 0;
    }
}
