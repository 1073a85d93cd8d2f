// Stand-in for LINE's APNG library class com.linecorp.apng.decoder.ApngException (the library is
// not served): the data is broken or is not an animated PNG.
package com.linecorp.apng.decoder;

public class ApngException extends Exception {
    public ApngException(String message) {
        super(message);
    }

    public ApngException(String message, Throwable cause) {
        super(message, cause);
    }
}
