// Stands in for the ad SDK's on-device token (also called ListenerResult).
package app.ads;

public final class OdtToken {
    private final String value;

    public OdtToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
