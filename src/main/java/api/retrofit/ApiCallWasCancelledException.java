/*
 * IOException for a cancelled call that records its HTTP method, URL and cause and compares by all
 * three.
 */
package api.retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Thrown when an API call was cancelled; keeps the method and URL of the call.
 */
public final class ApiCallWasCancelledException extends IOException {
    /**
     * Shadows the cause already set through super(cause); getCause reads this field.
     */
    public final Throwable cause;
    public final String method;
    public final String url;

    /**
     * A null method or url is rejected only after super(cause) has run, because the superclass
     * call must come first.
     */
    public ApiCallWasCancelledException(String method, String url, Throwable cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(url, "url");
        this.method = method;
        this.url = url;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiCallWasCancelledException)) {
            return false;
        }
        ApiCallWasCancelledException other = (ApiCallWasCancelledException) obj;
        // Checks method, then URL, then cause, and the first mismatch short-circuits to false.
        return Intrinsics.areEqual(this.method, other.method) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.cause, other.cause);
    }

    @Override
    public int hashCode() {
        // A null cause adds 0, so b alone is the hash. For example, method and url hashes m and u
        // give (m * 31 + u) * 31.
        int b = (this.method.hashCode() * 31 + this.url.hashCode()) * 31;
        Throwable cause = this.cause;
        return b + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public String toString() {
        String method = this.method;
        String url = this.url;
        Throwable cause = this.cause;
        return "ApiCallWasCancelledException(method=" + method + ", url=" + url + ", cause=" + cause + ")";
    }
}
