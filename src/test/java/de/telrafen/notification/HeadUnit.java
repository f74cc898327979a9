/*
 * Stands in for the car's head unit through Robolectric's Bluetooth shadows and drives the app as
 * a car would. The constructor resets the static connection and bonds one device. carConnects
 * sends the connection broadcast and runs the service that it starts. settle waits for the worker
 * and then the main looper, and received drains what reached the device's socket.
 */
package de.telrafen.notification;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * The head unit, bonded as FIS-CONTROL, as Robolectric's Bluetooth shadows stand in for it.
 */
class HeadUnit {
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    final BluetoothDevice device = device("FIS-CONTROL", BluetoothClass.Device.Major.MISC);
    final PipedInputStream sink;

    HeadUnit(boolean bluetoothEnabled) throws Exception {
        // The connection is static and outlives a test in the same sandbox.
        new bluetooth().stop();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(bluetoothEnabled);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The sink is taken before any connection, so tests can read from it whatever the service
        // writes to this device's socket for SERIAL_PORT.
        sink = shadowOf(device.createRfcommSocketToServiceRecord(SERIAL_PORT)).getOutputStreamSink();
    }

    static BluetoothDevice device(String name, int deviceClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        // BluetoothClass has no public constructor, so reflection calls its int constructor with
        // the class code.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    static void broadcast(String action, BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Delivery is queued on the main looper, and idling it runs the receivers before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** A car audio device connects: the service that the receiver starts runs and connects. */
    static ServiceController<FISControlService> carConnects() throws Exception {
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED,
                device("Car", BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<FISControlService> service =
                Robolectric.buildService(FISControlService.class, started).create().startCommand(0, 1);
        settle();
        return service;
    }

    /** Waits for the service's connection work, then for the log lines it posted. */
    static void settle() throws InterruptedException, ExecutionException {
        // The worker runs one task at a time in order, so once this empty task finishes, every
        // start or stop queued before it has run.
        FISControlService.worker.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        shadowOf(getMainLooper()).idle();
    }

    /** What the head unit has received since the last call. */
    String received() throws IOException {
        byte[] bytes = new byte[sink.available()];
        if (bytes.length > 0)
            sink.read(bytes);
        // ISO-8859-1 maps each byte to the char of the same value, so the frames compare byte for
        // byte.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
