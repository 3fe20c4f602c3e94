// Stands in for the analytics SDK's value source interface that FirebaseEvents implements.
package app.measurement;

public interface ValueSource {
    Object config();
}
