/*
 * Receives Firebase push messages and turns each into a system notification, choosing by the data
 * field "category". A "Promotion" message has its image fetched over HTTP by getBitmapfromUrl and
 * is shown as a big-picture notification that opens the message's link. A "Normal" message, or one
 * with no category, goes through four steps: it raises the unread count, prepends a record to the
 * saved history in SharedDataHandler, broadcasts the new count through updateMyActivity and shows
 * a plain notification that opens Activity_Notification. Both kinds post under notification id 0,
 * so each replaces whatever was shown before. Any other category value is ignored.
 */
package fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.app.vianet.Activity_Notification;
import com.app.vianet.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import alsalor.SharedDataHandler;

public class FCMmessageHandler extends FirebaseMessagingService {

    private static final String TAG = "FCM";

    /**
     * Working copy of the history, rebuilt from storage for each message, with the newest record
     * at index 0.
     */
    List<String> notificationList;

    /**
     * Reads and writes the persisted count and history; created anew in each onMessageReceived
     * call.
     */
    SharedDataHandler vianetdata;

    /**
     * Unread count after this message, parsed from storage and saved back as a decimal string.
     */
    int notificationCount = 0;

    /**
     * Image of the latest promotion; null when its download failed.
     */
    Bitmap bitmap;


    public FCMmessageHandler() {

    }

    /**
     * Every value used here comes from the message's data map (title, body, category, image,
     * link), not from a notification payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Created before the try so that the catch path below can also use it.
        vianetdata =  new SharedDataHandler(this);

        notificationList = new ArrayList<>();



        Log.d(TAG, "onMessageReceived: " + remoteMessage.getData());

        try {

            String category = remoteMessage.getData().get("category");

            // A null category makes this call throw, which sends the message to the catch. A
            // category other than Promotion or Normal matches neither branch, so nothing is stored
            // or shown.
            if (category.equals("Promotion")) {

                String imagepath = remoteMessage.getData().get("image");
                String linkURL = remoteMessage.getData().get("link");

                // The download runs on the calling thread before the notification is built. If it
                // fails, the image is passed on as null.
                bitmap = getBitmapfromUrl(imagepath);

                sendnotificationpromotion(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), bitmap, linkURL);

            } else if (category.equals("Normal")) {

                // The calendar's zone has no effect, since getTime is an instant; only the
                // formatter's GMT+5:45 zone sets the shown time, on the 12-hour clock as the AM/PM
                // marker needs ("01:05 PM").
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
                Date currentLocalTime = cal.getTime();
                DateFormat date = new SimpleDateFormat("hh:mm a");
                date.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
                String localTime = date.format(currentLocalTime);

                // The count is kept as a decimal string. An empty value means nothing is unread
                // (the history screen clears it), so this message is the first.
                if (!vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT).equals("")) {


                    // Example: a stored "3" gives 4, which is saved as "4". A stored value that is
                    // not a decimal number makes parseInt throw; the catch then only logs it, so
                    // nothing is stored or shown.
                    notificationCount = Integer.parseInt(vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT)) + 1;



                }else
                {
                    notificationCount = 1;
                }

                vianetdata.SaveData(SharedDataHandler.NOTIFICATION_COUNT,String.valueOf(notificationCount));

                // This date uses the device's default zone, while the time above uses the fixed
                // offset. Near midnight, the two fields can name different days.
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Calendar cald = Calendar.getInstance();
                String timeStamp = dateFormat.format(cald.getTime());


                // One record holds four "|"-separated fields: title, date as dd-MM-yyyy, body, and
                // time as hh:mm a.
                String notification = record(remoteMessage.getData().get("title")) + "|" + timeStamp + "|" + record(remoteMessage.getData().get("body")) + "|" + localTime;

                String savedNotification = vianetdata.GetData(SharedDataHandler.SAVED_NOTIFICATION);

                String saveNotificationList="";

                // Records are joined by "##". An empty history splits into a single empty piece,
                // which the check below skips, so the list starts empty.
                String[] arrSavedNotification = savedNotification.split("##");

                for (int i = 0; i < arrSavedNotification.length; i++) {

                    if (!arrSavedNotification[i].equals(""))
                    {
                        notificationList.add(i,arrSavedNotification[i]);
                    }

                }

                // Keeps at most ten records. With ten stored, the oldest one at index 9 is dropped
                // before the new one goes to the front, so the saved list again holds ten, newest
                // first.
                if (notificationList.size() == 10) {

                    notificationList.remove(9);

                }


                notificationList.add(0,notification);

                for (int j=0;j<notificationList.size();j++)
                {

                    saveNotificationList+= notificationList.get(j) + "##";

                }

                // The list always holds the new record, so the string ends in "##". Cutting two
                // characters removes that last separator: "a##b##" becomes "a##b".
                vianetdata.SaveData(SharedDataHandler.SAVED_NOTIFICATION,saveNotificationList.substring(0, saveNotificationList.length()-2));


                // Runs after both saves, so the broadcast count matches what is stored.
                updateMyActivity(getApplicationContext(),String.valueOf(notificationCount));

                sendnotificationnormal(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
            }


        } catch (Exception e) {

            // A message without a category ends up here and takes the Normal steps: count,
            // history, broadcast and notification. Any other failure above is only logged, so
            // nothing is counted or stored twice, or stored as Normal.
            if (remoteMessage.getData().get("category") != null) {
                Log.d(TAG, "onMessageReceived: " + e);
                return;
            }

            // The same steps as the Normal branch above. This point is reached only when the
            // category is missing.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
            Date currentLocalTime = cal.getTime();
            DateFormat date = new SimpleDateFormat("hh:mm a");
            date.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            String localTime = date.format(currentLocalTime);

            if (!vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT).equals("")) {

               
                notificationCount = Integer.parseInt(vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT)) + 1;



            }else
            {
                notificationCount = 1;
            }

            vianetdata.SaveData(SharedDataHandler.NOTIFICATION_COUNT,String.valueOf(notificationCount));


            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Calendar cald = Calendar.getInstance();
            String timeStamp = dateFormat.format(cald.getTime());

            String notification = record(remoteMessage.getData().get("title")) + "|" + timeStamp + "|" + record(remoteMessage.getData().get("body")) + "|" + localTime;

            String savedNotification = vianetdata.GetData(SharedDataHandler.SAVED_NOTIFICATION);

            String saveNotificationList="";

            String[] arrSavedNotification = savedNotification.split("##");

            for (int i = 0; i < arrSavedNotification.length; i++) {

                if (!arrSavedNotification[i].equals(""))
                {
                    notificationList.add(i,arrSavedNotification[i]);
                }

            }

            if (notificationList.size() == 10) {

                notificationList.remove(9);

            }


            notificationList.add(0,notification);

            for (int j=0;j<notificationList.size();j++)
            {

                saveNotificationList+= notificationList.get(j) + "##";

            }

            vianetdata.SaveData(SharedDataHandler.SAVED_NOTIFICATION,saveNotificationList.substring(0, saveNotificationList.length()-2));


            updateMyActivity(getApplicationContext(),String.valueOf(notificationCount));


            sendnotificationnormal(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        }

    }
    /**
     * The text as a history field: "|" parts the fields and "##" the records, so a "|" becomes "/"
     * and a run of "#" one "#".
     */
    private static String record(String text) {
        // A null title or body becomes the text "null". Example: "a|b##c" becomes "a/b#c".
        return String.valueOf(text).replace("|", "/").replaceAll("#+", "#");
    }

