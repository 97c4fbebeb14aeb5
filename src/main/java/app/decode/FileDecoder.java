package app.decode;

import h8.h_2;
import h8.j_2;

import app.loader.v_2;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements j_2 {

  @Override
  public boolean a(Object model, h_2 options) throws IOException {
    // Every source is accepted, so b relies on callers passing only File sources.
    return true;
  }

  @Override
  public v_2 b(
      Object source,
      int width,
      int height,
      h_2 options) throws IOException {
    File file = (File) source;
    return new FileResource(file);
  }
}
