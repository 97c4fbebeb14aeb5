/*
 * Identity function used as the joinToString transform, returning each map value as it is.
 */
package app.error.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageValueSelector extends Lambda<String> implements Function1<String, String> {
    public static final MessageValueSelector INSTANCE = new MessageValueSelector();

    @Override
    public final String invoke(String message) {
        return message;
    }

    public MessageValueSelector() {
        // The 1 is the lambda's arity, matching its single String parameter.
        super(1);
    }
}
