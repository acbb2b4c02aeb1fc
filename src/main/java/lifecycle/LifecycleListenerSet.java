package lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Fans lifecycle callbacks out to registered listeners; listeners are held weakly, so a
 * registration alone never keeps a listener alive.
 */
public final class LifecycleListenerSet implements LifecycleDispatcher {

    /**
     * WeakHashMap-backed set: entries vanish once a listener is otherwise unreachable, and
     * duplicates collapse because membership follows equals/hashCode.
     */
    private final Set<LifecycleListener<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        // Iterating a snapshot lets a listener add or remove listeners during the callback without
        // a ConcurrentModificationException on the live set.
        for (LifecycleListener<?> listener : Util.getSnapshot(listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener<?> listener : Util.getSnapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener<?> listener : Util.getSnapshot(listeners)) {
            listener.onStop();
        }
    }


    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Returns a snapshot, so callers cannot change the registered set through the result.
     */
    public List<LifecycleListener<?>> getListeners() {
        return Util.getSnapshot(listeners);
    }

    public void addListener(LifecycleListener<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener<?> listener) {
        listeners.remove(listener);
    }
}
