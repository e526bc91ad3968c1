/*
 * Builds the CRC-16 lookup table once when the class loads, then provides stateless helpers for
 * checksumming frames and converting numbers to and from little-endian bytes.
 */
package com.bravodex.radarflow.device;

/**
 * Byte helpers for the device frames: the CRC-16/MODBUS table and sum, doubles to bytes and bytes
 * to floats.
 */
public final class ByteUtils {

    /**
     * CRC-16/MODBUS lookup table (reflected polynomial 0xA001).
     */
    public static final int[] CRC16_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                // Processes one bit: the value shifts right, and when the bit dropped was 1 it is
                // XORed with the polynomial.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
            CRC16_TABLE[i] = crc;
        }
    }

    private ByteUtils() {
    }

    /**
     * CRC-16/MODBUS over the whole array.
     */
    public static int crc16(byte[] data) {
        // The sum starts from 0xFFFF, so an empty array returns 0xFFFF.
        int crc = 0xFFFF;
        for (byte b : data) {
            // b is signed, so crc ^ b sign-extends; the & 0xFF keeps only the low byte as the
            // table index, and the outer mask keeps the result within 16 bits.
            crc = (CRC16_TABLE[(crc ^ b) & 0xFF] ^ (crc >>> 8)) & 0xFFFF;
        }
        return crc;
    }

    /**
     * The 8 bytes of a double, low byte first.
     */
    public static byte[] double2bytes(double d) {
        long value = Double.doubleToRawLongBits(d);
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // The shift is arithmetic, but the byte cast keeps only the low 8 bits, so bytes[0]
            // holds bits 0–7.
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * A float from 4 bytes, low byte first.
     */
    public static float byte2float(byte[] b) {
        // b needs at least 4 bytes; each & 0xFF stops a negative byte from sign-extending over the
        // higher bytes.
        int bits = (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
        return Float.intBitsToFloat(bits);
    }
}
