package app.registry;

import d9.i_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import t.a_2;

public class TranscodeRegistry {
  public final AtomicReference<i_2> cachedKey = new AtomicReference<>();
  /**
   * Cache from key to its list of transcode classes.
   */
  public final a_2<i_2, List<Class<?>>> transcodeClassMap = new a_2<>();
}