    /**
     * Tapping the notification hands the link to whichever app handles ACTION_VIEW for that URI;
     * the pending intent uses request code 0 and no flags.
     */
    private void sendnotificationpromotion(String title, String messagebody, Bitmap image, String link)

    {

        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.setData(Uri.parse(link));
        PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        android.app.Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(title)
                .setContentText(messagebody)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();

        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id as the Normal notification, so the two kinds replace each other.
        notificationmanager.notify(0, notification);
    }

    /**
     * Tapping opens Activity_Notification with the extra from_notification set. The pending intent
     * is ONE_SHOT, so it can be used only once.
     */
    private void sendnotificationnormal(String title, String messagebody) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        Intent intent = new Intent(this, Activity_Notification.class);
        intent.putExtra("from_notification", "hello");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP closes any
        // activities above an existing Activity_Notification in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Plays the device's default notification sound.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.notification);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(title)
                .setContentText(messagebody)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);

        notificationManager.notify(0, notificationBuilder.build()); //0 is the notification id, so a new one replaces the previous

    }


    /**
     * Sends the count as the extra "message" under the action "unique_name". Because it is a
     * sticky broadcast, the last one stays available to receivers registered later.
     */
    static void updateMyActivity(Context context, String message) {

        Intent intent = new Intent("unique_name");
        intent.putExtra("message", message);
        //send broadcast
        context.sendStickyBroadcast(intent);
    }


    /**
     * Fetches an image over the URL and decodes it. Returns null on any exception, and also when
     * the data cannot be decoded into a bitmap.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            Log.d(TAG, "getBitmapfromUrl: " + e.getMessage());
            return null;

        }
    }

}
