/*
 * Sink for batches of trace events that can be flushed and closed; close() declares no
 * IOException.
 */
package app.log;

import app.tracing.TraceEvent;

import java.io.Closeable;
import java.util.List;

public interface LogWriter extends Closeable {

  void write(List<TraceEvent> logs);

  void flush();

  @Override
  void close();
}
