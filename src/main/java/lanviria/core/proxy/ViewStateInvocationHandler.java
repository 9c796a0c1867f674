/*
 * Proxies a view to record the latest arguments of each State method, so the calls can be replayed
 * onto a new view with restore. handleInvocation stores each State call under the annotation value
 * or the method name. Calls go either into a transient map of live arguments or into a
 * serializable map whose Method and arguments survive Java serialization. state() exposes the
 * serializable map and state(Serializable) replaces it. Every call is still forwarded to the
 * wrapped view. On restore, transient entries replay before serializable ones, each map in HashMap
 * iteration order.
 */
package lanviria.core.proxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lanviria.core.Mvp;
import com.google.common.reflect.AbstractInvocationHandler;

import lanviria.core.view.State;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * A proxy invocation handler that collects {@link State} compatible methods and replays them
 * during {@link #restore} to allow recreating the original state of the View object.
 *
 * @deprecated
 */
@Deprecated
public final class ViewStateInvocationHandler<V extends Mvp.View> extends AbstractInvocationHandler {

    private final V view;
    /**
     * state() returns this map itself, not a copy, so its contents are what gets persisted.
     */
    private final HashMap<String, SerializableState<V>> serializableState = new HashMap<>();
    private final Map<String, TransientState<V, ?>> transientState = new HashMap<>();

    ViewStateInvocationHandler(V view) {
        this.view = view;
    }

    /**
     * A null state leaves both maps untouched. Otherwise the transient entries are discarded as
     * well, and the serializable map is refilled from the given object, which must be a map of
     * String to SerializableState.
     */
    public void state(Serializable state) {
        if (state != null) {
            transientState.clear();
            serializableState.clear();

            //noinspection unchecked
            this.serializableState.putAll((Map<? extends String, ? extends SerializableState<V>>) state);
        }
    }

    public Serializable state() {
        return serializableState;
    }

    @Override
    protected Object handleInvocation(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString are answered by the handler, not by the view.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }

        State annotation = AnnotationUtils.findAnnotation(method, State.class);
        if (annotation == null)
            return method.invoke(view, args);

        if (!method.getReturnType().equals(void.class)) {
            throw new IllegalStateException("@" + State.class + " methods must return void");
        }
        // Guava's AbstractInvocationHandler passes an empty array rather than null for a
        // no-argument method, which this check relies on.
        if (args.length == 0) {
            throw new IllegalStateException("@" + State.class + " methods must declare at least an argument");
        }

        // Methods sharing a key overwrite each other's entry. For example, setTitle(String) and
        // setTitle(int) without a value both map to "setTitle", so only the later call is
        // replayed.
        String key = annotation.value();
        if (key.isEmpty()) {
            key = method.getName();
        }

        if (annotation.isTransient()) {
            // Holds the argument array as passed, without any serializability check.
            transientState.put(key, new TransientState<>(method, args));
        } else {
            SerializableState<V> SerializableState = serializableState.get(key);
            // The entry is reused only for the same Method; a different method under this key gets
            // a fresh entry sized to its own argument count.
            if (SerializableState != null && method.equals(SerializableState.method)) {
                SerializableState.update(args);
            } else {
                serializableState.put(key, new SerializableState<>(method, args));
            }
        }
        // Recording happens before the call, so the state is kept even if the view method then
        // throws.
        return method.invoke(view, args);
    }

    /**
     * The given view is the replay target, not the wrapped one; each restorable wraps reflection
     * failures in a RuntimeException.
     */
    public void restore(V view) {
        for(Restorable<V> restorable: transientState.values()) {
            restorable.restore(view);
        }

        for(Restorable<V> restorable: serializableState.values()) {
            restorable.restore(view);
        }
    }

    public static <V extends Mvp.View> V wrap(V view) {
        // As in DistinctUntilChangedInvocationHandler, only the view's Mvp.View sub-interfaces are
        // proxied.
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
                new ViewStateInvocationHandler<>(view)
        );
    }

    /**
     * Valid only on proxies created by wrap: Proxy.getInvocationHandler throws
     * IllegalArgumentException for non-proxy objects, and the cast fails for other handlers.
     */
    public static <V extends Mvp.View> ViewStateInvocationHandler<V> get(V view) {
        //noinspection unchecked
        return (ViewStateInvocationHandler<V>) Proxy.getInvocationHandler(view);
    }

    private interface Restorable<T> {
        void restore(T view);
    }

    /**
     * Method is not Serializable, so this stores the declaring class, the name and the parameter
     * type names, and looks the Method up again on read.
     */
    private static class SerializableMethod implements Serializable {
        private transient Method method;

        private SerializableMethod(Method method) {
            this.method = method;
        }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            // Class objects serialize natively, but parameter types are written as names taken
            // from Class.getName.
            stream.writeObject(method.getDeclaringClass());
            stream.writeUTF(method.getName());
            Class<?>[] parameterTypes = method.getParameterTypes();
            stream.writeInt(parameterTypes.length);
            for (Class<?> parameterType : parameterTypes) {
                stream.writeUTF(parameterType.getName());
            }
        }

        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            Class<?> declaringClass = (Class<?>) stream.readObject();
            String name = stream.readUTF();
            Class<?>[] parameterTypes = new Class<?>[stream.readInt()];

            for (int k = 0; k < parameterTypes.length; ++k) {
                String parameterType = stream.readUTF();

                // Class.forName cannot resolve primitive names such as "int", so those are mapped
                // by hand; array and object names such as "[I" or "java.lang.String" go to
                // forName.
                switch (parameterType) {
                    case "boolean":
                        parameterTypes[k] = boolean.class;
                        break;
                    case "byte":
                        parameterTypes[k] = byte.class;
                        break;
                    case "char":
                        parameterTypes[k] = char.class;
                        break;
                    case "short":
                        parameterTypes[k] = short.class;
                        break;
                    case "int":
                        parameterTypes[k] = int.class;
                        break;
                    case "long":
                        parameterTypes[k] = long.class;
                        break;
                    case "float":
                        parameterTypes[k] = float.class;
                        break;
                    case "double":
                        parameterTypes[k] = double.class;
                        break;
                    case "void":
                        parameterTypes[k] = void.class;
                        break;
                    default:
                        parameterTypes[k] = Class.forName(parameterType);
                }
            }

            try {
                // ReflectionUtils.findMethod also searches superclasses, and returns null rather
                // than throwing when no method matches.
                this.method = ReflectionUtils.findMethod(declaringClass, name, parameterTypes);
            } catch (Exception exception) {
                throw new IllegalStateException(String.format("error resolving method '%s.%s'", declaringClass.getSimpleName(), name), exception);
            }
        }

        Object invoke(Object target, Object... args) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the view method's own exception before wrapping it as unchecked.
                throw new RuntimeException(e.getTargetException());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static class SerializableState<T> implements Serializable, Restorable<T> {

        private final SerializableMethod method;
        /**
         * Sized once from the first call's argument count. update relies on later calls passing
         * the same count, which holds because only the same Method reuses the entry.
         */
        private final Serializable[] value;

        SerializableState(Method method, Object[] value) {
            this.method = new SerializableMethod(method);
            this.value = new Serializable[value.length];
            update(value);
        }

        public void restore(T view) {
            method.invoke(view, (Object[]) this.value);
        }

        public void update(Object[] value) {
            try {
                for (int i = 0; i < value.length; i++) {
                    // Each argument must be Serializable: passing a view object, for example,
                    // fails the cast and surfaces as an IllegalArgumentException. A null argument
                    // passes the cast.
                    this.value[i] = (Serializable) value[i];
                }
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("@" + State.class +
                        " method arguments must be serializable." +
                        " Did you forget isTransient=true?");
            }
        }
    }

    private static class TransientState<T, V> implements Restorable<T> {

        private final Method method;
        /**
         * The live argument array is kept by reference, so later changes to those argument objects
         * show up on replay.
         */
        private final V[] value;

        TransientState(Method method, V[] value) {
            this.method = method;
            this.value = value;
        }

        public void restore(T view) {
            try {
                method.invoke(view, (Object[]) value);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
