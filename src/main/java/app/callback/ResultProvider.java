/*
 * Contract for running a ResultBlock and returning the value it produces.
 */
package app.callback;

public interface ResultProvider {
    <T> T execute(ResultBlock<T> block);

    public interface ResultBlock<T> {
        T get();
    }
}
