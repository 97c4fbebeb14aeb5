/*
 * Glide decoder that accepts any source and wraps a File source in a FileResource, without using
 * the requested width, height or options.
 */
package app.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import app.loader.v_2;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder {

  @Override
  public boolean a(Object model, Options options) throws IOException {
    return true;
  }

  @Override
  public v_2 b(
      Object source,
      int width,
      int height,
      Options options) throws IOException {
    // A non-File source throws ClassCastException here, because a() never rejects a source.
    File file = (File) source;
    return new FileResource(file);
  }
}
