/*
 * Handles Firebase Cloud Messaging pushes and new registration tokens for a logged-in user.
 * Chat-SDK and Mixpanel messages are passed on to those libraries. Any other message has its data
 * map parsed into a PushPayload, and most types store a DeviceInfo record through NotificationDao
 * and show a system notification whose intent opens the related screen. USER messages and some JOB
 * messages change app state through AppPreferences, the EventBus or a scheduled WorkHoursUpdateJob
 * instead. Dependency fields are injected in onCreate, before either callback reads them.
 */
package com.selronia.android.employee.notification.firebase;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService;
import com.selronia.android.employee.backgroundjob.WorkHoursUpdateJob;
import com.selronia.android.employee.push.FreshchatNotifier;
import com.selronia.android.employee.push.PushPayload;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import zuper.features.home.broadcast.BroadcastsActivity;
import zuper.features.job_detail.jobdetail.JobDetailActivity;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.JobState;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.data_room.tracking.records.DeviceInfo;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;

public class FcmService extends FirebaseMessagingService {

    /**
     * Left package-private so FcmInjector, in the same package, can assign it; making it private
     * would break that. It receives the stored records and the deletions by action uid.
     */
    NotificationDao notificationRepository;

    /**
     * Maps the JSON text built from each message's data map onto PushPayload.
     */
    Gson gson;

    /**
     * Shows notifications with a null tap intent when a payload lacks what a target screen needs;
     * notifications that carry an intent go through the static WorkHourNotificationHelper methods
     * instead.
     */
    WorkHourNotificationHelper notificationHelper;

    /**
     * Provides the API access token that gates all message handling, holds the FCM token and the
     * device-registered flag, and receives the account-deactivated flag.
     */
    AppPreferences userPrefs;


    /**
     * Receives JobIdle when the account is deactivated and JobUnassigned when a job is unassigned.
     */
    EventBus eventPublisher;

    Navigator navigator;

