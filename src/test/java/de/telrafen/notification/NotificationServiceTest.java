package de.telrafen.notification;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private HeadUnit headUnit;
    private NotificationService listener;

    @Before
    public void bindTheListener() throws Exception {
        headUnit = new HeadUnit(true);
        // Android binds the service that the manifest declares a notification listener.
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE), 0).get(0).serviceInfo;
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, info.permission);
        listener = Robolectric.buildService(
                Class.forName(info.name).asSubclass(NotificationService.class)).create().get();
    }

    private void connect() throws Exception {
        HeadUnit.carConnects();
        assertEquals("SEND NOTIFICATIONS\r", headUnit.received());
    }

    private static StatusBarNotification notification(String pack, Bundle extras) {
        Notification notification = new Notification();
        notification.extras = extras;
        return new StatusBarNotification(pack, pack, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, 0);
    }

    private String post(String pack, Bundle extras) throws IOException {
        listener.onNotificationPosted(notification(pack, extras));
        return headUnit.received();
    }

    private String post(String pack, String title, String text) throws IOException {
        Bundle extras = new Bundle();
        extras.putString(Notification.EXTRA_TITLE, title);
        extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return post(pack, extras);
    }

    private static String frame(String pack, String title, String text) {
        return "\u0001" + pack + "\u0002" + title + "\u0003" + text + "\u0004";
    }

    @Test
    public void aPostedNotificationReachesTheHeadUnitAsOneFrame() throws Exception {
        connect();
        assertEquals(frame("org.example.chat", "Jörg", "Grüße"), post("org.example.chat", "Jörg", "Grüße"));
    }

    @Test
    public void aStyledTitleIsSentAsItsText() throws Exception {
        connect();
        Bundle extras = new Bundle();
        extras.putCharSequence(Notification.EXTRA_TITLE, new SpannableString("Anna"));
        assertEquals(frame("a", "Anna", ""), post("a", extras));
    }

    @Test
    public void aRemovalReachesTheHeadUnitAsTheRemovedFrame() throws Exception {
        connect();
        listener.onNotificationRemoved(notification("org.example.chat", new Bundle()));
        assertEquals(frame("removed", "", ""), headUnit.received());
    }

    @Test
    public void textIsBigTextElseTextElseTheLastLine() throws Exception {
        connect();
        Bundle extras = new Bundle();
        extras.putCharSequenceArray(Notification.EXTRA_TEXT_LINES, new CharSequence[] {"first", "last"});
        assertEquals(frame("a", "", "last"), post("a", extras));
        extras.putCharSequence(Notification.EXTRA_TEXT, "text");
        assertEquals(frame("a", "", "text"), post("a", extras));
        extras.putCharSequence(Notification.EXTRA_BIG_TEXT, "big");
        assertEquals(frame("a", "", "big"), post("a", extras));
    }

    @Test
    public void fieldsAreTrimmedThenCutAndEmojiBecomeCodes() throws Exception {
        connect();
        String pack = new String(new char[101]).replace('\0', 'p');
        String title = new String(new char[101]).replace('\0', 't');
        String text = new String(new char[501]).replace('\0', 'x');
        assertEquals(frame(pack.substring(1), title.substring(1), text.substring(1)),
                post("  " + pack + " ", "  " + title + " ", "  " + text + " "));
        assertEquals(frame("a", "", "\u008A!"), post("a", "", "\uD83D\uDE02!"));
    }

    @Test
    public void mailAndMessengerPackagesGetTheNamesTheHeadUnitKnows() throws Exception {
        connect();
        assertEquals(frame("com.android.email", "", "a"), post("com.google.android.gm", "", "a"));
        assertEquals(frame("com.whatsapp", "", "b"), post("com.whatsapp.w4b", "", "b"));
    }

    @Test
    public void statusMessagesTheMailWaitAndRepeatsAreNotSent() throws Exception {
        connect();
        assertEquals("", post("com.whatsapp", "Anna", "\u200Eonline"));
        assertEquals("", post("a", "Warte auf neue E-Mails", "Antippen, um mehr zu erfahren."));
        assertEquals(frame("a", "Warte auf neue E-Mails", "Neu"), post("a", "Warte auf neue E-Mails", "Neu"));
        assertEquals("", post("a", "Warte auf neue E-Mails", "Neu"));
    }

    @Test
    public void withoutAConnectionNothingIsSentOrRemembered() throws Exception {
        listener.onNotificationPosted(notification("a", new Bundle()));
        connect();
        assertEquals(frame("a", "", ""), post("a", new Bundle()));
    }
}
