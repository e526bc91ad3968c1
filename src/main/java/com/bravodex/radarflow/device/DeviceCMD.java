package com.bravodex.radarflow.device;

/**
 * Every frame in Cmd follows this layout. len counts the command code plus the parameters.
 */
public class DeviceCMD {

    /*
     包头	cmd长度	   命令码	参数	           校验和
    0xA5|0x5A	2Byte	   1Byte	N Byte	        CRC16 2Byte
    */



    byte[] cmd;
}
