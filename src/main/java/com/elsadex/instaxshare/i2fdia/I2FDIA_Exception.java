/*
 * Checked exception that ImageEnhancement throws for rejected input or failed native enhancement.
 */
package com.elsadex.instaxshare.i2fdia;

public class I2FDIA_Exception extends Exception {

    public I2FDIA_Exception() {
        super();
    }

    public I2FDIA_Exception(String msg) {
        super(msg);
    }

}
