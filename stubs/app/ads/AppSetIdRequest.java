// Stands in for the ad SDK's app set id request and its result callback (also called AppSetIdListener).
package app.ads;

public final class AppSetIdRequest {
    public interface ResultCallback {
        void onSuccess(String appSetId);

        void onFailure(Throwable throwable);
    }
}
