package appointment.details;

import io.realm.exceptions.RealmException;

public final class RealmUtils {
    /**
     * Calls d() on the instance before creating the exception. The exception is returned, not
     * thrown.
     */
    public static RealmException createException(io.realm.a_2 $this$createException, String message) {
        $this$createException.d();
        return new RealmException(message);
    }

    /**
     * The boolean appears as text: concat("a=", true, ";") gives "a=true;".
     */
    public static String concat(String prefix, boolean value, String suffix) {
        return prefix + value + suffix;
    }
}
