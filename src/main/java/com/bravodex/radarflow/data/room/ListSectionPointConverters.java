/*
 * Turns a list of SectionPoint into JSON text and back with GsonUtils. Building the generic list
 * type makes the elements read back as SectionPoint objects.
 */
package com.bravodex.radarflow.data.room;

import com.blankj.utilcode.util.GsonUtils;
import com.bravodex.radarflow.data.room.bean.SectionPoint;

import java.util.List;

public class ListSectionPointConverters {
    public List<SectionPoint> toList(String str) {
        return GsonUtils.fromJson(str, GsonUtils.getListType(SectionPoint.class));
    }

    public String toStr(List<SectionPoint> list) {
        return GsonUtils.toJson(list);
    }
}
