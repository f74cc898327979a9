/*
 * Starts or stops FISControlService as Bluetooth links come and go. When a device whose class is
 * car audio, handsfree or wearable headset connects, it starts the service as a foreground
 * service. When such a device disconnects, or any device named FIS-CONTROL disconnects, it stops
 * the service. All other broadcast actions are ignored.
 */
package de.telrafen.notification;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class BluetoothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int btClass;
        Intent serviceIntent;

        String action = intent.getAction();

        // On connect, only the device class decides, so a FIS-CONTROL unit that reports some other
        // class does not start the service.
        if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            btClass = btDevice.getBluetoothClass().getDeviceClass();
            if (btClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                    btClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                    btClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                serviceIntent = new Intent(context, FISControlService.class);
                ContextCompat.startForegroundService(context, serviceIntent);
            }
        }
        else if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            btClass = btDevice.getBluetoothClass().getDeviceClass();
            if (btClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                    btClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                    btClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                serviceIntent = new Intent(context, FISControlService.class);
                context.stopService(serviceIntent);
            }
            // This is checked separately from the class test, so the head unit's own disconnect
            // stops the service whatever class it reports; if both tests match, stopService is
            // just called twice.
            if("FIS-CONTROL".equals(btDevice.getName())) {
                serviceIntent = new Intent(context, FISControlService.class);
                context.stopService(serviceIntent);
            }
        }
    }
}
