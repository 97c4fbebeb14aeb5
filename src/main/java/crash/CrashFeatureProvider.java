/*
 * Singleton SdkFeature for crash reporting. Each override casts the configuration to
 * FeatureSpec.Config.Crash, so any other config type throws ClassCastException. createFeature
 * builds a CrashFeature on the core executor and consent provider, and createStorage builds a
 * FileOrchestrator from the crash client token and core settings. onInitialize installs a
 * CrashExceptionHandler as the default uncaught exception handler, chained to the one it replaces.
 * restoreUncaughtExceptionHandler reinstalls the handler saved in
 * previousUncaughtExceptionHandler.
 */
package crash;

import android.content.Context;

import app.hosts.Storage;
import app.logging3.DatadogLoggerConfig;
import app.timeout.FeatureSpec;

import com.fullstory.instrumentation.InstrumentInjector;

import com.datadog.android.core.internal.persistence.DataWriter;
import feature.Feature;

import java.util.concurrent.ExecutorService;

import com.datadog.android.log.model.LogEvent;

import com.datadog.android.core.internal.persistence.file.FilePersistenceConfig;

import com.datadog.android.core.internal.SdkFeature;
import com.datadog.android.core.internal.CoreFeature;

import com.datadog.android.core.internal.persistence.file.FileOrchestrator;

public final class CrashFeatureProvider extends SdkFeature {
    public static final CrashFeatureProvider INSTANCE = new CrashFeatureProvider();
    /**
     * Captured at class load and captured again by onInitialize, so restore reinstalls whatever
     * handler was current at the last initialization.
     */
    public static Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler =
            InstrumentInjector.getDefaultUncaughtExceptionHandler();

    @Override
    public Feature createFeature(Context context, FeatureSpec.Config configuration) {
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        CoreFeature sdk = CoreFeature.INSTANCE;
        ExecutorService executorService = sdk.executorService();
        return new CrashFeature(CoreFeature.consentProvider, context, executorService, DatadogLoggerConfig.logger);
    }

    @Override
    public Storage createStorage(FeatureSpec.Config configuration) {
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        return new FileOrchestrator(
                crashConfiguration.clientToken,
                CoreFeature.applicationId,
                CoreFeature.sourceName,
                CoreFeature.environment,
                CoreFeature.site,
                DatadogLoggerConfig.logger
        );
    }

    @Override
    public void onInitialize(Context context, FeatureSpec.Config configuration) {
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        // Saved before the crash handler is installed; read after
        // setDefaultUncaughtExceptionHandler, it would hold the crash handler itself, and restore
        // would leave that handler in place.
        previousUncaughtExceptionHandler = InstrumentInjector.getDefaultUncaughtExceptionHandler();

        FilePersistenceConfig crashConfig = new FilePersistenceConfig(
                CoreFeature.serviceName,
                "crash",
                CoreFeature.settingsSource,
                CoreFeature.userProvider,
                CoreFeature.timeProvider,
                CoreFeature.environment,
                CoreFeature.version,
                CoreFeature.packageName
        );
        DataWriter<LogEvent> writer = sdkFeature.getWriter();
        CrashExceptionHandler handler = new CrashExceptionHandler(crashConfig, writer, context);
        // The handler forwards to whatever handler was installed before it.
        handler.previousHandler = InstrumentInjector.getDefaultUncaughtExceptionHandler();
        // A second onInitialize would put another handler in front of the first and save the first
        // crash handler as the one to restore.
        InstrumentInjector.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    public void restoreUncaughtExceptionHandler() {
        InstrumentInjector.setDefaultUncaughtExceptionHandler(previousUncaughtExceptionHandler);
    }
}
