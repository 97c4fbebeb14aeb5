package app.di;

/**
 * MainActivity is bound as this interface in AppActivityModule.
 */
public interface BooleanFlowProvider {

  nu.j_2<Boolean> enabledFlow();
}
