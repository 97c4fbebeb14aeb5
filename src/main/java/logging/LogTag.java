package logging;

import gw.j_2;

public final class LogTag {
    /**
     * The tag is only handed to j_2.e under the name "tag"; it is not stored.
     */
    public LogTag(String tag) {
        j_2.e(tag, "tag");
    }
}
