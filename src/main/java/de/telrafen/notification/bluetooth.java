package de.telrafen.notification;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

/*
 * Class to centralize the Bluetooth connection and message logging.
 */
class bluetooth {

    // Bluetooth variables
    private static BluetoothSocket btSocket = null;
    /**
     * Static, so all instances share one connection. start and stop set and clear the stream and
     * the socket together.
     */
    private static OutputStream mmOutStream = null;
    // Message logging variables
    private static TextView textview = null;
    private static ScrollView scrollview = null;

    /*
     * Log the message to the correct text field and scroll to the bottom.
     */
    void show_message(final String text) {
        if (textview != null && scrollview != null) {
            // Appending is posted to the view's thread because callers may run off the UI thread.
            // Messages are dropped until set_context supplies both views.
            textview.post(new Runnable() {
                @Override
                public void run() {
                    textview.append(text);
                    scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /*
     * Get the source views for message logging.
     */
    void set_context(TextView text, ScrollView scroll) {
        textview = text;
        scrollview = scroll;
    }

    /*
     * Checks all preparation for a Bluetooth connection, finds the FIS-Control paired device
     * and starts the Bluetooth connection.
     */
    void start() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btSocket != null)
            show_message("FIS-Control already connected.\n");
        else if (btAdapter == null)
            show_message("Bluetooth not available.\n");
        else if (!btAdapter.isEnabled())
            show_message("Bluetooth not enabled.\n");
        else {
            Set<BluetoothDevice> bondedDevices = btAdapter.getBondedDevices();
            // Only the first bonded device with the matching name is used. Once a socket exists,
            // the null check skips the rest.
            for (BluetoothDevice dev : bondedDevices)
                if (btSocket == null && "FIS-CONTROL".equals(dev.getName()))
                    try {
                        btSocket = dev.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                        btSocket.connect();
                        mmOutStream = btSocket.getOutputStream();
                        // A failure during connect or this greeting goes through stop, so no
                        // half-open socket is kept.
                        mmOutStream.write("SEND NOTIFICATIONS\r".getBytes(StandardCharsets.ISO_8859_1));
                        show_message("FIS-Control connected.\n");
                    } catch (IOException e) {
                        stop();
                        show_message("FIS-Control not connected.\n");
                    }
        }
    }

    /*
     * Closes the Bluetooth connection to the FIS-Control head unit.
     */
    void stop() {
        // Each reference is cleared in finally, so even a failed close leaves the state ready for
        // a new start.
        if (mmOutStream != null)
            try {
                mmOutStream.close();
            } catch (IOException ignored) {
            } finally {
                mmOutStream = null;
            }
        if (btSocket != null)
            try {
                btSocket.close();
            } catch (IOException ignored) {
            } finally {
                btSocket = null;
            }
        show_message("Bluetooth connection to FIS-Control closed.\n");
    }

    /*
     * Returns the output stream of the Bluetooth connection for use in other classes.
     */
    OutputStream get_stream() {
        return mmOutStream;
    }
}
