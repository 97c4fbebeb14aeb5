package app.booking.choosetime;

public final class FlagSetter extends gw.l_2 implements fw.a_2 {

    public final gw.x_2 flagHolder;

    /**
     * Each invoke sets c to true on the holder given at construction.
     */
    @Override
    public final Object invoke() {
        this.flagHolder.c = true;
        return uv.q_2.a;
    }

    public FlagSetter(gw.x_2 flagHolder) {
        super(0);
        this.flagHolder = flagHolder;
    }
}
