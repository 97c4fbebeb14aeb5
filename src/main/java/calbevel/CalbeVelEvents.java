package calbevel;

/** What the sign-up flow tells the second step of creating an account. */
public abstract class CalbeVelEvents {

    /** The sign-up attempt ended: the step takes input again. */
    public static final class Reset extends CalbeVelEvents {
        public static final Reset INSTANCE = new Reset();
    }
}
