/*
 * Click action that throws DebugCrashException on every click, ignoring both the view and the
 * section entry passed to onClick.
 */
package debug.diagnostics;

import android.view.View;

import at.favre.lib.hood.util.DebugCrashException;

import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

/**
 * Throws a {@link DebugCrashException} when triggered.
 */
public final class CrashOnClickAction implements OnClickAction {

    @Override
    public void onClick(View view, Map.Entry<CharSequence, String> sectionInfoEntry) {
        throw new DebugCrashException();
    }
}
