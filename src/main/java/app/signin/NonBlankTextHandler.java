package app.signin;

public final class NonBlankTextHandler extends gw.l_2 implements fw.l_2 {
    public final EmailSignInViewImpl owner;

    public NonBlankTextHandler(EmailSignInViewImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        gw.j_2.e(text, "it");
        String trimmed = wy.w_2.d0(text).toString();
        boolean notBlank = trimmed.length() > 0;
        // Text is sent only when d0's result is non-empty, and the original text is sent, not that
        // result.
        if (notBlank) {
            this.owner.events.e(new EmailSignInView.ViewEvent.DidEnterCode(text));
        }

        return uv.q_2.a;
    }
}
