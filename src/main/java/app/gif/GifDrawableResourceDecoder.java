package app.gif;

import b3.a_2;
import c3.g_2;
import c3.i;
import e3.v_2;
import f3.c_2;
import l3.d_2;

/**
 * A decoder that wraps the output of its source in a resource backed by the bitmap pool.
 */
public final class GifDrawableResourceDecoder implements i {
  public final c_2 bitmapPool;

  public GifDrawableResourceDecoder(c_2 bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final boolean b(Object o, g_2 options) {
    a_2 imageSource = (a_2) o;
    // Every source is accepted without inspecting it or the options.
    return true;
  }

  @Override
  public final v_2 a(Object o,
      int width, int height, g_2 options) {
    a_2 imageSource = (a_2) o;
    // The requested width and height are ignored; only the bitmap pool is passed on.
    return d_2.e(imageSource.a(), bitmapPool);
  }
}
