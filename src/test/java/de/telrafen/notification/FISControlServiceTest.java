package de.telrafen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
        assertEquals("SEND NOTIFICATIONS\r", headUnit.received());

        service.destroy();
        HeadUnit.settle();
        assertNull(new bluetooth().get_stream());
        assertEquals(-1, headUnit.sink.read());
    }
}
