/*
 * Declares an empty generic interface with no methods of its own.
 */
package app.ads;

public interface Callback<T> {
}
