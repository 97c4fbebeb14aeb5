package app.signin;

public final class TextSubmitHandler extends gw.l_2 implements fw.l_2 {
    public final EmailSignInViewImpl owner;

    public TextSubmitHandler(EmailSignInViewImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        gw.j_2.e(text, "it");
        // Every text change is forwarded, empty text included; nothing is filtered here.
        this.owner.events.e(new EmailSignInView.ViewEvent.EmailUpdated(text));
        return uv.q_2.a;
    }
}
