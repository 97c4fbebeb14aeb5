package booking.ui;

import account.events.ActivationEvent;
import account.events.EditPasswordBuilder;
import account.events.EditPasswordDependency;
import account.events.PasswordEvent;

import app.addtip.AddTipEventHandler;
import app.callbacks2.MappingFunction;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.inputpassword.InputPassword;
import app.inputpassword.InputPasswordBuilder;
import app.mappers.ErrorHandlingMapper;
import app.mappers.ResultMapper;
import app.navigation.factories.PredicateFactory;
import app.navigation.factories.PredicateFactory2;

import av.a0_2;
import av.q_2;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.data.ResourceProvider;

import gw.j_2;

import java.util.Objects;

import nu.m_2;

import onboarding.steps.OnboardingStepsStore;

import routing.Router;

import toothpick.Scope;

/**
 * Wires two builders, state and footer, to the same dayItems relay and to one text subject shared
 * between them.
 */
public final class BookingTimeViewModel implements SaveButton {
    public final Scope scope;
    public final ks.c_2<OnboardingStepsStore.Action> dayItems;
    public final ks.c_2<SaveButton.Event> actions;
    public final ResourceProvider resources;
    public final EditPasswordBuilder state;
    public final InputPasswordBuilder footer;

    public BookingTimeViewModel(Scope scope) {
        j_2.e(scope, "scope");
        this.scope = scope;
        this.dayItems = new ks.c_2<>();
        this.actions = new ks.c_2<>();
        // ResourceProvider must already be bound in scope. It is resolved once here and backs
        // getTitle and getSubtitle.
        Object instance = scope.getInstance(ResourceProvider.class);
        j_2.d(instance, "scope.getInstance(ResourceProvider::class.java)");
        this.resources = (ResourceProvider) instance;
        // This is created before both dependencies because the editor's output and the footer's
        // events must share this one subject instance.
        final ks.b_2<String> subject = new ks.b_2<>();
        final EditPasswordDependency editPasswordDependency = new EditPasswordDependency() {
            @Override
            public m_2<ActivationEvent> getInput() {
                // Each call builds a fresh chain. Only actions that pass IS_PERFORM_STEP_ACTION
                // reach the editor, after TOGGLE_STATE maps them.
                ks.c_2<OnboardingStepsStore.Action> eventRelay = BookingTimeViewModel.this.dayItems;
                PredicateFactory isPerformStepAction = PredicateFactory.IS_PERFORM_STEP_ACTION;
                Objects.requireNonNull(eventRelay);
                q_2 filterOperator = new q_2<>(eventRelay, isPerformStepAction);
                MappingFunction mapping = MappingFunction.TOGGLE_STATE;
                return new a0_2<>(filterOperator, mapping);
            }

            @Override
            public ru.e_2<PasswordEvent> getOutput() {
                final ks.b_2<String> subject2 = subject;
                // The output handler receives the same subject that ActionsProvider reads from in
                // getEvents.
                return new FeatureEffectHandler(subject2, 14);
            }
        };
        // The provider gets this model, so its dayItems filter and its scope come from here.
        final ActionsProvider actionsProvider = new ActionsProvider(subject, this);
        this.state = new EditPasswordBuilder(editPasswordDependency);
        this.footer = new InputPasswordBuilder(actionsProvider, true);
    }

    public final class ActionsProvider implements InputPassword.Dependency {
        public final ks.b_2<String> subject;
        public final BookingTimeViewModel viewModel;

        public ActionsProvider(ks.b_2<String> subject, BookingTimeViewModel viewModel) {
            this.subject = subject;
            this.viewModel = viewModel;
        }

        @Override
        public final ru.e_2<InputPassword.Action> getActions() {
            final BookingTimeViewModel bookingTimeViewModel = viewModel;
            return new DispatchingConsumer(bookingTimeViewModel, 18);
        }

        // Merges the text input with the filtered day-item actions.
        @Override
        public final m_2<InputPassword.Event> getEvents() {
            ks.b_2<String> subject = this.subject;
            ErrorHandlingMapper stringTagMapper = ErrorHandlingMapper.STRING_TAG_MAPPER;
            Objects.requireNonNull(subject);
            // Text from the subject is mapped by STRING_TAG_MAPPER.
            a0_2 firstInput = new a0_2<>(subject, stringTagMapper);
            ks.c_2 eventRelay = viewModel.dayItems;
            PredicateFactory2 isPerformAction = PredicateFactory2.IS_PERFORM_ACTION;
            Objects.requireNonNull(eventRelay);
            // Day items that pass IS_PERFORM_ACTION are mapped by AUTH_ROUTE_RESULT and merged
            // with the text events.
            q_2 secondInput = new q_2<>(eventRelay, isPerformAction);
            ResultMapper resultMapper = ResultMapper.AUTH_ROUTE_RESULT;
            nu.j_2 merged = nu.j_2.x(firstInput, new a0_2<>(secondInput, resultMapper));
            j_2.d(merged, "merge(\n          secondI…PerformAction }\n        )");
            return merged;
        }

        @Override
        public final Scope getScope() {
            // Shares the view model's scope, so the footer resolves from the same scope as the
            // resources.
            return viewModel.scope;
        }
    }

    @Override
    public final ru.e_2<OnboardingStepsStore.Action> getEvents() {
        final BookingTimeViewModel bookingTimeViewModel = this;
        return new AddTipEventHandler(bookingTimeViewModel, 13);
    }

    @Override
    public final Router getFallbackRouter() {
        return this.footer;
    }

    @Override
    public final m_2<SaveButton.Event> getState() {
        return this.actions;
    }

    @Override
    public final String getSubtitle() {
        return this.resources.getString(R.string.action_save);
    }

    @Override
    public final String getTitle() {
        return this.resources.getString(R.string.button_continue);
    }

    @Override
    public final Router getRouter() {
        return this.state;
    }
}
