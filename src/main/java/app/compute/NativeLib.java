package app.compute;

import android.util.Log;

import java.io.Closeable;

/**
 * Owns a C++ object through its pointer. close releases it once.
 */
public abstract class NativeLib implements Closeable {
    // The flag of whether the object has been closed or not.
    public boolean closed;
    // The pointer of wrapped C++ object.
    public final long nativePointer;

    // Used to hold the pointer of wrapped C++ object.
    public NativeLib(long nativePointer) {
        // Zero means JNI failed, so nativePointer is never zero after construction.
        if (nativePointer == 0) {
            throw new IllegalArgumentException("Failed to load C++ pointer from JNI");
        }
        this.nativePointer = nativePointer;
    }

    // Releases the native library in C++.
    public abstract void release(long nativePointer);

    @Override
    public final synchronized void close() {
        if (closed) {
            return;
        }
        // Runs under the lock, so release happens at most once. If release throws, closed stays
        // false.
        release(nativePointer);
        closed = true;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            if (!closed) {
                Log.w("d", "Closing an already closed native lib");
                close();
            }
        } finally {
            super.finalize();
        }
    }

}
