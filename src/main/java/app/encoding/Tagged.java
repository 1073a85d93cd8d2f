/*
 * Marker annotation with no elements and default class retention; the encoders pass Tagged.class.
 */
package app.encoding;

public @interface Tagged
{
}
