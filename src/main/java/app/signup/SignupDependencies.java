/*
 * Marker interface that adds no members to ViewFactoryBuilder.
 */
package app.signup;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

public interface SignupDependencies extends ViewFactoryBuilder {
}
