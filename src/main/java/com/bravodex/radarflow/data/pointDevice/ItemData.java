/*
 * Plain record of one timed measurement: a time label, a number and ten float readings, all public
 * and mutable.
 */
package com.bravodex.radarflow.data.pointDevice;

public class ItemData {
    public float diandao;
    public float jiaozhuangshuiwei;
    public float jiaozhuangshuiya;
    public float liusu;
    public int num;
    public float shuishen;
    public float shuishen_1;
    public float shuiwei;
    public float shuiwen;
    public float shuiya;
    public String time;

    /**
     * Parameters come in a different order from the field declarations. Since all ten readings are
     * floats, swapping two arguments still compiles and silently stores the wrong values.
     */
    public ItemData(String time, int num, float liusu, float shuishen, float shuishen_1, float diandao, float shuiwen, float shuiya, float jiaozhuangshuiya, float shuiwei, float jiaozhuangshuiwei) {
        this.time = time;
        this.num = num;
        this.liusu = liusu;
        this.shuishen = shuishen;
        this.shuishen_1 = shuishen_1;
        this.diandao = diandao;
        this.shuiwen = shuiwen;
        this.shuiya = shuiya;
        this.jiaozhuangshuiya = jiaozhuangshuiya;
        this.shuiwei = shuiwei;
        this.jiaozhuangshuiwei = jiaozhuangshuiwei;
    }

    /**
     * Leaves num and every reading at zero, and time empty rather than null.
     */
    public ItemData() {
        this.time = "";
    }
}
