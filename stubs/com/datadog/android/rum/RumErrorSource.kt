// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.RumErrorSource): where a reported error comes from.
package com.datadog.android.rum

enum class RumErrorSource { NETWORK, SOURCE, CONSOLE, LOGGER, AGENT, WEBVIEW }
