// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus: not the real class; only what this
// project calls, and what the stand-in host needs. Listeners run in registration order, on the caller's thread.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final class Listener {
        final Object target; final Method method; final Class<?> type; final Type generic;
        Listener(Object target, Method method, Class<?> type, Type generic) {
            this.target = target; this.method = method; this.type = type; this.generic = generic;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** An object: its @SubscribeEvent instance methods; a Class: its static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        for (Method m : c.getMethods()) {
            // Registering the same target twice adds its listeners again, so each then runs twice
            // per post; Forge ignores a target that is already registered.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            Type p = m.getGenericParameterTypes()[0];
            Type generic = p instanceof ParameterizedType ? ((ParameterizedType) p).getActualTypeArguments()[0] : null;
            listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], generic));
        }
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        // Listeners run strictly in registration order here, since this stub has no priorities;
        // Forge orders them by EventPriority first.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent && l.generic.equals(((GenericEvent<?>) event).getGenericType())))
                continue;
            if (event.isCanceled() && !l.method.getAnnotation(SubscribeEvent.class).receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    /** Stand-in host only: one line per listener, "Class.method(EventType)". */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Listener l : listeners)
            out.add(l.method.getDeclaringClass().getName() + "." + l.method.getName() + "("
                    + l.method.getGenericParameterTypes()[0].getTypeName() + ")");
        return out;
    }
}
