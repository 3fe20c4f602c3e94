// Stands in for the ad SDK's app options: the app id and the options object sent to the ads.
package app.ads;

public final class AppOptions {
    public final JsonParams options = new JsonParams();
    public String appId;
}
