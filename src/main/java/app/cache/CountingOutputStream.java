/*
 * An OutputStream that keeps no data and only adds the number of bytes written to the public count
 * field, which starts at zero. The mode given to the constructor picks a switch branch, but in
 * each write method both branches count in the same way, so mode does not change the total.
 */
package app.cache;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final int mode;
    public long count = 0;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    @Override
    public final void write(int b) {
        switch (this.mode) {
            case 0:
                this.count += 1;
                return;
            default:
                this.count += 1;
                return;
        }
    }

    @Override
    public final void write(byte[] bytes) {
        switch (this.mode) {
            case 0:
                // The count is a long, so it can pass 2^31 bytes without wrapping; a null array
                // fails with NullPointerException on bytes.length.
                this.count += (long) bytes.length;
                return;
            default:
                this.count += (long) bytes.length;
                return;
        }
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        switch (this.mode) {
            case 0:
                // Rejects ranges outside the array before counting; the off + len >= 0 test
                // catches int overflow, e.g. off 1 and len Integer.MAX_VALUE sum to a negative
                // number that would otherwise pass the <= bytes.length test.
                if (off >= 0 && off <= bytes.length && len >= 0 && off + len <= bytes.length && off + len >= 0) {
                    this.count += (long) len;
                    return;
                }
                throw new IndexOutOfBoundsException();
            default:
                if (off >= 0 && off <= bytes.length && len >= 0 && off + len <= bytes.length && off + len >= 0) {
                    this.count += (long) len;
                    return;
                }
                throw new IndexOutOfBoundsException();
        }
    }
}
