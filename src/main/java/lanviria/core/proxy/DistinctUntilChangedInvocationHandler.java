/*
 * Builds a dynamic proxy over a view that forwards calls to it, but drops a call to a State method
 * marked distinctUntilChanged when its discriminator reports the arguments as unchanged. Object
 * methods go to the handler itself. Non-void, no-argument and unannotated methods always reach the
 * view. One discriminator per method is created lazily and kept in this handler, so filtering is
 * tracked separately for each proxy.
 */
package lanviria.core.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import lanviria.core.Mvp;
import com.google.common.reflect.AbstractInvocationHandler;

import lanviria.core.view.State;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;

/**
 * The implementation of the underlying {@link Proxy} that permits {@link State}
 * compatible methods to be filtered so as to only forward invocations to the implementation
 * when there is a logical change in the state/UI.
 *
 * @deprecated
 */
@Deprecated
public final class DistinctUntilChangedInvocationHandler<V extends Mvp.View> extends AbstractInvocationHandler {

    private final V view;
    /**
     * Keyed by Method.toGenericString, which includes the declaring type and the parameter types,
     * so overloads get separate discriminators.
     */
    private final HashMap<String, State.Discriminator> discriminators = new HashMap<>();

    private DistinctUntilChangedInvocationHandler(V view) {
        this.view = view;
    }

    @Override
    protected Object handleInvocation(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            if (method.getDeclaringClass().equals(Object.class)) {
                return method.invoke(this, args);
            }

            // Only void methods with at least one argument can be filtered; for example, a getter
            // or a no-argument refresh() is always forwarded.
            if (args == null || args.length == 0 || !method.getReturnType().equals(void.class)) {
                return method.invoke(view, args);
            }

            State state = AnnotationUtils.getAnnotation(method, State.class);
            if (state == null) {
                return method.invoke(view, args);
            }

            if (!state.distinctUntilChanged()) {
                return method.invoke(view, args);
            }

            String key = method.toGenericString();
            State.Discriminator discriminator = discriminators.get(key);
            // The first call primes the new discriminator with its arguments and always reaches
            // the view; its compare result is ignored.
            if (discriminator == null) {
                // Class.newInstance requires the discriminator type to have an accessible
                // no-argument constructor.
                discriminator = (State.Discriminator) state.discriminator().newInstance();
                discriminator.compare(args);
                discriminators.put(key, discriminator);
                return method.invoke(view, args);
            }

            // A true result means the arguments match what the discriminator saw before, so the
            // call is swallowed and null is returned.
            if (discriminator.compare(args)) {
                return null;
            }

            return method.invoke(view, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the view method, so callers of the proxy see it
            // directly instead of a reflection wrapper.
            throw e.getCause();
        } catch (IllegalAccessException e) {
            throw e;
        }
    }

    public static <V extends Mvp.View> V wrap(V view) {
        // The proxy implements only those of the view's interfaces that extend Mvp.View, so a cast
        // to any other interface the view implements fails.
        Set<Class<?>> interfaces = new HashSet<>(ClassUtils.getAllInterfacesAsSet(view));
        Iterator<Class<?>> iterator = interfaces.iterator();
        while (iterator.hasNext()) {
            if (!Mvp.View.class.isAssignableFrom(iterator.next())) {
                iterator.remove();
            }
        }
        // Attention: explicit cast required to fix the type system signature!
       return (V) Proxy.newProxyInstance(
               view.getClass().getClassLoader(),
               interfaces.toArray(new Class[interfaces.size()]),
               new DistinctUntilChangedInvocationHandler<>(view)
       );
    }

}
