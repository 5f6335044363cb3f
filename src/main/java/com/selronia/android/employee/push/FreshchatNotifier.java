/*
 * Sets how chat-SDK notifications look and behave: sound on, a small status icon and a large app
 * logo, DashboardActivity launched when the chat flow finishes, and priority 1. FcmService calls
 * it on every chat message, just before handing that message over.
 */
package com.selronia.android.employee.push;

import android.content.Context;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.selronia.android.employee.R;

import zuper.features.home.dashboard.DashboardActivity;

public class FreshchatNotifier {

    public static void configure(Context context) {
        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setLargeIcon(R.drawable.ic_app_logo)
                .launchActivityOnFinish(DashboardActivity.class.getName())
                .setPriority(1);
        Freshchat.getInstance(context).setNotificationConfig(freshchatNotificationConfig);
    }

}
