/*
 * Wires the crash feature's LogEvent pipeline into BaseFeature. Storage comes from a
 * FeatureStorage under the "crash" name, gated by the consent provider and run on the given
 * executor. The event mapper, default writer and shared logger are passed alongside it.
 * internalLogger reaches only the storage; the base class gets DatadogLoggerConfig.logger.
 */
package crash;

import android.content.Context;

import app.logging3.DatadogLoggerConfig;
import app.permission.PermissionHandler;
import app.tasks.FeatureStorage;

import base.BaseFeature;

import feature.FeatureConfig;

import java.util.concurrent.ExecutorService;

import logging.Logger2;

import com.datadog.android.event.EventMapper;

import com.datadog.android.log.model.LogEvent;

public final class CrashFeature extends BaseFeature<LogEvent> {
    public CrashFeature(PermissionHandler consentProvider, Context context, ExecutorService executorService,
            Logger2 internalLogger) {
        super(
                new FeatureStorage(consentProvider, context, "crash", executorService, internalLogger),
                executorService,
                new EventMapper(null, 1, null),
                FeatureConfig.defaultWriter,
                DatadogLoggerConfig.logger
        );
    }
}
