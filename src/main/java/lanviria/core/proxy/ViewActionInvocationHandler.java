package lanviria.core.proxy;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import lanviria.core.Mvp;
import com.google.common.reflect.AbstractInvocationHandler;

import lanviria.core.view.Action;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * A proxy invocation handler that collects methods that return {@code void} and declare
 * an {@link Action} annotation and replays them to the {@link View} on {@link #onAttach}.
 * <p>
 * This is particularly useful for notifying the {@link View} of some results through a
 * callback mechanism (e.g. displaying a message once a network request completes).
 *
 * @deprecated
 */
@Deprecated
public final class ViewActionInvocationHandler<V extends Mvp.View> extends AbstractInvocationHandler {

    private V view;
    private boolean isDestroyed;

    private final Queue<Runnable> pendingActions = new LinkedList<>();

    private ViewActionInvocationHandler() {

    }

    public void onAttach(V view) {
        this.view = view;
        flush(pendingActions);
    }

    public void onDetach() {
        this.view = null;
    }

    @Override
    protected Object handleInvocation(Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // Object methods run on the handler, not the view.
            return method.invoke(this, args);
        }
        // Non-void methods are rejected even while attached, because a queued call could not
        // return a value.
        if (!method.getReturnType().equals(void.class)) {
            throw new IllegalStateException(Mvp.View.class + " methods should return void (passive view pattern!).");
        }

        // After onDestroy, every call is dropped, including @Action ones.
        if (isDestroyed) {
            return null;
        }

        if (view != null) {
            return method.invoke(view, args);
        }

        // While detached, only @Action calls are queued; all others are dropped.
        if (AnnotationUtils.findAnnotation(method, Action.class) != null) {
            // The runnable reads the view field when it runs, so the action reaches whichever view
            // is attached at flush time.
            pendingActions.add(() -> {
                try {
                    method.invoke(view, args);
                } catch (Throwable throwable) {
                    // A failure surfaces from onAttach as a RuntimeException.
                    throw new RuntimeException(throwable);
                }
            });
        }
        return null;
    }

    public void onDestroy() {
        isDestroyed = true;
        view = null;
        pendingActions.clear();
    }

    private static void flush(Queue<Runnable> typedList) {
        for (Iterator<Runnable> iterator = typedList.iterator(); iterator.hasNext(); ) {
            // Each action is removed only after it has run, so if one throws, it and the ones
            // after it stay queued.
            iterator.next().run();
            iterator.remove();
        }
    }

    public static <V extends Mvp.View> V wrap(Class<V> clazz) {
        // Attention: explicit cast required to fix the type system signature!
        //noinspection unchecked
        return (V) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz},
                new ViewActionInvocationHandler<V>());
    }

    /**
     * Proxy.getInvocationHandler throws IllegalArgumentException when the view is not a proxy.
     */
    public static <V extends Mvp.View> ViewActionInvocationHandler<V> get(V view) {
        //noinspection unchecked
        return (ViewActionInvocationHandler<V>) Proxy.getInvocationHandler(view);
    }

}
