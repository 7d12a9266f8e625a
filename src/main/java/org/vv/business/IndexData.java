/*
 * Builds the pinyin initial index as a list of maps, one for each row of INDEX, in the table's
 * order.
 */
package org.vv.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼音首字母索引，顺序与 MainActivity 的字母表相同。
 */
public class IndexData {

    /**
     * There are 23 letters here. I, U and V are absent because no pinyin syllable is written
     * starting with them.
     */
    private static final String[][] INDEX = {{"A", "爱"}, {"B", "八"}, {"C", "春"}, {"D", "大"},
            {"E", "恩"}, {"F", "风"}, {"G", "高"}, {"H", "花"}, {"J", "金"}, {"K", "开"}, {"L", "龙"},
            {"M", "马"}, {"N", "南"}, {"O", "偶"}, {"P", "平"}, {"Q", "千"}, {"R", "人"}, {"S", "山"},
            {"T", "天"}, {"W", "万"}, {"X", "心"}, {"Y", "一"}, {"Z", "自"}};

    /**
     * Each map holds "index" (the letter) and "name" (a character read with it).
     */
    public static List<Map<String, String>> getIndex() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (String[] row : INDEX) {
            // Each row gets a new map, so a caller can change one entry without touching the
            // others.
            Map<String, String> map = new HashMap<String, String>();
            map.put("index", row[0]);
            map.put("name", row[1]);
            list.add(map);
        }
        return list;
    }
}
