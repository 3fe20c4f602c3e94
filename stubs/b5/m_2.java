// Stands in for Google Play services' Preconditions (not served).
package b5;

public final class m_2 {
    private m_2() {
    }

    /** checkNotNull with a message. */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
