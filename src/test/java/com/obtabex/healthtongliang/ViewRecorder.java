package com.obtabex.healthtongliang;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support: a presenter's view that records each call it gets, in order.
 */
public final class ViewRecorder<V> {
    public final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    public final V view;

    public ViewRecorder(Class<V> type) {
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, arguments) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == arguments[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
            }
            calls.add(method.getName());
            args.add(arguments);
            return null;
        }));
    }

    /** The first argument of the last call of that name. */
    @SuppressWarnings("unchecked")
    public <T> T arg(String name) {
        return (T) args.get(calls.lastIndexOf(name))[0];
    }
}
