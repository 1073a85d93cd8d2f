/*
 * Wraps a File as a decoder resource. get returns the same file, the resource class is the file's
 * runtime class, and recycling does nothing.
 */
package app.imagefile;

import e3.Resource;

import java.io.File;

/**
 * A simple {@link Resource} wrapping a {@link File}.
 */
public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        d8.a_2.j(file);
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1, whatever the file's length.
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
