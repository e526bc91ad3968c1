/*
 * Callback that receives each CRC-checked frame's command byte and payload from FrameParser.
 */
package com.bravodex.radarflow.device;

public interface FrameReceivedListener {
    void onFrameReceived(byte commandType, byte[] dataBytes);
}
