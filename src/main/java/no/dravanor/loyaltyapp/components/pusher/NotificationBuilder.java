/*
 * Collects the parts of one Android notification through chained setters and posts it when show is
 * called. show first runs the precondition checks, then fills a NotificationCompat builder in a
 * fixed order: icons and accent colour, title and text, tap and dismiss intents, and, when an
 * image URI is set, the downloaded picture. The notification is posted under the id fixed at
 * construction, so showing the same builder again replaces the earlier notification.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

public final class NotificationBuilder {

    private CharSequence alertText;

    private int color;

    private int iconResId;

    private final int id;

    private Bitmap largeIcon;

    private final String channelId;

    private Intent openIntent;

    private Uri imageUri;

    private Intent deleteIntent;

    private CharSequence titleText;

    public NotificationBuilder(int id, String channelId) {
        this.id = id;
        this.channelId = channelId;
    }

    public NotificationBuilder(String channelId) {
        // Picks a random id from 0 to Integer.MAX_VALUE - 1, so separately built notifications
        // rarely share an id and replace one another; for example, a Math.random() of 0.5 gives
        // 1073741823.
        this((int) (Math.random() * Integer.MAX_VALUE), channelId);
    }

    private final void applyContentIntents(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 31 on, FLAG_UPDATE_CURRENT before
        int flags;
        flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        Intent intent = openIntent;
        // With FLAG_UPDATE_CURRENT a matching PendingIntent is reused with the new extras, so
        // using id as the request code keeps one notification's tap action from overwriting
        // another's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);
        builder.setContentIntent(contentIntent);
        Intent intent2 = deleteIntent;
        if (intent2 != null) {
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, intent2, flags);
            builder.setDeleteIntent(deletePendingIntent);
        }
        // Tapping removes the notification, and -1 sets every default bit, the same as
        // DEFAULT_ALL.
        builder.setAutoCancel(true);
        builder.setDefaults(-1);
    }

    private final void applyIcons(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        builder.setSmallIcon(iconResId);
        builder.setLargeIcon(largeIcon);
        if (Build.VERSION.SDK_INT >= 21) {
            // color holds a colour resource id, not an ARGB value, and is resolved through the
            // context here; the accent colour is applied only from API 21 on.
            builder.setColor(ContextCompat.getColor(context, color));
        }
    }

    private final void attachBigPicture(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        try {
            androidx.core.app.NotificationCompat.BigPictureStyle bigPictureStyle = new androidx.core.app.NotificationCompat.BigPictureStyle();
            // Picasso's get() loads the image synchronously, so show blocks until the download
            // finishes; any failure is swallowed and the notification is posted without the
            // picture.
            Bitmap bigPicture = new Picasso.Builder(context).build().load(imageUri).get();
            bigPictureStyle.bigPicture(bigPicture);
            // Clears the large icon in the expanded view so only the big picture shows there,
            // while the collapsed view keeps the icon that attachLargeIcon sets.
            bigPictureStyle.bigLargeIcon((Bitmap) null);
            builder.setStyle(bigPictureStyle);
        } catch (Exception e) {
        }
    }

    private final void attachLargeIcon(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        try {
            // Loads the same URI a second time and replaces the bitmap passed to setLargeIcon; on
            // failure the earlier large icon stays.
            Bitmap largeIcon = new Picasso.Builder(context).build().load(imageUri).get();
            builder.setLargeIcon(largeIcon);
        } catch (Exception e) {
        }
    }

    private final void applyTextAndTicker(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        CharSequence currentTitle = titleText;
        // A null or empty title falls back to the app label, which is also written back to
        // titleText, so later show calls reuse it.
        if (TextUtils.isEmpty(currentTitle)) {
            titleText = getAppName(context);
        }
        builder.setContentTitle(titleText);
        builder.setContentText(alertText);
    }

    private final void postNotification(Context context, androidx.core.app.NotificationCompat.Builder builder) {
        androidx.core.app.NotificationManagerCompat manager = androidx.core.app.NotificationManagerCompat.from(context);
        manager.notify(id, builder.build());
    }

    private final CharSequence getAppName(Context context) {
        CharSequence appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        return appName;
    }

    private final void recycleResources() {
        // Runs before any builder is created, on the values that show depends on.
        NotificationPreconditions.checkNotNull(alertText);
        NotificationPreconditions.checkNotNull(openIntent);
        NotificationPreconditions.checkNotZero(id);
        NotificationPreconditions.checkNotZero(iconResId);
        NotificationPreconditions.checkNotZero(color);
    }

    public final void show(Context context) {
        recycleResources();
        androidx.core.app.NotificationCompat.Builder baseBuilder = new androidx.core.app.NotificationCompat.Builder(context, channelId);
        applyIcons(context, baseBuilder);
        applyTextAndTicker(context, baseBuilder);
        applyContentIntents(context, baseBuilder);
        // Both image steps run only when an image URI is set; the big picture style is applied
        // first, then the collapsed large icon.
        if (imageUri != null) {
            attachBigPicture(context, baseBuilder);
        }
        if (imageUri != null) {
            attachLargeIcon(context, baseBuilder);
        }
        postNotification(context, baseBuilder);
    }

    public final NotificationBuilder setAlertText(CharSequence alertText) {
        this.alertText = alertText;
        return this;
    }

    public final NotificationBuilder setLargeIcon(int iconResId, Bitmap largeIcon) {
        this.iconResId = iconResId;
        this.largeIcon = largeIcon;
        return this;
    }

    public final NotificationBuilder setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public final NotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public final NotificationBuilder setOpenIntent(Intent intent) {
        this.openIntent = intent;
        return this;
    }

    public final NotificationBuilder setTitle(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }
}