    @Override
    public void onCreate() {

        // Injection runs before super.onCreate and before any message or token callback, because
        // those callbacks read the fields above and would find them null otherwise.
        AndroidInjection.inject(this);

        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // When the API access token is empty (logged out), every message is dropped: nothing is
        // stored, shown or forwarded, chat and Mixpanel messages included.
        if (!TextUtils.isEmpty(userPrefs.getApiAccessToken())) {

            // Chat-SDK messages are checked first and handed to Freshchat, so they never reach the
            // payload parsing below.
            if (Freshchat.isFreshchatNotification(remoteMessage)) {

                // The chat notification style is applied on every such message, just before
                // Freshchat handles it.
                FreshchatNotifier.configure(getApplicationContext());

                Freshchat.handleFcmMessage(getApplicationContext(), remoteMessage);

            } else if (remoteMessage.getData().containsKey("mp_message")) {

                // Messages carrying "mp_message" go to MixpanelFCMMessagingService.showPushNotification and are never stored or parsed here.
                MixpanelFCMMessagingService.showPushNotification(getApplicationContext(), remoteMessage.toIntent());
            } else {
                // An empty data map is ignored.
                if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {

                    // Gson and org.json failures anywhere in this block end handling at the outer
                    // catch, which only logs. A record or notification produced before the failure
                    // stays.
                    try {

                        // FCM data values are all strings, so nested fields such as
                        // additional_data arrive as JSON text and are parsed again for each type.
                        JSONObject jsonObject = new JSONObject(remoteMessage.getData());

                        // Passing through JSONObject turns the map into JSON text whose keys match
                        // PushPayload's serialized names.
                        PushPayload pushPayload = gson.fromJson(String.valueOf(jsonObject), PushPayload.class);

                        // The history record reuses DeviceInfo fields: uid holds the title, osName
                        // the action uid and deviceId the body, and batteryLevel is zeroed. Later,
                        // osVersion holds the extra data or link and model holds the type.
                        DeviceInfo pushNotification = new DeviceInfo();
                        pushNotification.setUid(pushPayload.getTitle());
                        pushNotification.setOsName(pushPayload.actionUid);
                        pushNotification.setDeviceId(pushPayload.getBody());
                        pushNotification.setBatteryLevel(0);
                        Date currentDate = Calendar.getInstance().getTime();
                        // The timestamp is in epoch milliseconds at the moment of receipt.
                        pushNotification.setTimestamp(currentDate.getTime());

                        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the int
                        // cast cannot overflow. For example, 3,000,000,000,000 ms gives
                        // 3,000,000,000 s and an id of 852,516,353. Two messages received within
                        // the same second get the same id.
                        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
                        // A type matching none of the cases below is neither stored nor shown.
                        switch (pushPayload.getType()) {

                            case "BROADCAST": {

                                if (!TextUtils.isEmpty(pushPayload.getAdditionalData())) {
                                    JSONObject additionalData = new JSONObject(pushPayload.getAdditionalData());
                                    // The record keeps the raw additional_data text, not the
                                    // parsed object.
                                    pushNotification.setOsVersion(pushPayload.getAdditionalData());
                                    if (additionalData.has("action_type") && additionalData.has("redirect_to")) {
                                        // A JSONException while reading these fields is caught
                                        // here, so no notification appears but the record below is
                                        // still inserted.
                                        try {

                                            Intent intent = null;

                                            // For CUSTOMER, JOB and EXTERNAL_LINK, an empty
                                            // redirect_to leaves intent null, which leads to a
                                            // notification with no tap target.
                                            switch (additionalData.getString("action_type")) {

                                                case "CUSTOMER": {

                                                    if (!TextUtils.isEmpty(additionalData.getString("redirect_to"))) {
                                                        intent = AppUtils.markStartedFromNotification(navigator.createIntent(new NavigationKey.CustomerIdKey(additionalData.getString("redirect_to"))));
                                                    }
                                                    break;
                                                }

                                                case "JOB": {

                                                    if (!TextUtils.isEmpty(additionalData.getString("redirect_to"))) {
                                                        intent = AppUtils.markStartedFromNotification(JobDetailActivity.Factory.createIntent(getApplicationContext(), additionalData.getString("redirect_to")));
                                                    }
                                                    break;
                                                }

                                                case "EXTERNAL_LINK": {

                                                    if (!TextUtils.isEmpty(additionalData.getString("redirect_to"))) {
                                                        // Unlike the other targets, the external-link intent
                                                        // is not marked as started from a notification.
                                                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(additionalData.getString("redirect_to")));
                                                    }


                                                    break;
                                                }

                                                default:
                                                    // Any other action_type is treated as a broadcast
                                                    // id, with no emptiness check on redirect_to.
                                                    intent = AppUtils.markStartedFromNotification(navigator.createIntent(new NavigationKey.BroadcastKey(additionalData.getString("redirect_to"))));
                                                    break;
                                            }

                                            if (intent != null) {

                                                // When the payload has an action uid, the intent is
                                                // also marked as a notification redirect for that
                                                // uid.
                                                Intent redirectIntent = !TextUtils.isEmpty(pushPayload.actionUid) ? AppUtils.markNotificationRedirect(intent, pushPayload.actionUid) : intent;
                                                WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), redirectIntent);
                                            } else {
                                                notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        // Without a redirect target, a non-empty action uid opens
                                        // that broadcast and marks the redirect. Otherwise the
                                        // broadcasts list opens, marked only as started from a
                                        // notification.
                                        Intent intent = !TextUtils.isEmpty(pushPayload.actionUid) ? AppUtils.markNotificationRedirect(navigator.createIntent(new NavigationKey.BroadcastKey(pushPayload.actionUid)), pushPayload.actionUid) : AppUtils.markStartedFromNotification(new Intent(getApplicationContext(), BroadcastsActivity.class));

                                        WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), intent);
                                    }
                                } else {

                                    // With no additional_data, the broadcasts list always opens,
                                    // following the same action-uid marking rule as above.
                                    Intent intent = new Intent(getApplicationContext(), BroadcastsActivity.class);
                                    intent = !TextUtils.isEmpty(pushPayload.actionUid) ? AppUtils.markNotificationRedirect(intent, pushPayload.actionUid) : AppUtils.markStartedFromNotification(intent);
                                    WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), intent);
                                }
                                pushNotification.setModel("BROADCAST");
                                notificationRepository.insert(pushNotification);
                                break;
                            }

                            // Time-off requests are stored before the notification is shown, and
                            // only an action uid gives the notification a time-off screen as its
                            // target.
                            case "TIMEOFF_REQUEST": {

                                if (!TextUtils.isEmpty(pushPayload.getAdditionalData())) {
                                    pushNotification.setOsVersion(pushPayload.getAdditionalData());
                                }

                                pushNotification.setModel("TIMEOFF_REQUEST");
                                notificationRepository.insert(pushNotification);

                                if (!TextUtils.isEmpty(pushPayload.actionUid)) {
                                    Intent intent =  AppUtils.markStartedFromNotification(navigator.createIntent(new NavigationKey.TimeOffKey(pushPayload.getActionUid())));
                                    intent = !TextUtils.isEmpty(pushPayload.actionUid) ? AppUtils.markNotificationRedirect(intent, pushPayload.actionUid) : intent;
                                    WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), intent);
                                } else {
                                    notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                }

