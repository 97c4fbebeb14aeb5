/*
 * Immutable value pairing a prompt's name text with its icon image; DorteRaViewImpl builds one per
 * agreed prompt to set up a row, and equality and hash come from these two fields only.
 */
package dortera;

import com.privovik.resources.Image;
import com.privovik.resources.Text;
import kotlin.jvm.internal.Intrinsics;

public final class AgreedPromptItem {
    public final Image icon;
    public final Text name;

    public AgreedPromptItem(Text text, Image image) {
        Intrinsics.checkNotNullParameter(text, "name");
        Intrinsics.checkNotNullParameter(image, "icon");
        this.name = text;
        this.icon = image;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgreedPromptItem)) {
            return false;
        }
        AgreedPromptItem agreedPromptItem = (AgreedPromptItem) other;
        if (!Intrinsics.areEqual(this.name, agreedPromptItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, agreedPromptItem.icon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Name hash times 31 plus icon hash, consistent with equals; e.g. name hash 2 and icon
        // hash 5 give 2 * 31 + 5 = 67.
        return this.icon.hashCode() + this.name.hashCode() * 31;
    }

    public String toString() {
        return "AgreedPromptItem(name=" + this.name + ", icon=" + this.icon + ")";
    }
}
