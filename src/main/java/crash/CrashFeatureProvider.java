package crash;

import android.content.Context;

import app.hosts.Storage;
import app.logging3.DatadogLoggerConfig;
import app.timeout.FeatureSpec;

import com.fullstory.instrumentation.InstrumentInjector;

import feature.EventWriter;
import feature.Feature;

import java.util.concurrent.ExecutorService;

import model.CrashEvent;

import persistence.CrashPersistenceConfig;

import sdk.BaseFeatureProvider;
import sdk.Sdk;

import storage.CrashStorage;

public final class CrashFeatureProvider extends BaseFeatureProvider {
    public static final CrashFeatureProvider INSTANCE = new CrashFeatureProvider();
    /**
     * Captured at class load and captured again in onInitialize. restoreUncaughtExceptionHandler
     * reinstalls whatever this holds at that moment.
     */
    public static Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler =
            InstrumentInjector.getDefaultUncaughtExceptionHandler();

    @Override
    public Feature createFeature(Context context, FeatureSpec.Config configuration) {
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        Sdk sdk = Sdk.INSTANCE;
        ExecutorService executorService = sdk.executorService();
        return new CrashFeature(Sdk.consentProvider, context, executorService, DatadogLoggerConfig.logger);
    }

    @Override
    public Storage createStorage(FeatureSpec.Config configuration) {
        // Throws ClassCastException if the configuration is not a Crash configuration.
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        return new CrashStorage(
                crashConfiguration.clientToken,
                Sdk.applicationId,
                Sdk.sourceName,
                Sdk.environment,
                Sdk.site,
                DatadogLoggerConfig.logger
        );
    }

    @Override
    public void onInitialize(Context context, FeatureSpec.Config configuration) {
        FeatureSpec.Config.Crash crashConfiguration = (FeatureSpec.Config.Crash) configuration;
        // Read before the crash handler is installed, so this holds the handler that was active
        // before this feature.
        previousUncaughtExceptionHandler = InstrumentInjector.getDefaultUncaughtExceptionHandler();

        CrashPersistenceConfig crashConfig = new CrashPersistenceConfig(
                Sdk.serviceName,
                "crash",
                Sdk.settingsSource,
                Sdk.userProvider,
                Sdk.timeProvider,
                Sdk.environment,
                Sdk.version,
                Sdk.packageName
        );
        EventWriter<CrashEvent> writer = sdkFeature.getWriter();
        CrashExceptionHandler handler = new CrashExceptionHandler(crashConfig, writer, context);
        // The handler forwards to whatever handler was installed before it.
        handler.previousHandler = InstrumentInjector.getDefaultUncaughtExceptionHandler();
        // Installed last, so the handler already has its previous handler set before it can
        // receive an uncaught exception.
        InstrumentInjector.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    public void restoreUncaughtExceptionHandler() {
        InstrumentInjector.setDefaultUncaughtExceptionHandler(previousUncaughtExceptionHandler);
    }
}
