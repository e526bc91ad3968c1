/*
 * Builds byte frames for the device protocol: header A5 5A, a two-byte big-endian length, a
 * command byte, the parameters and a two-byte CRC. Fixed frames are kept in static arrays that
 * already include their CRC and are returned through the INSTANCE singleton.
 * getCalibrate_CMD(double), getSET_REF_CONDUCTANCE_CMD and getSET_KB_CMD build frames from values
 * and append a CRC from ByteUtils.crc16. The length counts the command byte plus the parameters,
 * not the header, length or CRC bytes.
 */
package com.bravodex.radarflow.device;

import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

public final class Cmd {

    public static final Cmd INSTANCE = new Cmd();

    private Cmd() {
    }

    /**
     * len 2 = the command byte 0x21 plus one parameter byte; the whole frame is 2 + 2 + 2 + 2 = 8
     * bytes.
     */
    private static final byte[] READ_RAW_DEPTH_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            (byte) 0x21,        //cmd 读取初始水深值
            0x01,
            0x38, (byte) 0xb3};  //crc

    /**
     * Returns the shared static array itself, as every getter for a fixed frame does, so a caller
     * that changes it alters the frame for all later callers.
     */
    public final byte[] getREAD_RAW_DEPTH_CMD() {
        return READ_RAW_DEPTH_CMD;
    }


    /**
     * len 0x13 = 19: the command byte, fifteen zero bytes and three more parameter bytes.
     */
    private static final byte[] START_10s_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x13, //len
            0x01,        //cmd 开始测量

            0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00,

            (byte) 0x10, 0x00, 0x01,
            0x43, (byte) 0xf4};  //crc


    public final byte[] getSTART_10s_CMD() {
        return START_10s_CMD;
    }


    /**
     * Same 19-byte layout as START_10s_CMD; it differs in the first of the three trailing
     * parameter bytes and in the CRC.
     */
    private static final byte[] START_1s_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x13, //len
            0x01,        //cmd 开始测量
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00,
            0x01,  //连续测量与单次测量模式
            0x00,        //是否开启特征峰搜索
            0x01,        //是否开启温度补偿
            0x13, (byte) 0xf1};  //crc


    public final byte[] getSTART_1s_CMD() {
        return START_1s_CMD;
    }


    private static final byte[] START_BACK_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x03,        //cmd 读取初始水深值(背景噪音模式)
            0x01,
            0x20, 0x13};  //crc

    public final byte[] getSTART_BACK_CMD() {
        return START_BACK_CMD;
    }


    /**
     * Not final, so setSTART_CMD can swap it, and every user of INSTANCE then gets the new frame.
     */
    private static byte[] START_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x13, //len
            0x01,        //cmd 开始测量

            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00,
            0x01,
            (byte) 0xff, (byte)0xff,
            (byte) 0xd3, (byte) 0x81};  //crc


    public final byte[] getSTART_CMD() {
        return START_CMD;
    }

    private static byte[] START_CMD_TEST = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x13, //len
            0x01,        //cmd 开始测量

            0x22, 0x04, 0x24, 0x09, 0x00, 0x00, 0x00, 0x05, 0x00, 0x01, 0x71, 0x3d, (byte)0x84, 0x41,
            0x00, 0x3c, 0x00, 0x03,
            0x2d, 0x6e};  //crc


    public final byte[] getSTART_CMD_TEST() {
        return START_CMD_TEST;
    }


    /**
     * No CRC is computed here, so the frame passed in must already carry its own; the same holds
     * for every setter below.
     */
    public final void setSTART_CMD(byte[] START_CMD) {
        this.START_CMD = START_CMD;
    }


    public final void setSTART_CMD_TEST(byte[] START_CMD_TEST) {
        this.START_CMD_TEST = START_CMD_TEST;
    }


    /**
     * len 0x0b = 11: the command byte plus ten parameter bytes.
     */
    private static byte[] STOP_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x0b, //len
            0x02,        //cmd 停止测量
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            (byte) 0xff, (byte) 0xff, (byte) 0x90, 0x4D};  //crc


    public final byte[] getSTOP_CMD() {
        return STOP_CMD;
    }


    public final void setSTOP_CMD(byte[] STOP_CMD) {
        this.STOP_CMD = STOP_CMD;
    }


    private static byte[] READ_REF_CONDUCTANCE_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x26,        //cmd 读取参考点到
            0x01,
            0x3A, (byte) 0x83};  //crc

    public final byte[] getREAD_REF_CONDUCTANCE_CMD() {
        return READ_REF_CONDUCTANCE_CMD;
    }


    public final void setREAD_REF_CONDUCTANCE_CMD(byte[] READ_REF_CONDUCTANCE_CMD) {
        this.READ_REF_CONDUCTANCE_CMD = READ_REF_CONDUCTANCE_CMD;
    }


    private static byte[] calibrate_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x24,        //cmd
            0x01,
            0x3B, (byte) 0xE3};  //crc


    public final byte[] getCalibrate_CMD() {
        return calibrate_CMD;
    }


    public final void setCalibrate_CMD(byte[] calibrate_CMD) {
        this.calibrate_CMD = calibrate_CMD;
    }


    /**
     * len 9 = the command byte plus 8 value bytes, taken in the reverse of the order
     * ByteUtils.double2bytes returns them. The CRC covers all 13 bytes from the header on.
     */
    public final byte[] getCalibrate_CMD(double depth) {
        byte[] depthBytes = ByteUtils.double2bytes(depth);
        byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x09, //len
                0x24,        //cmd
                depthBytes[7], depthBytes[6], depthBytes[5], depthBytes[4], depthBytes[3], depthBytes[2], depthBytes[1], depthBytes[0]
        };  //crc


        int crc16 = ByteUtils.crc16(cmd);
        // The CRC is written low byte first: a crc16 of 0x1234 is appended as 0x34, 0x12. Bits
        // above 16 are dropped by the casts.
        byte[] crcBytes = new byte[]{(byte) crc16, (byte) (crc16 >> 8)};
        // ArraysKt.plus returns a new 15-byte array (13 + 2) and leaves cmd unchanged.
        return ArraysKt.plus(cmd, crcBytes);
    }


    //设置参考点到
    public final byte[] getSET_REF_CONDUCTANCE_CMD(float conductance) {

        // ByteBuffer writes big-endian by default; flip resets the position to 0, so get copies
        // the 4 bytes just written.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putFloat(conductance);
        byteBuffer.flip();
        byte[] floatBytes = new byte[4];
        byteBuffer.get(floatBytes);

        // The float bytes are sent in reverse, which is little-endian order: 1.0f is 3F 80 00 00
        // in the buffer and goes out as 00 00 80 3F. len 5 = the command byte plus 4 bytes, so the
        // finished frame is 11 bytes.
        byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x05, //len
                0x25,        //cmd 设置参考点到
                    floatBytes[3],floatBytes[2],floatBytes[1],floatBytes[0]

        };  //crc


        int crc16 = ByteUtils.crc16(cmd);
        byte[] crcBytes =new byte[]{(byte) crc16,(byte) (crc16 >> 8)};
        return ArraysKt.plus(cmd, crcBytes);
    }


    /**
     * len 0x11 = 17: the command byte, then 8 bytes of k, then 8 bytes of b, each reversed.
     */
    public final byte[] getSET_KB_CMD(double k, double b) {
        byte[] kBytes =  ByteUtils.double2bytes(k);
        byte[] bBytes = ByteUtils.double2bytes(b);
         byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x11, //len
                0x23,        //cmd 设置kb系数
                kBytes[7],kBytes[6],kBytes[5],kBytes[4],kBytes[3],kBytes[2],kBytes[1],kBytes[0],

                 bBytes[7],bBytes[6],bBytes[5],bBytes[4],bBytes[3],bBytes[2],bBytes[1],bBytes[0],
        };  //crc


        // The CRC byte order is the same as in getCalibrate_CMD; the result is 4 + 17 + 2 = 23
        // bytes.
        int crc16 = ByteUtils.crc16(cmd);
        byte[] crcBytes =new byte[]{(byte) crc16,(byte) (crc16 >> 8)};
        return ArraysKt.plus(cmd, crcBytes);
    }

    private static byte[] open_dis_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x08,        //cmd 打开实时距离数据推流
            0x01,
            0x27, 0x23};  //crc


    public final byte[] getOpen_dis_CMD() {
        return open_dis_CMD;
    }


    public final void setOpen_dis_CMD(byte[] open_dis_CMD) {
        this.open_dis_CMD = open_dis_CMD;
    }


    /**
     * Uses the same command byte 0x08 as open_dis_CMD but with parameter 0x00 instead of 0x01, so
     * its CRC differs.
     */
    private static byte[] close_dis_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x08,        //cmd 关闭实时距离数据推流
            0x00,
            (byte) 0xe6, (byte)0xe3};  //crc


    public final byte[] getClose_dis_CMD() {
        return close_dis_CMD;
    }


    public final void setClose_dis_CMD(byte[] close_dis_CMD) {
        this.close_dis_CMD = close_dis_CMD;
    }


    private static byte[] get_kb_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x30,        //cmd 读取kb系数
            0x01,
            (byte) 0x34, (byte)0xE3};  //crc

    public final byte[] getGet_kb_CMD() {
        return get_kb_CMD;
    }


    public final void setGet_kb_CMD(byte[] get_kb_CMD) {
        this.get_kb_CMD = get_kb_CMD;
    }


}
