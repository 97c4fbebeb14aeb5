/*
 * Builds a two-step component for SaveButton out of a toothpick Scope, with an EditPasswordBuilder
 * as the first step and an InputPasswordBuilder as the second. Each step's input is derived from
 * the dayItems relay by filtering and mapping it. A BehaviorRelay of strings links the two steps:
 * the first step's output handler is given it and the second step's input reads from it. Button
 * state is exposed from the actions relay, and the title and subtitle come from string resources.
 */
package booking.ui;

import account.events.ActivationEvent;
import account.events.EditPasswordBuilder;
import account.events.EditPasswordDependency;
import account.events.PasswordEvent;

import app.addtip.AddTipEventHandler;
import app.callbacks2.MappingFunction;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.inputpassword.InputPasswordContract;
import app.inputpassword.InputPasswordBuilder;
import app.mappers.ErrorHandlingMapper;
import app.mappers.ResultMapper;
import app.navigation.factories.PredicateFactory;
import app.navigation.factories.PredicateFactory2;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableFilter;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.data.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.ObservableSource;

import onboarding.steps.OnboardingStepsStore;

import com.github.terrakok.cicerone.Router;
import com.badoo.ribs.core.builder.SimpleBuilder;

import toothpick.Scope;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class BookingTimeViewModel implements SaveButton {
    public final Scope scope;
    /**
     * Relay of onboarding actions that both step inputs subscribe to; as a PublishRelay it
     * delivers only values emitted after each subscription and replays nothing.
     */
    public final PublishRelay<OnboardingStepsStore.Action> dayItems;
    /**
     * This class only exposes this relay, through getState.
     */
    public final PublishRelay<SaveButton.State> actions;
    public final ResourceProvider resources;
    /**
     * First step, returned by getFirstStepBuilder and built from the anonymous dependency below.
     */
    public final EditPasswordBuilder state;
    /**
     * Second step, returned by getSecondStepBuilder and built around the ActionsProvider.
     */
    public final InputPasswordBuilder footer;

    public BookingTimeViewModel(Scope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.dayItems = PublishRelay.create();
        this.actions = PublishRelay.create();
        // Resolved from the scope at construction, so the scope must already provide
        // ResourceProvider; the title and subtitle read from it.
        Object instance = scope.getInstance(ResourceProvider.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(ResourceProvider::class.java)");
        this.resources = (ResourceProvider) instance;
        // Shared by the two steps: the first step's output handler gets it and
        // ActionsProvider.getInput maps it. As a BehaviorRelay it replays its latest string to a
        // new subscriber, so the second step still sees a value pushed before it subscribed.
        final BehaviorRelay<String> subject = BehaviorRelay.create();
        final EditPasswordDependency editPasswordDependency = new EditPasswordDependency() {
            @Override
            public ObservableSource<ActivationEvent> getInput() {
                // A new chain is built on each call; only actions that pass IS_PERFORM_STEP_ACTION
                // reach the TOGGLE_STATE mapping.
                PublishRelay<OnboardingStepsStore.Action> eventRelay = BookingTimeViewModel.this.dayItems;
                PredicateFactory isPerformStepAction = PredicateFactory.IS_PERFORM_STEP_ACTION;
                Objects.requireNonNull(eventRelay);
                ObservableFilter filterOperator = new ObservableFilter<>(eventRelay, isPerformStepAction);
                MappingFunction mapping = MappingFunction.TOGGLE_STATE;
                return new ObservableMap<>(filterOperator, mapping);
            }

            @Override
            public Consumer<PasswordEvent> getOutput() {
                final BehaviorRelay<String> subject2 = subject;
                // The handler is given the same relay that ActionsProvider.getInput reads.
                return new FeatureEffectHandler(subject2, 14);
            }
        };
        // This receives the view model before the constructor finishes; it reads dayItems and
        // scope only when its methods are called, and both fields are assigned above.
        final ActionsProvider actionsProvider = new ActionsProvider(subject, this);
        this.state = new EditPasswordBuilder(editPasswordDependency);
        this.footer = new InputPasswordBuilder(actionsProvider, true);
    }

    /**
     * Parent dependencies for the second step: its input stream, its output consumer and the scope
     * it runs in.
     */
    public final class ActionsProvider implements InputPasswordContract.ParentComponent {
        public final BehaviorRelay<String> subject;
        public final BookingTimeViewModel viewModel;

        public ActionsProvider(BehaviorRelay<String> subject, BookingTimeViewModel viewModel) {
            this.subject = subject;
            this.viewModel = viewModel;
        }

        @Override
        public final Consumer<InputPasswordContract.Output> getOutput() {
            final BookingTimeViewModel bookingTimeViewModel = viewModel;
            return new DispatchingConsumer(bookingTimeViewModel, 18);
        }

        // Merges the text input with the filtered day-item actions.
        @Override
        public final ObservableSource<InputPasswordContract.Input> getInput() {
            BehaviorRelay<String> subject = this.subject;
            ErrorHandlingMapper stringTagMapper = ErrorHandlingMapper.stringTagMapper;
            Objects.requireNonNull(subject);
            // Each string from the shared relay is mapped by stringTagMapper into a step input.
            ObservableMap firstInput = new ObservableMap<>(subject, stringTagMapper);
            PublishRelay eventRelay = viewModel.dayItems;
            PredicateFactory2 isPerformAction = PredicateFactory2.IS_PERFORM_ACTION;
            Objects.requireNonNull(eventRelay);
            // Only day-item actions that pass IS_PERFORM_ACTION get through, and AUTH_ROUTE_RESULT
            // then maps them.
            ObservableFilter secondInput = new ObservableFilter<>(eventRelay, isPerformAction);
            ResultMapper resultMapper = ResultMapper.AUTH_ROUTE_RESULT;
            // merge forwards values from both sources in arrival order; relays never complete, so
            // the merged stream stays open until it is disposed.
            Observable merged = Observable.merge(firstInput, new ObservableMap<>(secondInput, resultMapper));
            Intrinsics.checkNotNullExpressionValue(merged, "merge(\n          secondI…PerformAction }\n        )");
            return merged;
        }

        @Override
        public final Scope getScope() {
            // The second step runs in the same scope as the view model.
            return viewModel.scope;
        }
    }

    @Override
    public final Consumer<OnboardingStepsStore.Action> getEvents() {
        final BookingTimeViewModel bookingTimeViewModel = this;
        // Each call returns a new consumer bound to this view model.
        return new AddTipEventHandler(bookingTimeViewModel, 13);
    }

    @Override
    public final SimpleBuilder getSecondStepBuilder() {
        return this.footer;
    }

    @Override
    public final ObservableSource<SaveButton.State> getState() {
        return this.actions;
    }

    @Override
    public final String getSubtitle() {
        // Looked up on every call, so it follows the current resources rather than a cached
        // string.
        return this.resources.getString(R.string.action_save);
    }

    @Override
    public final String getTitle() {
        // The title comes from R.string.button_continue and, like the subtitle, is looked up again
        // on each call.
        return this.resources.getString(R.string.button_continue);
    }

    @Override
    public final SimpleBuilder getFirstStepBuilder() {
        return this.state;
    }
}
