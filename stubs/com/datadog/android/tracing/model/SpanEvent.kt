// Stand-in for Datadog SDK 1.x (com.datadog.android.tracing.model.SpanEvent): a finished span as written for intake; callers only pass it between mappers and serializers.
package com.datadog.android.tracing.model

class SpanEvent
