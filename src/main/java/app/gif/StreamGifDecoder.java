/*
 * Turns an InputStream into a GIF resource in two steps. First, b accepts the stream only when the
 * option read through GifOptions.b is false and com.bumptech.glide.load.a_2.b reports the data as
 * GIF. Then a reads the whole stream into memory, wraps the bytes in a ByteBuffer and passes them,
 * with the same size and options, to the ByteBuffer decoder given at construction. A failed read
 * is logged and turns into a null result rather than an exception.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes a {@link GifDrawable} from an {@link InputStream} by reading the stream into a byte
 * array and passing it on to a {@link ByteBuffer} decoder.
 */
public final class StreamGifDecoder implements c3.i {
  public final List<ImageHeaderParser> parsers;
  public final f3.b_2 byteArrayPool;
  public final c3.i<ByteBuffer, GifDrawable> decoder;

  public StreamGifDecoder(
      List parsers, ByteBufferGifDecoder decoder,
      f3.b_2 byteArrayPool) {
    this.parsers = parsers;
    this.decoder = decoder;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public final boolean b(Object o, c3.g_2 options) throws IOException {
    InputStream source = (InputStream) o;
    // Because && short-circuits, the header check runs only when the option is false.
    return !((Boolean) options.c(GifOptions.b)).booleanValue()
        && com.bumptech.glide.load.a_2
        .b(byteArrayPool, source, parsers) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public final e3.v_2 a(Object o, int width, int height, c3.g_2 options)
      throws IOException {
    InputStream source = (InputStream) o;
    byte[] data = streamToBytes(source);
    // A null array means streamToBytes hit an IOException, so the decoder is not called.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return decoder.a(byteBuffer, width, height, options);
  }

  @SuppressWarnings("PMD.AssignmentInOperand")
  private static byte[] streamToBytes(InputStream is) {
    // Reads in 16384-byte chunks. The output buffer starts at that size and grows as needed.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
    int nRead;
    byte[] data = new byte[16384];
    try {
      // read returns -1 only at end of stream. Each pass appends exactly nRead bytes, which can be
      // fewer than 16384.
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      // Any bytes already read are dropped, and the caller gets only null.
      return null;
    }

    return buffer.toByteArray();
  }
}
