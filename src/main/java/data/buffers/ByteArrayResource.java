package data.buffers;

import e3.v_2;
import util.ViewFinder;

public final class ByteArrayResource implements v_2<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        ViewFinder.checkNotNull(data);
        this.data = data;
    }

    // Size of the resource in bytes.
    @Override
    public int a() {
        return data.length;
    }

    // Nothing to release.
    @Override
    public void c() {
    }

    // Class of the held resource.
    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Hands out the held array itself, not a copy, so writes by a caller change this resource.
        return data;
    }
}
