// Stands in for Google Play services' task SuccessContinuation (not served).
package gmstasks;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
