// Stand-in for Datadog SDK 1.x (com.datadog.opentracing.DDSpan): a span of the tracer; callers only hand it to a Mapper that makes a SpanEvent.
package com.datadog.opentracing

class DDSpan
