package app.dratevik;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * Contract of the edit-notifications screen (DrateVik) shown as an overlay of the profile: what the
 * profile sends it, what it sends back, and how its view is made.
 */
public interface PasswordEditContract extends Rib {

    /** What the profile hands the screen: its scope, the events it sends and where the screen's outputs go. */
    interface PasswordEditComponentInterface {
        ObservableSource<PasswordEditOutput> getOverlayEvents();

        Scope getScope();

        Consumer<PasswordEditInput> getPasswordOutput();

        default ObservableSource<PasswordEditOutput> input() {
            return getOverlayEvents();
        }

        default Consumer<PasswordEditInput> output() {
            return getPasswordOutput();
        }

        default Scope scope() {
            return getScope();
        }
    }

    /** Sent by the screen to the profile. */
    interface PasswordEditInput {
        final class Hide implements PasswordEditInput {
            public static final Hide INSTANCE = new Hide();
        }

        class Close implements PasswordEditInput {
            public static final Close INSTANCE = new Close();
        }

        final class Submit implements PasswordEditInput {
            public static final Submit INSTANCE = new Submit();
        }
    }

    /** Sent by the profile to the screen. */
    interface PasswordEditOutput {
        final class Done implements PasswordEditOutput {
            public static final Done INSTANCE = new Done();
        }

        /** The screen was closed: for the profile this is a Close of the overlay. */
        final class Closed extends PasswordEditInput.Close implements PasswordEditOutput {
            public static final Closed INSTANCE = new Closed();
        }
    }

    interface Output {
        final class Closed {
            public static final Closed INSTANCE = new Closed();
        }
    }

    /** Makes the screen's view; the view factory takes no dependencies. */
    final class Factory {
        public final Function1<Object, Function1<ViewGroup, DrateVikView>> viewFactory;

        public Factory(Function1<Object, Function1<ViewGroup, DrateVikView>> viewFactory) {
            this.viewFactory = viewFactory;
        }

        /** Default view factory: the edit-notifications layout. */
        public Factory(Object viewFactory, int mask, Object marker) {
            this(dependencies -> DrateVikInflater.INSTANCE::invoke);
        }
    }
}
