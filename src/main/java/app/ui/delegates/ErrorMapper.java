/*
 * Maps a Throwable to a Text value; each implementation decides the wording for each kind of
 * error.
 */
package app.ui.delegates;

import com.privovik.resources.Text;

public interface ErrorMapper {
    Text mapError(Throwable th);
}
