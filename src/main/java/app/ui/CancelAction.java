package app.ui;

import m3.s_2;

/**
 * Ignores its argument and calls b() on the target each time.
 */
public final class CancelAction extends gw.l_2 implements fw.l_2 {
    public final s_2 $target;

    public CancelAction(s_2 target) {
        super(1);
        this.$target = target;
    }

    @Override
    public Object invoke(Object p1) {
        this.$target.b();
        return uv.q_2.a;
    }
}
