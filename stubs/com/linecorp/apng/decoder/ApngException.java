/* Stand-in for com.linecorp.apng's decoder exception (see ApngDrawable). */
package com.linecorp.apng.decoder;

public class ApngException extends Exception {
    public ApngException(String message) {
        super(message);
    }
}
