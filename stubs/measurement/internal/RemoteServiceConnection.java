// Stands in for the analytics SDK's service connection: a bound service's binder becomes a
// MeasurementServiceProxy, installed on the worker thread by ServiceRunnable.
package measurement.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class RemoteServiceConnection implements ServiceConnection {
    public final ServiceClient client;
    public boolean connecting;

    public RemoteServiceConnection(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.runtime.scheduler.executor.execute(new ServiceRunnable(this, new MeasurementServiceProxy(binder), 0));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
