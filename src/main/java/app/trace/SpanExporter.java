/*
 * Span exporter that builds its URL from the endpoint and passes a fixed plain-text UTF-8 content
 * type and the default logger config to BaseExporter.
 */
package app.trace;

import app.hosts.BaseExporter;

import app.logging3.DatadogLoggerConfig;

import java.util.Locale;

import okhttp3.Call;

public class SpanExporter extends BaseExporter {

    public SpanExporter(
            String endpoint,
            String clientToken,
            String source,
            String sdkVersion,
            Call.Factory callFactory) {
        // An endpoint E gives the URL E/api/v2/spans; Locale.US keeps the formatting independent
        // of the device locale.
        super(
                String.format(Locale.US, "%s/api/v2/%s", endpoint, "spans"),
                clientToken,
                source,
                sdkVersion,
                callFactory,
                "text/plain;charset=UTF-8",
                DatadogLoggerConfig.DEFAULT);
    }
}
