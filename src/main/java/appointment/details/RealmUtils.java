package appointment.details;

import io.realm.exceptions.RealmException;

public final class RealmUtils {
    /**
     * Cancels the open transaction of the instance before creating the exception. The exception is returned, not
     * thrown.
     */
    public static RealmException createException(io.realm.Realm $this$createException, String message) {
        $this$createException.cancelTransaction();
        return new RealmException(message);
    }

    /**
     * The boolean appears as text: concat("a=", true, ";") gives "a=true;".
     */
    public static String concat(String prefix, boolean value, String suffix) {
        return prefix + value + suffix;
    }
}
