package app.booking.mappers;

public final class IsPaymentStateCheck extends gw.l_2 implements fw.l_2 {
    public static final IsPaymentStateCheck INSTANCE = new IsPaymentStateCheck();

    public IsPaymentStateCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object $receiver) {
        // A null receiver gives false, since instanceof never matches null.
        return $receiver instanceof m3.j_2;
    }
}
