/*
 * Lists the Bluetooth steps a device controller offers; each step reports through a listener type
 * nested in BtController rather than a return value.
 */
package com.bravodex.radarflow.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * Operations implemented by BtController: scanning, pairing, connecting, releasing and writing to
 * a device.
 */
interface BtOperations {

    @SuppressLint("CheckResult")
    void startScan(BtController.BtScanListener listener);

    void release();

    void startPair(BluetoothDevice device, BtController.BtPairListener btPairListener);

    void connectDevice(BluetoothDevice device, BtController.BtConnectListener btConnectListener);

    void write(byte[] b);


}
