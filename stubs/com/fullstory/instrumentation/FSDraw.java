// Stand-in for FullStory's com.fullstory.instrumentation.FSDraw: marks drawables that FullStory's build plugin rewrote.
package com.fullstory.instrumentation;

public interface FSDraw {
}
