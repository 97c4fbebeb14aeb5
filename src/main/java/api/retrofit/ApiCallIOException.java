/*
 * IOException that records the HTTP method and URL of a failed call along with its cause, and
 * compares by all three.
 */
package api.retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Thrown when an API call fails with an I/O error; keeps the method and URL of the call.
 */
public final class ApiCallIOException extends IOException {
    public final String method;
    public final String url;
    /**
     * The cause is kept in its own field as well as passed to super, and getCause returns this
     * field.
     */
    public final Throwable cause;

    /**
     * method and url must be non-null; cause may be null.
     */
    public ApiCallIOException(String method, String url, Throwable cause) {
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
        if (!(obj instanceof ApiCallIOException)) {
            return false;
        }
        ApiCallIOException other = (ApiCallIOException) obj;
        // Causes are compared with their own equals, which is identity for a Throwable that does
        // not override it. Two wrappers of distinct but alike errors are therefore unequal.
        return Intrinsics.areEqual(this.method, other.method) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.cause, other.cause);
    }

    @Override
    public int hashCode() {
        // Example: with method hash m, url hash u and a null cause, the hash is (m * 31 + u) * 31
        // + 0.
        int hashCode = (this.method.hashCode() * 31 + this.url.hashCode()) * 31;
        Throwable cause = this.cause;
        return hashCode + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public String toString() {
        String method = this.method;
        String url = this.url;
        Throwable cause = this.cause;
        return "ApiCallIOException(method=" + method + ", url=" + url + ", cause=" + cause + ")";
    }
}
