/*
 * Shows the main layout and hands its text view and scroll view to bluetooth; the tests read the
 * connection log from that text view.
 */
package de.telrafen.notification;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen that shows the connection log.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new bluetooth().set_context(findViewById(R.id.textview), findViewById(R.id.scrollview));
    }
}
