/*
 * Defines the environment chooser view and its immutable display data. A ViewModel carries the
 * EnvItem rows plus the app version text. An EnvItem pairs an environment name with whether it is
 * selected. Both value classes compare, hash and print by all their fields, so two models with the
 * same content are equal.
 */
package app.tormemex;

import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import java.util.List;

/**
 * The view sends TormeMexFeature.Wish values and takes ViewModel values, through its two
 * generic supertypes.
 */
public interface TormeMexView
extends RibView,
ObservableSource<TormeMexFeature.Wish>,
Consumer<TormeMexView.ViewModel> {

    /**
     * Marker for factories that create this view; DefaultViewFactory in TormeMexViewImpl
     * implements it.
     */
    public static interface ViewFactory
    extends ViewFactoryBuilder {
    }

    /**
     * One row of the environment list; the constructor rejects a null name with
     * NullPointerException.
     */
    public static final class EnvItem {
        public final String name;
        public final boolean selected;

        public EnvItem(String string2, boolean bl) {
            Intrinsics.checkNotNullParameter(string2, "name");
            this.name = string2;
            this.selected = bl;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EnvItem)) {
                return false;
            }
            EnvItem envItem = (EnvItem)object;
            // Intrinsics.areEqual is null-safe, although the constructor already forbids a null
            // name.
            if (!Intrinsics.areEqual(this.name, envItem.name)) {
                return false;
            }
            boolean bl = this.selected;
            boolean bl2 = envItem.selected;
            if (bl != bl2) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The boolean becomes 1 or 0, and the if assigns the same 1 again. Example: name "a"
            // with selected true gives 97 * 31 + 1 = 3008.
            boolean bl = this.selected;
            int n2 = bl ? 1 : 0;
            if (bl) {
                n2 = 1;
            }
            return this.name.hashCode() * 31 + n2;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("EnvItem(name=");
            stringBuilder.append(this.name);
            stringBuilder.append(", selected=");
            stringBuilder.append(this.selected);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }

    /**
     * Everything one render needs; TormeMexViewImpl.accept replaces the list rows and the version
     * label from it.
     */
    public static final class ViewModel {
        public final List<EnvItem> environments;
        public final String appVersion;

        public ViewModel(List<EnvItem> list, String string2) {
            Intrinsics.checkNotNullParameter(list, "environments");
            Intrinsics.checkNotNullParameter(string2, "appVersion");
            this.environments = list;
            this.appVersion = string2;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ViewModel)) {
                return false;
            }
            ViewModel viewModel = (ViewModel)object;
            // List equality compares elements pairwise in order using EnvItem.equals, so the same
            // environments in another order make a different model.
            if (!Intrinsics.areEqual(this.environments, viewModel.environments)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appVersion, viewModel.appVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the list hash and the version hash with multiplier 31, matching equals over
            // the same two fields.
            return this.environments.hashCode() * 31 + this.appVersion.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ViewModel(environments=");
            stringBuilder.append(this.environments);
            stringBuilder.append(", appVersion=");
            stringBuilder.append(this.appVersion);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }
}
