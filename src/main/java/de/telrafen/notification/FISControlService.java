package de.telrafen.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Foreground service that holds the Bluetooth connection to the head unit while a car is
 * connected.
 */
public class FISControlService extends Service {
    private static final String CHANNEL_ID = "fis_control";
    // Connecting blocks, so start and stop run in turn on one thread off the main thread.
    static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /*
     * Go to the foreground with a notification and connect to the head unit.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else
            builder = new Notification.Builder(this);
        startForeground(1, builder.setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(getString(R.string.app_name)).build());
        worker.execute(new Runnable() {
            @Override
            public void run() {
                new bluetooth().start();
            }
        });
        return START_STICKY;
    }

    /*
     * Close the connection to the head unit.
     */
    @Override
    public void onDestroy() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                new bluetooth().stop();
            }
        });
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
