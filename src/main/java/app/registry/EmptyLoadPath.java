package app.registry;

import d9.i_2;

import app.loader.k_2;
import app.loader.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import t.a_2;
import v8.g_2;

public class EmptyLoadPath {
  /**
   * Holds at most one key at a time, swapped atomically by concurrent callers.
   */
  public final AtomicReference<i_2> cachedKey = new AtomicReference<>();
  public final a_2<i_2, t_2<?, ?, ?>> loadPathCache = new a_2<>();
  /**
   * One shared instance built from Object classes, a one-element list and an empty list.
   */
  public static final t_2<?, ?, ?> EMPTY_LOAD_PATH = new t_2(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
                  new k_2(Object.class, Object.class, Object.class,
                          Collections.emptyList(),
                          new g_2<>(),
                          null)),
          null);
}
