/*
 * Appends one new page to the given Pages each time filter runs and fills it with sections in a
 * fixed order, from feature-flag switches to device and permission rows. Rows backed by lambdas or
 * by text() are read again whenever the panel asks for their value. The environment list, by
 * contrast, is joined once, when the page is built. Flag switches go through the inner
 * FlagOverride, which reads and writes the shared CachingConfigSource. The static helpers take the
 * provider and the activity as arguments.
 */
package com.privovik.squire.debugpanel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.privovik.common.data.environment.Environment;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.utils.AppRestarter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.activity.ActivityFilter;
import app.config.CachingConfigSource;
import app.debugpanel.barbers.DebugActionHandler;
import app.reviewprompt.ReviewPromptState;
import at.favre.lib.hood.Hood;
import at.favre.lib.hood.interfaces.HoodAPI;
import at.favre.lib.hood.interfaces.Page;
import at.favre.lib.hood.interfaces.Pages;
import at.favre.lib.hood.interfaces.actions.ButtonDefinition;
import at.favre.lib.hood.interfaces.values.ChangeableValue;
import at.favre.lib.hood.interfaces.values.DynamicValue;
import debug.diagnostics.AdbEnabledInfo;
import debug.diagnostics.AlwaysFinishActivitiesInfo;
import debug.diagnostics.CrashOnClickAction;
import debug.diagnostics.DeveloperSettingsRowFactory;
import debug.diagnostics.DevelopmentSettingsEnabledInfo;
import debug.diagnostics.DeviceFeatureInfoCollector;
import debug.diagnostics.LocaleTimeZoneInfo;
import debug.diagnostics.PermissionStatusInfo;
import debug.diagnostics.ValueProvider;
import debugpanel.DebugToggleListener;
import debugpanel.RevertOverrideAction;

/**
 * Fills the debug panel (DebugPanelActivity) with its page: the feature-flag overrides of the
 * config source, the backend environment in use, the in-app review prompt's counter and its reset,
 * a restart of the app, and the device diagnostics. Bound as the app's ActivityFilter.
 */
public final class DebugPagesProvider implements ActivityFilter {

    /** Remote-config keys of the feature flags (see com.privovik.squire.utils.FeatureFlags). */
    private static final List<String> FEATURE_KEYS =
            Arrays.asList("GoogleSignIn", "Notifications", "GooglePay", "Flagship3", "BookNoPay", "Fullstory");

    public final CachingConfigSource overridableConfigProvider;
    public final AppRestarter restarter;
    public final EnvironmentProvider environmentProvider;
    public final ReviewPromptState inAppReviewStore;

    public DebugPagesProvider(CachingConfigSource overridableConfigProvider, AppRestarter restarter,
            EnvironmentProvider environmentProvider, ReviewPromptState inAppReviewStore) {
        this.overridableConfigProvider = overridableConfigProvider;
        this.restarter = restarter;
        this.environmentProvider = environmentProvider;
        this.inAppReviewStore = inAppReviewStore;
    }

