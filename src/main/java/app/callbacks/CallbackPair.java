package app.callbacks;


import kotlin.jvm.functions.Function1;


import com.github.terrakok.cicerone.androidx.Creator;


// Holds two values whose roles depend on which callback is invoked.
public final class CallbackPair implements Creator {
    /**
     * Cast to Function1 in create, so an instance only works with a creator function as its
     * owner.
     */
    public final Object owner;
    public final Object payload;

    public CallbackPair(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object create(Object o) {
        // The argument passed to create is ignored; the stored payload is what goes to the
        // function held in owner.
        Function1 creator = (Function1)owner;
        Object item = payload;
        return creator.invoke(item);
    }
}
