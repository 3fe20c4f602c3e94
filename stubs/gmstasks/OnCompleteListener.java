// Stands in for Google Play services' task OnCompleteListener (not served).
package gmstasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
