// Stands in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served):
// inflates a layout into its binding, maps the layout's views into the binding's slots (root and
// tagged views by tag, the others by id), runs the binding's executeBindings() while it is dirty,
// and re-runs it when an observed LiveData changes while the lifecycle owner is started.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The root view of the bound layout. */
    public final View mRoot;
    private final LiveData<?>[] liveData;
    private final Observer<Object>[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        rebindPending = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.liveData = new LiveData<?>[localFieldCount];
        this.observers = new Observer[localFieldCount];
    }

    /** Inflates the layout and returns its binding (DataBindingUtil.inflate). */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.MAPPER.getDataBinder(null, view, layoutId);
    }

    /** Maps the views under root into slots: "layout/..." root is 0, "binding_N" is N, else by id. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray indexes) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, indexes, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray indexes, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && isRoot && ((String) tag).startsWith("layout")) {
            // The library takes the root's slot from the tag's numeric suffix and also binds
            // included layouts; this stub always uses slot 0 and handles no includes.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (indexes != null && view.getId() != View.NO_ID) {
            index = indexes.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                mapBindings(group.getChildAt(child), bindings, indexes, false);
            }
        }
    }

    /** A colour resource read through the view's context. */
    public static int getColorFromResource(View view, int colorId) {
        return ContextCompat.getColor(view.getContext(), colorId);
    }

    public View getRoot() {
        return mRoot;
    }

    /** Runs the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** A watched field changed; returns whether the binding must run again. */
    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Schedules the bindings on the main thread, after the lifecycle owner has started. */
    public void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!rebindPending) {
            rebindPending = true;
            // The library posts to the next Choreographer frame on API 16 and later; this stub
            // posts straight to the main-thread handler.
            MAIN.post(rebind);
        }
    }

    /** A bound property changed; nothing here listens to the binding's own properties. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Watches the LiveData of local field 0; returns whether the watched object changed. */
    public boolean updateLiveDataRegistration(LiveData<?> data) {
        // The library's method takes the field index; this stub handles only local field 0, so any
        // other observed LiveData field stays unwatched.
        if (liveData[0] == data) {
            return false;
        }
        if (liveData[0] != null) {
            liveData[0].removeObserver(observers[0]);
        }
        liveData[0] = data;
        if (data != null) {
            observers[0] = value -> {
                if (onFieldChange(0, data, 0)) {
                    requestRebind();
                }
            };
            if (lifecycleOwner != null) {
                ((LiveData<Object>) data).observe(lifecycleOwner, observers[0]);
            }
        }
        return true;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStart);
        }
        lifecycleOwner = owner;
        for (int field = 0; field < liveData.length; field++) {
            if (liveData[field] != null) {
                liveData[field].removeObserver(observers[field]);
                if (owner != null) {
                    ((LiveData<Object>) liveData[field]).observe(owner, observers[field]);
                }
            }
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(onStart);
        }
    }

    public void executePendingBindings() {
        // The library requeues a call made while bindings are already running; this stub has no
        // re-entry guard and runs executeBindings again at once.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }
}