    @Override
    public Pages filter(Pages pages, Activity activity) {
        HoodAPI hood = Hood.get();
        Page page = pages.addNewPage();

        page.add(hood.createHeaderEntry("Feature flags"));
        // Each flag switch below stores a change only while the config source's overridesEnabled
        // is set.
        page.add(hood.createSwitchEntry("Overrides enabled", new DebugToggleListener(this, activity)));
        // Adds one switch per key, in the list's order, and each switch reads and writes the flag
        // under its own key.
        for (String key : FEATURE_KEYS) {
            page.add(hood.createSwitchEntry(key, new FlagOverride(key, activity)));
        }

        page.add(hood.createHeaderEntry("Environment"));
        // Both rows call environmentProvider.get() on each read, so they follow a change of
        // environment without the page being rebuilt.
        page.add(hood.createPropertyEntry("Current", () -> environmentProvider.get().name));
        page.add(hood.createPropertyEntry("Base URL", () -> environmentProvider.get().baseUrl));
        StringBuilder names = new StringBuilder();
        for (Environment environment : environmentProvider.getEnvironments()) {
            // The separator goes before every name but the first: names A and B give "A, B", and
            // no environments give an empty string.
            names.append(names.length() == 0 ? "" : ", ").append(environment.name);
        }
        // Passed as a plain string, so this row keeps the list as it was when filter ran.
        page.add(hood.createPropertyEntry("Available", names.toString()));

        page.add(hood.createHeaderEntry("In-app review"));
        page.add(hood.createPropertyEntry("Prompt counter", () -> {
            Integer counter = inAppReviewStore.getCounter();
            // A null counter is shown as "unseen", any other value as its number.
            return counter == null ? "unseen" : counter.toString();
        }));
        page.add(hood.createActionEntry(new ButtonDefinition("Reset review prompt", new DebugActionHandler(this, activity))));

        page.add(hood.createHeaderEntry("App"));
        page.add(hood.createActionEntry(new ButtonDefinition("Restart app", (view, entry) -> restarter.restartApp())));
        page.add(hood.createActionEntry(new ButtonDefinition("Crash app", new CrashOnClickAction())));

        page.add(hood.createHeaderEntry("Device"));
        page.add(hood.createPropertyEntry("Locale / time zone", text(new LocaleTimeZoneInfo(activity))));
        page.add(hood.createPropertyEntry("Developer settings enabled", text(new DevelopmentSettingsEnabledInfo(activity))));
        page.add(hood.createPropertyEntry("ADB enabled", text(new AdbEnabledInfo(activity))));
        page.add(hood.createPropertyEntry("Always finish activities", text(new AlwaysFinishActivitiesInfo(activity))));
        page.add(hood.createActionEntry(DeveloperSettingsRowFactory.developerSettingsRow()));
        // LinkedHashMap keeps the rows in insertion order; the keys are the labels and the values
        // are the strings passed to collectDeviceFeatures with them.
        Map<CharSequence, String> features = new LinkedHashMap<>();
        features.put("OpenGL ES 3.0", "196608");
        features.put("Camera", PackageManager.FEATURE_CAMERA_ANY);
        features.put("GPS", PackageManager.FEATURE_LOCATION_GPS);
        page.add(DeviceFeatureInfoCollector.collectDeviceFeatures(activity, features));

        page.add(hood.createHeaderEntry("Permissions"));
        // Adds one row per permission, labeled with the permission's full name and showing its
        // status as read through PermissionStatusInfo.
        for (String permission : new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS}) {
            page.add(hood.createPropertyEntry(permission, text(new PermissionStatusInfo(activity, permission))));
        }
        // The same Pages object is returned, now with the new page appended.
        return pages;
    }

    /** Closes the panel. */
    public static void hideDebugView(DebugPagesProvider provider, Activity activity) {
        activity.finish();
    }

    public static void showToast(DebugPagesProvider provider, String message, Activity activity) {
        // Shows message briefly, with the activity as context.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static DynamicValue<String> text(ValueProvider provider) {
        // The provider is read each time the row's value is asked for; String.valueOf turns a null
        // result into "null".
        return () -> String.valueOf(provider.getValue());
    }

    /**
     * A feature flag's switch: shows the flag's value as the config source answers it; a change is
     * stored as an override when overrides are enabled, else it is refused with a warning.
     */
    private final class FlagOverride implements ChangeableValue<Boolean, Boolean> {
        private final String key;
        private final Activity activity;

        FlagOverride(String key, Activity activity) {
            this.key = key;
            this.activity = activity;
        }

        @NonNull
        @Override
        public Boolean getValue() {
            // Reads through the config source on each call, so the switch shows whatever that
            // source answers for the key at that moment.
            return overridableConfigProvider.getBoolean(key);
        }

        @Override
        public void onChange(@NonNull Boolean value) {
            // The check runs on each change, so the master switch takes effect on the next flip
            // without rebuilding the page.
            if (overridableConfigProvider.overridesEnabled) {
                overridableConfigProvider.overrides.put(key, value);
            } else {
                new RevertOverrideAction(DebugPagesProvider.this, activity).invoke();
            }
        }
    }
}