                                break;
                            }

                            // The link is stored in the record and opened with ACTION_VIEW when
                            // the notification is tapped.
                            case "EXTERNAL_LINK": {
                                pushNotification.setOsVersion(pushPayload.getLink());
                                pushNotification.setModel("EXTERNAL_LINK");
                                notificationRepository.insert(pushNotification);

                                Intent url = new Intent(Intent.ACTION_VIEW, Uri.parse(pushPayload.getLink()));
                                WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), url);

                                break;
                            }

                            case "TODO": {

                                pushNotification.setModel("TODO");
                                notificationRepository.insert(pushNotification);

                                if (!TextUtils.isEmpty(pushPayload.actionUid)) {
                                    Intent addTodoIntent = navigator.createIntent(new NavigationKey.TodoKey(pushPayload.actionUid));
                                    addTodoIntent = AppUtils.markNotificationRedirect(addTodoIntent, pushPayload.actionUid);
                                    WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), addTodoIntent);
                                } else {
                                    notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                }
                                break;
                            }

                            // USER messages only change state: nothing is stored and no
                            // notification is shown. additional_data is parsed whenever it is
                            // non-null, so text that is not JSON ends handling at the outer catch.
                            case "USER": {

                                JSONObject additionalData = null;
                                if (pushPayload.getAdditionalData() != null) {
                                    additionalData = new JSONObject(pushPayload.getAdditionalData());
                                }
                                if (additionalData != null && additionalData.has("type")) {

                                    if (additionalData.getString("type").equals("DEACTIVATE")) {

                                        // Deactivation sets the preference flag and then posts
                                        // JobIdle on the event bus.
                                        userPrefs.setAccountDeactivated(true);
                                        eventPublisher.post(JobState.JobIdle.INSTANCE);

                                    } else if (additionalData.getString("type").equals("UPDATE_WORK_HOUR")) {
                                        // A work-hours refresh is scheduled as a background job
                                        // rather than run inside this callback.
                                        WorkHoursUpdateJob.createWorkHoursJob().schedule();
                                    }
                                }
                                break;

                            }

                            // A JOB message may first post JobUnassigned, then takes exactly one
                            // of four branches: chat, note, assign/unassign, or a default job
                            // notification. The model is set up front, but only some branches
                            // insert the record.
                            case "JOB": {

                                pushNotification.setModel("JOB");
                                JSONObject additionalData = null;
                                if (pushPayload.getAdditionalData() != null) {
                                    additionalData = new JSONObject(pushPayload.getAdditionalData());
                                }
                                if (additionalData != null && additionalData.has("type")) {

                                    // An UNASSIGN type with an action uid posts JobUnassigned
                                    // whichever branch runs next.
                                    if (additionalData.get("type").equals("UNASSIGN"))
                                        if (!TextUtils.isEmpty(pushPayload.actionUid))
                                            eventPublisher.post(new JobState.JobUnassigned(pushPayload.actionUid));
                                }

                                // Chat is tested first, so action_type CHAT takes this branch even
                                // when type is ASSIGN or UNASSIGN. Chat messages are never stored.
                                if (additionalData != null && additionalData.has("action_type") && additionalData.getString("action_type").equals("CHAT")) {

                                    if (!TextUtils.isEmpty(pushPayload.actionUid)) {
                                        Intent intent = JobDetailActivity.Factory.createActionIntent(getApplicationContext(), pushPayload.actionUid, NavigationKey.JobActionKey.JobAction.REDIRECT_TO_CHAT);
                                        intent = AppUtils.markNotificationRedirect(intent, pushPayload.actionUid);
                                        // The optional image URL comes from the key spelled
                                        // attachement; without that key the message notification
                                        // gets null.
                                        String imageUrl = additionalData.has("attachement") ? additionalData.getString("attachement") : null;
                                        timber.log.Timber.d("onMessageReceived showJobMessageNotification");
                                        WorkHourNotificationHelper.showMessageNotification(getApplicationContext(), notificationId, pushPayload.getTitle(), pushPayload.getBody(), imageUrl, intent);
                                    } else {
                                        notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                    }

                                } else if (additionalData != null && additionalData.has("action_type") && additionalData.optString("type").equals("NOTE")) {
                                    //create a note notifcation
                                    notificationRepository.insert(pushNotification);

                                    // The note branch needs action_type present and type NOTE, and
                                    // optString gives an empty string for a missing type instead
                                    // of throwing. The record is stored first, and an action uid
                                    // opens the job's note view.
                                    if (!TextUtils.isEmpty(pushPayload.actionUid)) {
                                        Intent intent = JobDetailActivity.Factory.createActionIntent(getApplicationContext(), pushPayload.actionUid, NavigationKey.JobActionKey.JobAction.REDIRECT_TO_NOTE);
                                        intent = AppUtils.markNotificationRedirect(intent, pushPayload.actionUid);
                                        String imageUrl = additionalData.has("attachement") ? additionalData.getString("attachement") : null;
                                        WorkHourNotificationHelper.showMessageNotification(getApplicationContext(), notificationId, pushPayload.getTitle(), pushPayload.getBody(), imageUrl, intent);
                                    } else {
                                        notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                    }

                                } else if (additionalData != null && additionalData.has("type") && (additionalData.getString("type").equals("UNASSIGN") || additionalData.getString("type").equals("ASSIGN"))) {

                                    // ASSIGN with an action uid stores the record and opens the
                                    // job detail. ASSIGN or UNASSIGN with a null action uid shows
                                    // nothing at all.
                                    if (additionalData.getString("type").equals("ASSIGN") && pushPayload.actionUid != null) {

                                        notificationRepository.insert(pushNotification);
                                        Intent assignJob = JobDetailActivity.Factory.createIntent(getApplicationContext(), pushPayload.actionUid);
                                        assignJob = AppUtils.markNotificationRedirect(assignJob, pushPayload.actionUid);
                                        WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), assignJob);

                                    } else if (pushPayload.actionUid != null) {

                                        // UNASSIGN with an action uid shows a plain notification
                                        // and removes stored records through deleteByAction for
                                        // that uid.
                                        notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                        notificationRepository.deleteByAction(pushPayload.actionUid);
                                    }
                                } else {

                                    // Any other job message is stored and opens the job detail
                                    // when it has an action uid.
                                    notificationRepository.insert(pushNotification);
                                    if (!TextUtils.isEmpty(pushPayload.actionUid)) {
                                        Intent intent = JobDetailActivity.Factory.createIntent(getApplicationContext(), pushPayload.actionUid);
                                        intent = AppUtils.markNotificationRedirect(intent, pushPayload.actionUid);
                                        WorkHourNotificationHelper.showNotification(getApplicationContext(), "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, pushPayload.getTitle(), pushPayload.getBody(), intent);
                                    } else {
                                        notificationHelper.showNotificationWithId(pushPayload.getTitle(), pushPayload.getBody(), null, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId);
                                    }
                                }

                                break;
                            }
                        }

                    } catch (JsonSyntaxException | JSONException e) {
                        // Failures are only logged; nothing is retried.
                        timber.log.Timber.e(e);
                    }
                }

            }
        }
    }

    /**
     * Every new token is passed to Mixpanel. The stored token is replaced and deviceRegistered
     * cleared only when no token was stored or the new one differs, so code reading that flag sees
     * the device as unregistered.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is passed to MixpanelFCMMessagingService.addToken before the stored value is compared.
        MixpanelFCMMessagingService.addToken(token);

        // Both branches make the same two writes; an unchanged token leaves the registration flag
        // as it was.
        if (userPrefs.getFcmAccessToken() == null) {
            userPrefs.setFcmAccessToken(token);
            userPrefs.setDeviceRegistered(false);
        } else {
            if (!token.equals(userPrefs.getFcmAccessToken())) {
                userPrefs.setFcmAccessToken(token);
                userPrefs.setDeviceRegistered(false);
            }
        }
    }


}
