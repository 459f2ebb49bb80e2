package br.com.renrozo.phonecorp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

/**
 * Receives the pushes and shows each one as a notification that opens MainActivity with the keys
 * its manageNotification reads: notificationType ("noticia", "evento", "podcast", "episodio",
 * "video", "video_youtube", "enquete"), id, notificationId, eventId, podcastId, podcastEpisodeId,
 * video_url, mensagem and the flag that tells it was opened from a notification.
 *
 * The payload's data: mensagem, modulo, id, alertas_id, url (videos), podcast_id (episodes).
 */
public class NotificationService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "phonecorp_notifications";
    public static final String BUNDLE_OPEN_FROM_NOTIFICATION =
            "br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION";
    private static final String MAIN_ACTIVITY = "br.com.renrozo.phonecorp.view.main.MainActivity";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Pushes are ignored while no user is signed in, and when they carry no message.
        if (!PhonecorpApplication.getInstance().isLogged()) return;
        Map<String, String> data = remoteMessage.getData();
        String message = data.get("mensagem");
        if (message == null || message.isEmpty()) return;

        Bundle extras = buildExtras(data);
        int notificationId = extras.getInt("notificationId");
        if (notificationId > -1) {
            br.com.renrozo.phonecorp.old.util.ReportUtils.getsInstance(this).alertReceived(notificationId);
        }
        show(this, message, extras);
    }

    /** The extras MainActivity routes by, from the push's data. */
    public static Bundle buildExtras(Map<String, String> data) {
        Bundle bundle = new Bundle();
        String module = data.get("modulo") == null ? "" : data.get("modulo");
        int id = data.get("id") == null ? -1 : getCorrectId(data.get("id"));
        String url = data.get("url");

        bundle.putInt("id", id);
        bundle.putInt("notificationId", data.get("alertas_id") == null ? -1 : getCorrectId(data.get("alertas_id")));
        bundle.putString("mensagem", data.get("mensagem"));
        bundle.putBoolean(BUNDLE_OPEN_FROM_NOTIFICATION, true);
        switch (module) {
            case "noticia":
            case "enquete":
                bundle.putString("notificationType", module);
                break;
            case "video":
                bundle.putString("video_url", url);
                bundle.putString("notificationType", url != null && url.contains("youtube.com") ? "video_youtube" : "video");
                break;
            case "evento":
                bundle.putString("notificationType", "evento");
                bundle.putLong("eventId", id);
                break;
            case "podcast":
                bundle.putString("notificationType", "podcast");
                bundle.putLong("podcastId", id);
                break;
            case "episodio":
                bundle.putString("notificationType", "episodio");
                bundle.putLong("podcastId", data.get("podcast_id") == null ? 0 : getCorrectId(data.get("podcast_id")));
                bundle.putLong("podcastEpisodeId", id);
                break;
        }
        return bundle;
    }

    /** Shows the notification; tapping it brings MainActivity to the front with the extras. */
    public static void show(Context context, String message, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(extras);
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        manager.notify(requestCode, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * The ids come as text, sometimes as a decimal ("12.0") or with spaces; anything that is not
     * a number gives -1.
     */
    public static int getCorrectId(String id) {
        if (id == null) return -1;
        try {
            return (int) Double.parseDouble(id.trim());
        } catch (NumberFormatException e) {
            Timber.w(e);
            return -1;
        }
    }

    @Override
    public void onNewToken(String token) {
        Timber.d("New push token");
    }
}
