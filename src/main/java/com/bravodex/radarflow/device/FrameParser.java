/*
 * Rebuilds frames from a byte stream that arrives in chunks of any size. onDataReceived appends
 * each chunk to a 1024-byte buffer, scans it for the two-byte header and reads a big-endian
 * length. It then checks a CRC16/MODBUS and passes the command byte and payload to the listener. A
 * trailing partial frame is kept for the next call. Frame layout: header(2), length(2),
 * command(1), payload(length-1), CRC(2, low byte first).
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.LogUtils;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 协议数据解析类
 */
public final class FrameParser {

    // 固定帧头前缀
    private static final byte[] FRAME_HEADER = new byte[]{(byte) 0xA5, (byte) 0x5A};
    /**
     * Counts the header, length and CRC bytes, so a frame is always dataLen + 6 bytes long.
     */
    private static final int FRAME_MIN_SIZE_NODATA = 6;
    public static final Companion Companion = new Companion(null);

    private final FrameReceivedListener listener;

    /**
     * Stays in write mode between calls, with compact() leaving any unconsumed tail at the front.
     */
    private final ByteBuffer buffer;

    public FrameParser(FrameReceivedListener listener) {
        this.listener = listener;
        this.buffer = ByteBuffer.allocate(1024);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * CRC16/MODBUS 校验实现
     */
    private boolean crc16Modbus(ByteBuffer data, int start, int len) {
        int CRC16_MODBUS_INIT = 0xFFFF;
        int crc = CRC16_MODBUS_INIT;
        // Covers the header, length, command and payload but not the two trailing CRC bytes. It
        // reads by absolute index, so the buffer position is untouched.
        for (int i = start; i < start + len - 2; i++) {//不算校验
            int index = ((crc ^ data.get(i)) & 0xFF);
            crc = (ByteUtils.CRC16_TABLE[index] ^ (crc >>> 8)) & 0xFFFF;
        }
        byte big = data.get(start + len - 1);
        byte small = data.get(start + len - 2);
        // The stored CRC is little-endian: the byte at len-2 is the low half.
        int crc16 = ((big & 0xFF) << 8) | (small & 0xFF);
        return crc == crc16;
    }

    /**
     * XOR 校验实现
     */
    private int xorSum(ByteBuffer buffer, int start, int len) {
        int sum = 0;
        for (int i = start; i < start + len; i++) {
            sum ^= buffer.get(i);
        }
        return sum;
    }

    public void onDataReceived(byte[] data, int size) {
        // A chunk that does not fit discards everything buffered, including this chunk and any
        // partial frame.
        if (size > buffer.remaining()) {
            buffer.clear();
            LogUtils.i("数据溢出");
            return;
        }
        buffer.put(data, 0, size);
        buffer.flip(); // 切换到读模式

        // 处理所有完整帧
        int maxStartPos = buffer.limit() - FRAME_MIN_SIZE_NODATA;
        // Fewer than six bytes from the position cannot hold a frame, so they are left for the
        // next call.
        main_loop:
        while (buffer.position() <= maxStartPos) {
            // 寻找帧头
            final int from = buffer.position();
            for (byte header : FRAME_HEADER) {
                // On a mismatch, the search resumes one byte after where this try began.
                if (header != buffer.get()) {
                    buffer.position(from + 1);
                    continue main_loop;
                }
            }

            final int start = buffer.position() - FRAME_HEADER.length;
            // 1. 读取dataLen
            final byte dataLen1 = buffer.get();
            final byte dataLen2 = buffer.get();
            final int dataLen = ((dataLen1 & 0xFF) << 8) | ((dataLen2 & 0xFF) & 0xFF);
            // 2. 验证数据区长度
            // A frame longer than the buffer never completes, so this header is noise.
            if (dataLen + FRAME_MIN_SIZE_NODATA > buffer.capacity()) {
                buffer.position(start + 1);
                continue;
            }
            // After the four header and length bytes, the frame still needs dataLen + 2 bytes;
            // with dataLen 3 that is 5. With fewer, the position goes back to start and the scan
            // stops so compact() keeps the partial frame.
            if (buffer.remaining() <= dataLen + 1) {
                buffer.position(start);
                break;
            }
            final int len = dataLen + FRAME_MIN_SIZE_NODATA;
            // A zero length has no command byte, so the six bytes are skipped without a CRC check.
            if (dataLen < 1) {
                buffer.position(start + len);
                continue;
            }
            // 3. CRC16/MODBUS校验
            if (crc16Modbus(buffer, start, len)) {
                // 读取命令码
                final byte commandType = buffer.get();
                // dataLen counts the command byte, so the payload is one shorter: dataLen 3 gives
                // a 2-byte payload.
                final byte[] dataBytes = new byte[dataLen - 1];
                buffer.get(dataBytes, 0, dataLen - 1);
                listener.onFrameReceived(commandType, dataBytes);
                // 跳过CRC校验码
                buffer.get();
                buffer.get();
            } else {
                final int end = start + len;
                System.out.println("校验失败" + end);
                // On a CRC mismatch the header may be noise, so the search resumes one byte on.
                buffer.position(start + 1);
            }
        }

        buffer.compact();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
