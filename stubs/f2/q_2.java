// Stands in for Play Billing's service connection (not served): reports the setup result to the
// app's state listener once the billing service is bound. The stand-in store supports acknowledging,
// subscriptions, extra buy params and API 9, none of the later features.
package f2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class q_2 implements ServiceConnection {
    private final BillingClientImpl client;
    private final c_2 listener;

    public q_2(BillingClientImpl client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.featureSupported = client.h = client.j = client.k = true;
        listener.b(s_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.a();
    }
}
