// Stands in for the analytics SDK's marker interface that FirebaseEvents implements.
package app.util;

public interface AnalyticsContract {
}
