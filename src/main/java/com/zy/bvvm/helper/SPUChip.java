package com.zy.bvvm.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

/**
 * Keeps SP "noNetChipList", the JSON array of chip numbers read while offline.
 */
public final class SPUChip {
    private SPUChip() {
    }

    public static void noNetSPUChip(String chipNumber) {
        String text = (String) SPUtils.get("noNetChipList", "");
        // A missing or empty value starts a new array. A chip already present is not added again,
        // so each number appears once, in first-read order.
        JSONArray list = TextUtils.isEmpty(text) ? new JSONArray() : JSONArray.parseArray(text);
        if (!list.contains(chipNumber)) {
            list.add(chipNumber);
        }
        SPUtils.put("noNetChipList", list.toJSONString());
    }
}
