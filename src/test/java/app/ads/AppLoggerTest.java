/*
 * Checks the AppLogger helpers: concatLabel builds a label-plus-value string whatever the level,
 * and logMessage routes text to the AdLogger tag at the priority picked by its second argument.
 * AppLogger.INSTANCE also serves as a component factory that builds a TransportRegistrar from the
 * Context dependency.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {
    @Test
    public void concatLabelLeavesTheLevelOutOfTheText() {
        assertEquals("x=5", AppLogger.concatLabel(0, "x=", 5));
        // Levels 0 and 64 give the same shape of result, only the label followed by the value.
        assertEquals("n=-3", AppLogger.concatLabel(64, "n=", -3));
    }

    @Test(expected = NegativeArraySizeException.class)
    public void concatLabelRefusesANegativeLevel() {
        // The test expects a negative level to throw NegativeArraySizeException.
        AppLogger.concatLabel(-1, "x=", 5);
    }

    @Test
    public void logMessageGoesThroughTheSessionLogger() {
        AppLogger.logMessage(0, 1, "cannot open", true);
        AppLogger.logMessage(0, 0, "timeout set", true);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdLogger");
        // The earlier call, with 1 as its second argument, was logged at ERROR; the later one,
        // with 0, at DEBUG.
        assertEquals("cannot open", logs.get(logs.size() - 2).msg);
        assertEquals(Log.ERROR, logs.get(logs.size() - 2).type);
        assertEquals("timeout set", logs.get(logs.size() - 1).msg);
        assertEquals(Log.DEBUG, logs.get(logs.size() - 1).type);
    }

    @Test
    public void componentRuntimeBuildsTheTransportThroughTheRegistrarCall() {
        Application app = RuntimeEnvironment.getApplication();
        // Runnable::run runs component work inline. The runtime provides the application as
        // Context and builds the Object component by passing that required dependency to
        // AppLogger.INSTANCE.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(app, Context.class))
                .addComponent(Component.builder(Object.class).add(Dependency.required(Context.class)).factory(AppLogger.INSTANCE).build())
                .build();
        // The built object is a TransportRegistrar that holds the same application instance it was
        // given.
        assertSame(app, ((TransportRegistrar) runtime.get(Object.class)).context);
    }
}
