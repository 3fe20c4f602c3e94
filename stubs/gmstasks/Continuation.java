// Stands in for Google Play services' task Continuation (not served).
package gmstasks;

public interface Continuation {
    Task then(Task task) throws Exception;
}
