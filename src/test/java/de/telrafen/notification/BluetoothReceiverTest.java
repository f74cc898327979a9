/*
 * Checks which Bluetooth connection broadcasts start or stop FISControlService. Each broadcast
 * goes through HeadUnit.broadcast, and the test then reads the start and stop requests that
 * Robolectric's shadow application records instead of running the service. A connecting car audio
 * device should start it, and a phone should change nothing. A disconnecting hands-free device or
 * the FIS-CONTROL device should stop it.
 */
package de.telrafen.notification;

import static de.telrafen.notification.HeadUnit.broadcast;
import static de.telrafen.notification.HeadUnit.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BluetoothReceiverTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void carAudioConnectingStartsTheService() {
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED,
                device("Car", BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
        assertEquals(FISControlService.class.getName(),
                app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void otherDevicesChangeNothing() {
        BluetoothDevice phone = device("Phone", BluetoothClass.Device.PHONE_SMART);
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, phone);
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, phone);
        // Both getters return null when no request was recorded, so these nulls show that neither
        // phone broadcast reached the service.
        assertNull(app.getNextStartedService());
        assertNull(app.getNextStoppedService());
    }

    @Test
    public void handsFreeOrHeadUnitDisconnectingStopsTheService() {
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED,
                device("Car", BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE));
        assertEquals(FISControlService.class.getName(),
                app.getNextStoppedService().getComponent().getClassName());
        // getNextStoppedService takes each stop request off the queue, so the next check sees only
        // the request made for FIS-CONTROL.
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED,
                device("FIS-CONTROL", BluetoothClass.Device.Major.MISC));
        assertEquals(FISControlService.class.getName(),
                app.getNextStoppedService().getComponent().getClassName());
    }
}
