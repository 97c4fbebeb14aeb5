package telemetry.spans;

import com.datadog.android.core.internal.persistence.Serializer;

/**
 * Maps a span through the legacy mapper and the span event mapper, then serializes it.
 *
 * Returns null when the span event mapper drops the span.
 */
public final class SpanEventSerializer implements Serializer {
    public final h9.b_2<lb.a_2, jb.a_2> legacyMapper;
    public final ba.a_2<jb.a_2> spanEventMapper;
    public final Serializer<jb.a_2> spanSerializer;

    public SpanEventSerializer(
        h9.b_2<lb.a_2, jb.a_2> legacyMapper,
        ba.a_2<jb.a_2> spanEventMapper,
        Serializer<jb.a_2> spanSerializer
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyMapper, "legacyMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spanEventMapper, "spanEventMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spanSerializer, "spanSerializer");
        this.legacyMapper = legacyMapper;
        this.spanEventMapper = spanEventMapper;
        this.spanSerializer = spanSerializer;
    }

    @Override
    public String serialize(Object model) {
        // Any model that is not an lb.a_2 throws ClassCastException here.
        lb.a_2 span = (lb.a_2) model;
        // The legacy mapping must run first, because the span event mapper takes its jb.a_2
        // output.
        jb.a_2 legacySpan = legacyMapper.a(span);
        jb.a_2 httpSpan = spanEventMapper.a(legacySpan);
        // A null result marks a dropped span: spanSerializer is never called, and the caller gets
        // null rather than a string.
        if (httpSpan == null) return null;
        return spanSerializer.serialize(httpSpan);
    }
}
