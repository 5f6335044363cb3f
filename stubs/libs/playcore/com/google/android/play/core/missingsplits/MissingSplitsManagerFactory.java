// A stand-in for Play Core's missing-splits check (no registry serves Play Core), written from the app's calls.
package com.google.android.play.core.missingsplits;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ComponentInfo;
import android.os.Bundle;

/**
 * The manifest's meta-data "com.android.vending.splits.required" says whether the app needs its
 * split APKs. When it does and the install has none, every component of the app is disabled and
 * the check answers true, so the app skips its start-up.
 */
public class MissingSplitsManagerFactory {
    private static final String SPLITS_REQUIRED = "com.android.vending.splits.required";

    public static MissingSplitsManager create(Context context) {
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        return () -> {
            if (!splitsRequired(appContext) || hasSplits(appContext)) {
                return false;
            }
            disableComponents(appContext);
            return true;
        };
    }

    private static boolean splitsRequired(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean(SPLITS_REQUIRED, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean hasSplits(Context context) {
        String[] splitDirs = context.getApplicationInfo().splitSourceDirs;
        return splitDirs != null && splitDirs.length > 0;
    }

    private static void disableComponents(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                            | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
            disable(packageManager, info.activities);
            disable(packageManager, info.services);
            disable(packageManager, info.receivers);
            disable(packageManager, info.providers);
        } catch (PackageManager.NameNotFoundException ignored) {
            // Nothing installed under this name: nothing to disable.
        }
    }

    private static void disable(PackageManager packageManager, ComponentInfo[] components) {
        if (components == null) {
            return;
        }
        for (ComponentInfo component : components) {
            packageManager.setComponentEnabledSetting(
                    new ComponentName(component.packageName, component.name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
