package app.imagefile;

import c3.Options;
import c3.ResourceDecoder;

import e3.Resource;

import java.io.File;

/**
 * Decodes a {@link File} into a {@link FileResource} that wraps the file unchanged.
 */
public final class FileDataLoader implements ResourceDecoder {
    /**
     * Accepts every File; the cast makes any other input fail with ClassCastException.
     */
    @Override
    public final boolean handles(Object fileToDecode, Options options) {
        File file = (File) fileToDecode;
        return true;
    }

    /**
     * Width, height and options are ignored; the file is wrapped as is.
     */
    @Override
    public final Resource decode(Object fileToDecode, int width, int height, Options options) {
        File file = (File) fileToDecode;
        return new FileResource(file);
    }
}
