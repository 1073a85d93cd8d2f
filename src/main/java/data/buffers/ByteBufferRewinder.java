/*
 * Glide DataRewinder for ByteBuffer input: each rewind moves the buffer's position back to zero so
 * a decoder can read it again from the start; the nested factory creates one rewinder per buffer.
 */
package data.buffers;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            // Casts without checking, so data that is not a ByteBuffer fails with
            // ClassCastException.
            return new ByteBufferRewinder((ByteBuffer) data);
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object rewindAndGet() {
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {

    }
}
