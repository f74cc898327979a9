/*
 * Forwards each posted notification to the FIS-Control head unit over the Bluetooth stream held by
 * the bluetooth class, and sends a fixed "removed" frame when a notification is dismissed.
 * onNotificationPosted takes the package, title and text, trims and caps them, and maps listed
 * symbols to single-byte head unit codes. It then renames mail, messaging and WhatsApp Business
 * packages, and drops status messages, the waiting-for-mail notice and exact repeats before
 * writing. Nothing is sent while the stream is null, that is, while no connection is open.
 */
package de.telrafen.notification;

import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class NotificationService extends NotificationListenerService {
    /**
     * Hold the last frame actually written, in its final mapped form, and are compared against the
     * next notification. They change only when a stream was available, and the removed frame
     * leaves them as they are, so re-posting the same content after a removal is still skipped.
     */
    private String last_pack = "";
    private String last_title = "";
    private String last_text = "";

    /*
     * Default implementation of the starting routine of the service.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /*
     * Read the content of the received notification, parse the content and send the notification
     * to the FIS-Control head unit. Send the first 100 char of the package name and of the title
     * as well as the first 500 char of the notification content.
     * Special filter for WhatsApp status messages.
     * Filter repeatedly sent notifications. If package, title and text are the same
     * as the last notification, assume a duplicate and skip the notification.
     * Filter special characters and replace with codes that are understood by the head unit.
     * Filter email and Whatsapp notifications and change name of sender app to one the head unit
     * will recognize.
     * Skip "Waiting for new emails" notifications.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Each call creates a new helper, but its socket, stream and log views are static, so
        // every instance shares one connection and one log.
        bluetooth bt = new bluetooth();
        bt.show_message("Notification received.\n");
        String pack = sbn.getPackageName();
        Bundle extras = sbn.getNotification().extras;
        String title = (extras.getCharSequence("android.title") == null ? null : extras.getCharSequence("android.title").toString());
        // The text falls back in order: the big text, then the plain text, then the last entry of
        // the text lines. It stays null if none of these is present.
        String text = (extras.get("android.bigText") == null ? null : extras.get("android.bigText").toString());
        if (text == null && extras.getCharSequence("android.text") != null)
            text = extras.getCharSequence("android.text").toString();
        if (text == null && extras.get("android.textLines") != null) {
            CharSequence[] charText = (CharSequence[]) extras.get("android.textLines");
            if(charText.length > 0)
                text = charText[charText.length-1].toString();
        }
        // Each field is trimmed before it is capped, so outer spaces don't count toward the limit;
        // for example, a title of 130 characters after trimming keeps characters 0 to 99. Null
        // becomes an empty string, so the later comparisons and getBytes calls never see null.
        if(pack == null)
            pack = "";
        else {
            pack = pack.trim();
            if(pack.length() > 100)
                pack = pack.substring(0,100);
        }
        if(title == null)
            title = "";
        else {
            title = title.trim();
            if(title.length() > 100)
                title = title.substring(0,100);
        }
        if(text == null)
            text = "";
        else {
            text = text.trim();
            if (text.length() > 500)
                text = text.substring(0, 500);
        }
        bt.show_message("Package: " + pack + "\n");
        bt.show_message("Title: " + title + "\n");
        bt.show_message("Text: " + text + "\n");
        text = text.replaceAll("\uD83D\uDCA5","\u0082"); // Emoji to head unit symbol table
        text = text.replaceAll("\uD83D\uDE15","\u0083");
        text = text.replaceAll("\uD83D\uDE22","\u0084");
        text = text.replaceAll("\uD83D\uDE25","\u0085");
        text = text.replaceAll("\uD83D\uDE31","\u0086");
        text = text.replaceAll("\uD83D\uDE18","\u0087");
        text = text.replaceAll("\uD83D\uDE2E","\u0088");
        text = text.replaceAll("\uD83D\uDE1B","\u0089");
        text = text.replaceAll("\uD83D\uDE02","\u008A");
        text = text.replaceAll("\uD83D\uDC4A","\u008B");
        text = text.replaceAll("\uD83D\uDE01","\u008C");
        text = text.replaceAll("\uD83D\uDE00","\u008D");
        text = text.replaceAll("\uD83E\uDD1E","\u008E");
        text = text.replaceAll("\uD83D\uDE49","\u008F");
        text = text.replaceAll("\uD83D\uDE2F","\u0090");
        text = text.replaceAll("\uD83E\uDD1F","\u0091");
        text = text.replaceAll("\uD83D\uDE17","\u0092");
        text = text.replaceAll("\uD83D\uDE2D","\u0093");
        text = text.replaceAll("\uD83D\uDC4C","\u0094");
        text = text.replaceAll("\uD83D\uDCA9","\u0095");
        text = text.replaceAll("\uD83E\uDD23","\u0096");
        text = text.replaceAll("\uD83D\uDE48","\u0097");
        text = text.replaceAll("\uD83E\uDD18","\u0098");
        text = text.replaceAll("\uD83D\uDE34","\u0099");
        text = text.replaceAll("\uD83D\uDE2A","\u009A");
        text = text.replaceAll("\uD83D\uDE41","\u009B");
        text = text.replaceAll("\uD83D\uDE42","\u009C");
        text = text.replaceAll("\uD83D\uDE0D","\u009D");
        text = text.replaceAll("\uD83D\uDE05","\u009E");
        text = text.replaceAll("\uD83D\uDE04","\u009F");
        text = text.replaceAll("\uD83D\uDE06","\u00A0");
        text = text.replaceAll("\uD83D\uDE03","\u00A1");
        text = text.replaceAll("\uD83E\uDD70","\u00A2");
        text = text.replaceAll("\uD83D\uDE0A","\u00A3");
        text = text.replaceAll("\uD83D\uDE0E","\u00A4");
        text = text.replaceAll("\uD83D\uDE4A","\u00A5");
        text = text.replaceAll("\uD83E\uDD14","\u00A6");
        text = text.replaceAll("\uD83D\uDC4E","\u00A7");
        text = text.replaceAll("\uD83D\uDC4D","\u00A8");
        text = text.replaceAll("\u270C","\u00A9");
        text = text.replaceAll("\u2639","\u00AA");
        text = text.replaceAll("\u263A","\u00AB");
        text = text.replaceAll("\uD83D\uDE09","\u00AC");
        text = text.replaceAll("\uD83D\uDE1F","\u00AD");
        text = text.replaceAll("\uD83E\uDD10","\u00AE");
        // Matching is case-insensitive and by substring, and only the first matching branch
        // applies; for example, any package containing "email" becomes com.android.email before
        // the later tests run.
        if (pack.toLowerCase().contains("email"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.fsck.k9"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.microsoft.office.outlook"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.samsung.android.messaging"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.google.android.apps.messaging"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.google.android.gm"))
            pack = "com.android.email";
        else if (pack.toLowerCase().contains("com.oneplus.mms"))
            pack = "com.android.email";
        // This runs after the mail mapping, so a WhatsApp Business package is reported under the
        // regular WhatsApp name.
        if (pack.toLowerCase().contains("com.whatsapp.w4b"))
            pack = "com.whatsapp";
        // A text that starts with the left-to-right mark is treated as a status message and never
        // sent. The waiting-for-mail notice is skipped only when both its title and its text match
        // the fixed German strings. Anything else is sent unless package, title and text all equal
        // the last frame sent.
        if (text.length() > 0 && text.charAt(0) == '\u200E')
            bt.show_message("WhatsApp status message not sent to FIS-Control.\n");
        else if ((!title.equals("Warte auf neue E-Mails") || !text.equals("Antippen, um mehr zu erfahren."))
                && (!last_pack.equals(pack) || !last_title.equals(title) || !last_text.equals(text))) {
            // if a connection to the head unit is established
            OutputStream mmOutStream = bt.get_stream();
            // Null means there is no head unit connection, so the notification is only logged and
            // the duplicate state is left as it was.
            if (mmOutStream != null) {
                try {
                    // send all information to the head unit
                    mmOutStream.write(1);
                    // The frame is byte 1, package, byte 2, title, byte 3, text, byte 4, with each
                    // field encoded as ISO-8859-1.
                    mmOutStream.write(pack.getBytes(StandardCharsets.ISO_8859_1));
                    mmOutStream.write(2);
                    mmOutStream.write(title.getBytes(StandardCharsets.ISO_8859_1));
                    mmOutStream.write(3);
                    mmOutStream.write(text.getBytes(StandardCharsets.ISO_8859_1));
                    mmOutStream.write(4);
                } catch (IOException ignored) {
                }
                last_pack = pack;
                last_title = title;
                last_text = text;
            }
        }
    }

    /*
     * Sends a removed notification to FIS-Control as soon as a notification is removed from
     * Android.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        bluetooth bt = new bluetooth();
        bt.show_message("Notification removed.\n");
        OutputStream mmOutStream = bt.get_stream();
        // Sends the same four-marker frame with "removed" in the package slot and empty title and
        // text, so it does not say which notification went away.
        if (mmOutStream != null) {
            try {
                mmOutStream.write(1);
                mmOutStream.write("removed".getBytes(StandardCharsets.ISO_8859_1));
                mmOutStream.write(2);
                mmOutStream.write("".getBytes(StandardCharsets.ISO_8859_1));
                mmOutStream.write(3);
                mmOutStream.write("".getBytes(StandardCharsets.ISO_8859_1));
                mmOutStream.write(4);
            } catch (IOException ignored) {}
        }
    }
}
