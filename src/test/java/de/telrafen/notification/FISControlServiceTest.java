/*
 * Drives FISControlService through HeadUnit. Each test first resets the shared static connection,
 * then starts the service as a connecting car would and waits for its worker thread. It then
 * checks what reached the head unit's socket and what the log shows.
 */
package de.telrafen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FISControlServiceTest {

    @Test
    public void carConnectingConnectsTheHeadUnitUntilTheServiceStops() throws Exception {
        HeadUnit headUnit = new HeadUnit(true);
        ServiceController<FISControlService> service = HeadUnit.carConnects();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // received() takes everything sent so far, so this proves that the command went out
        // exactly once and that nothing else was sent with it.
        assertEquals("SEND NOTIFICATIONS\r", headUnit.received());

        service.destroy();
        HeadUnit.settle();
        assertNull(new bluetooth().get_stream());
        // A piped stream reads -1, the end of the stream, only once its writer is closed and its
        // buffer is empty.
        assertEquals(-1, headUnit.sink.read());
    }

    @Test
    public void aSecondStartKeepsTheConnection() throws Exception {
        TextView log = MainActivityTest.openLog();
        HeadUnit headUnit = new HeadUnit(true);
        HeadUnit.carConnects();
        HeadUnit.carConnects();
        assertTrue(log.getText().toString().endsWith("FIS-Control connected.\nFIS-Control already connected.\n"));
        // The second start adds only a log line, and the command still arrived just once.
        assertEquals("SEND NOTIFICATIONS\r", headUnit.received());
    }

    @Test
    public void aFailedConnectLeavesNoConnection() throws Exception {
        TextView log = MainActivityTest.openLog();
        HeadUnit headUnit = new HeadUnit(true);
        // The shadow's socket refuses to connect once closed.
        headUnit.device.createRfcommSocketToServiceRecord(HeadUnit.SERIAL_PORT).close();
        HeadUnit.carConnects();
        assertTrue(log.getText().toString().endsWith("FIS-Control not connected.\n"));
        assertNull(new bluetooth().get_stream());
    }
}
