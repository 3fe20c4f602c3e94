// Stands in for the analytics SDK's int mapping interface that FirebaseEvents implements.
package app.mapping;

public interface IntMapper {
    int passThrough(int i);
}
