package booking.chooseservice;

/** Events of the service selection view. */
public abstract class ServiceSelectionEvents {

    /** The retry control shown when the services failed to load. */
    public abstract static class Retry extends ServiceSelectionEvents {

        /** Retry was tapped. */
        public static final class Tapped extends Retry {
            public static final Tapped INSTANCE = new Tapped();

            private Tapped() {
            }
        }
    }
}
