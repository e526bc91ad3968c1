package com.bravodex.radarflow.device;

import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

/**
 * Singleton. The arrays are static and returned without copying, so writing into a returned array
 * or calling a setter changes it for every caller.
 */
public final class Cmd {

    public static final Cmd INSTANCE = new Cmd();

    private Cmd() {
    }

    /**
     * len 0x0002 counts the command byte plus one parameter byte. The header and CRC are not
     * counted.
     */
    private static final byte[] READ_INIT_SHUISHEN__CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            (byte) 0x21,        //cmd 读取初始水深值
            0x01,
            0x38, (byte) 0xb3};  //crc

    public final byte[] getREAD_INIT_SHUISHEN__CMD() {
        return READ_INIT_SHUISHEN__CMD;
    }


    /**
     * len 0x13 = 19: the command byte plus 18 parameter bytes.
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
     * Same length as START_10s_CMD. Only the last three parameter bytes and the CRC differ.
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
     * These fixed frames carry a precomputed CRC. Editing any byte, here or through a setter,
     * needs a matching CRC.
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


    public final void setSTART_CMD(byte[] START_CMD) {
        this.START_CMD = START_CMD;
    }


    public final void setSTART_CMD_TEST(byte[] START_CMD_TEST) {
        this.START_CMD_TEST = START_CMD_TEST;
    }


    /**
     * len 0x0b = 11: the command byte plus 10 parameter bytes.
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


    private static byte[] READ_CANKAODIANDAO = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x26,        //cmd 读取参考点到
            0x01,
            0x3A, (byte) 0x83};  //crc

    public final byte[] getREAD_CANKAODIANDAO() {
        return READ_CANKAODIANDAO;
    }


    public final void setREAD_CANKAODIANDAO(byte[] READ_CANKAODIANDAO) {
        this.READ_CANKAODIANDAO = READ_CANKAODIANDAO;
    }


    private static byte[] jiaozhun_CMD = {(byte) 0xA5,

            0x5A, //head
            0x00, 0x02, //len
            0x24,        //cmd
            0x01,
            0x3B, (byte) 0xE3};  //crc


    public final byte[] getJiaozhun_CMD() {
        return jiaozhun_CMD;
    }


    public final void setJiaozhun_CMD(byte[] jiaozhun_CMD) {
        this.jiaozhun_CMD = jiaozhun_CMD;
    }


    /**
     * len 9 = the command byte plus 8 value bytes, taken in the reverse of the order
     * ByteUtils.double2bytes returns them. The CRC covers all 13 bytes from the header on.
     */
    public final byte[] getJiaoZhun_CMD(double val) {
        byte[] valBytes = ByteUtils.double2bytes(val);
        byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x09, //len
                0x24,        //cmd
                valBytes[7], valBytes[6], valBytes[5], valBytes[4], valBytes[3], valBytes[2], valBytes[1], valBytes[0]
        };  //crc


        int crc16 = ByteUtils.crc16(cmd);
        // The CRC goes out low byte first.
        byte[] finalCmd = new byte[]{(byte) crc16, (byte) (crc16 >> 8)};
        byte[] result = ArraysKt.plus(cmd, finalCmd);
        return result;
    }


    //设置参考点到
    public final byte[] getSheZhiCanKaoDianDao_CMD(float val) {

        int[] table = ByteUtils.CRC16_TABLE;

        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putFloat(val);
        // flip rewinds the position to 0 so get reads the four bytes just written.
        byteBuffer.flip();
        byte[] floatBytes = new byte[4];
        byteBuffer.get(floatBytes);

        // ByteBuffer writes big-endian; reversing makes it little-endian. For example, 1.0f is 3F
        // 80 00 00 and is sent as 00 00 80 3F.
        byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x05, //len
                0x25,        //cmd 设置参考点到
                    floatBytes[3],floatBytes[2],floatBytes[1],floatBytes[0]

        };  //crc


        int crc16 = ByteUtils.crc16(cmd);
        byte[] finalCmd =new byte[]{(byte) crc16,(byte) (crc16 >> 8)};
        byte[] result = ArraysKt.plus(cmd, finalCmd);
        return result;
    }


    /**
     * len 0x11 = 17: the command byte, then 8 bytes of R, then 8 bytes of L, each reversed.
     */
    public final byte[] getSET_KB_CMD(double R, double L) {
        byte[] R_byte =  ByteUtils.double2bytes(R);
        byte[] L_byte = ByteUtils.double2bytes(L);
         byte[] cmd = new byte[]{(byte) 0xA5,

                0x5A, //head
                0x00, 0x11, //len
                0x23,        //cmd 设置kb系数
                R_byte[7],R_byte[6],R_byte[5],R_byte[4],R_byte[3],R_byte[2],R_byte[1],R_byte[0],

                 L_byte[7],L_byte[6],L_byte[5],L_byte[4],L_byte[3],L_byte[2],L_byte[1],L_byte[0],
        };  //crc


        int crc16 = ByteUtils.crc16(cmd);
        byte[] finalCmd =new byte[]{(byte) crc16,(byte) (crc16 >> 8)};
        byte[] result = ArraysKt.plus(cmd, finalCmd);
        return result;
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
     * Same command code as open_dis_CMD; per the comments, parameter 0x00 instead of 0x01 closes
     * the stream.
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
