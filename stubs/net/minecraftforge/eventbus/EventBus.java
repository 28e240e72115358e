// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: a small event bus of our own (listeners by event type, priority, then registration order; cancel) (Forge is not to be had).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to (?:class )?([\\w.$]+)");

    private interface Call {
        void call(Event event) throws Throwable;
    }

    private static final class Listener {
        final Class<?> eventType;
        final Class<?> genericArg; // the type argument of a GenericEvent listener, or null for any
        final EventPriority priority;
        final long order;
        final Call call;

        Listener(Class<?> eventType, Class<?> genericArg, EventPriority priority, long order, Call call) {
            this.eventType = eventType;
            this.genericArg = genericArg;
            this.priority = priority;
            this.order = order;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Class<?>, List<Listener>> byEventClass = new ConcurrentHashMap<>();
    private long nextOrder;

    public EventBus() {
    }

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) return; // Forge ignores a second registration of the same target
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        Method[] methods = type.getMethods(); // public methods only, as Forge's bus
        Arrays.sort(methods, Comparator.comparing(Method::getName).thenComparing(Method::toGenericString));
        for (Method m : methods) {
            if (Modifier.isStatic(m.getModifiers()) != statics || annotation(m) == null) continue;
            if (m.getParameterCount() != 1) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation. It has "
                        + m.getParameterCount() + " arguments, but event handler methods require a single argument only.");
            }
            Class<?> eventType = m.getParameterTypes()[0];
            if (!Event.class.isAssignableFrom(eventType)) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but takes an argument that is not an Event subtype : " + eventType);
            }
            SubscribeEvent sub = annotation(m);
            try {
                m.setAccessible(true);
            } catch (RuntimeException ignored) {
                // public in a public class: callable as it is
            }
            Object receiver = statics ? null : target;
            add(eventType, genericArgOf(m.getGenericParameterTypes()[0]), sub.priority(), event -> {
                try {
                    m.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
        }
    }

    // An instance method also counts when a method it overrides carries the annotation (as in Forge).
    private static SubscribeEvent annotation(Method m) {
        SubscribeEvent direct = m.getAnnotation(SubscribeEvent.class);
        if (direct != null || Modifier.isStatic(m.getModifiers())) return direct;
        for (Class<?> c = m.getDeclaringClass().getSuperclass(); c != null; c = c.getSuperclass()) {
            try {
                SubscribeEvent up = c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getAnnotation(SubscribeEvent.class);
                if (up != null) return up;
            } catch (NoSuchMethodException ignored) {
                // not declared at this level
            }
        }
        return null;
    }

    private static Class<?> genericArgOf(Type param) {
        if (!(param instanceof ParameterizedType)) return null;
        ParameterizedType p = (ParameterizedType) param;
        if (!(p.getRawType() instanceof Class) || !GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) return null;
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof Class) return (Class<?>) arg;
        if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
            return (Class<?>) ((ParameterizedType) arg).getRawType();
        }
        return null; // a wildcard or type variable takes every generic type
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = eventTypeOf(consumer);
        Consumer<Event> c = (Consumer<Event>) consumer;
        add(eventType, null, EventPriority.NORMAL, c::accept);
    }

    // The event type a consumer takes: from its class's generic interface, or, for a lambda or method
    // reference (whose class keeps no generics), from the cast its accept() makes: offered a plain
    // Object it fails at that cast before any listener code runs, and the failure names the type.
    private static Class<?> eventTypeOf(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Consumer.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && Event.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
            }
        }
        @SuppressWarnings("unchecked")
        Consumer<Object> raw = (Consumer<Object>) consumer;
        try {
            raw.accept(new Object());
        } catch (ClassCastException e) {
            Matcher m = CAST_TARGET.matcher(String.valueOf(e.getMessage()));
            if (m.find()) {
                try {
                    Class<?> type = Class.forName(m.group(1), false, consumer.getClass().getClassLoader());
                    if (Event.class.isAssignableFrom(type)) return type;
                } catch (ClassNotFoundException ignored) {
                    // fall through to the error below
                }
            }
        }
        throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer);
    }

    private void add(Class<?> eventType, Class<?> genericArg, EventPriority priority, Call call) {
        listeners.add(new Listener(eventType, genericArg, priority, nextOrder++, call));
        byEventClass.clear();
    }

    private List<Listener> listenersFor(Class<?> eventClass) {
        List<Listener> list = byEventClass.get(eventClass);
        if (list != null) return list;
        synchronized (this) {
            list = new ArrayList<>();
            for (Listener l : listeners) {
                if (l.eventType.isAssignableFrom(eventClass)) list.add(l);
            }
            list.sort(Comparator.comparingInt((Listener l) -> l.priority.ordinal()).thenComparingLong(l -> l.order));
            list = Collections.unmodifiableList(list);
            byEventClass.put(eventClass, list);
            return list;
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listenersFor(event.getClass())) {
            if (event.isCancelable() && event.isCanceled()) break; // a cancelled event goes no further
            if (l.genericArg != null && event instanceof GenericEvent && !genericMatches(l.genericArg, ((GenericEvent<?>) event).getGenericType())) {
                continue;
            }
            try {
                l.call.call(event);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    // Forge matches the type argument exactly; here a 1.16 class and its 1.20 twin (its direct subclass,
    // or the other way round) match too, so listeners written under either name set get the event.
    private static boolean genericMatches(Class<?> listenerArg, Type eventArg) {
        if (!(eventArg instanceof Class)) return listenerArg == eventArg;
        Class<?> posted = (Class<?>) eventArg;
        return listenerArg == posted || listenerArg.getSuperclass() == posted || posted.getSuperclass() == listenerArg;
    }
}
