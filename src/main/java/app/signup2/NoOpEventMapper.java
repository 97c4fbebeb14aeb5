package app.signup2;

import app.signup.SignupContract;

public final class NoOpEventMapper implements fw.l_2 {
    public static final NoOpEventMapper INSTANCE = new NoOpEventMapper();

    @Override
    public final Object invoke(Object obj) {
        gw.j_2.e((SignupContract.Event) obj, "event");
        // Every signup event maps to null after the check.
        return null;
    }
}
