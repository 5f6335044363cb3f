// A stand-in for the Freshchat SDK (no registry serves it), written from the app's calls; the chat service itself is not rebuilt.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One instance per process. It keeps the configuration, the user and the user's properties in
 * memory; there is no chat service behind it, so conversations and pushes are only logged.
 */
public class Freshchat {
    private static final String TAG = "Freshchat";
    /** The data key that marks a push as one sent by the chat service. */
    private static final String PUSH_SOURCE_KEY = "source";
    private static final String PUSH_SOURCE = "freshchat_user";
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED =
            "com.freshchat.consumer.sdk.UserRestoreIdGenerated";

    private static Freshchat instance;
    private static FreshchatImageLoader imageLoader;

    private final Context context;
    private final FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context);
        }
        return instance;
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }


    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        return data != null && PUSH_SOURCE.equals(data.get(PUSH_SOURCE_KEY));
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        Log.i(TAG, "chat push received: " + remoteMessage.getData());
    }

    public static void showConversations(Context context) {
        Log.i(TAG, "conversations requested; no chat service in this build");
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }


    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }


    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        if (user != this.user) {
            this.user.copyFrom(user);
        }
        return this;
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }


    /**
     * Ties the user to the external id. A user without a restore id gets a new one, announced by
     * the broadcast that the SDK sends for it.
     */
    public void identifyUser(String externalId, String restoreId) {
        user.setExternalId(externalId);
        if (restoreId == null || restoreId.isEmpty()) {
            user.setRestoreId(UUID.randomUUID().toString());
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        } else {
            user.setRestoreId(restoreId);
        }
    }
}
