package profileedit;

import io.reactivex.functions.Consumer;

/**
 * The edit container's link back to the profile as DispatchingConsumer's step-store case takes it:
 * where the container reports how an edit ended.
 */
public final class ProfileEditInput {
    public final Consumer<ProfileEditContract.Outcome> output;

    public ProfileEditInput(Consumer<ProfileEditContract.Outcome> output) {
        this.output = output;
    }
}
