/*
 * Backs Injector's lazy proxies for interface fields: the first call fetches the real object from
 * the container's provider and caches it, and each call is forwarded to that object.
 */
package com.elroza.di;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ProxyHandler implements InvocationHandler {

    private Object instance;
    final Class type;
    final Injector injector;

    ProxyHandler(Injector injector, Class type) {
        this.injector = injector;
        this.type = type;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        if (instance == null) {
            // The object is resolved on first use, so the binding may be registered after
            // injection; an unbound type fails here instead.
            Provider provider = injector.container.getProvider(this.type);
            if (provider != null) {
                instance = provider.provide();
            } else {
                throw new RuntimeException(String.format("No source was registered for the dependecy of type %s.", type.getName()));
            }
        }

        try {
            return method.invoke(instance, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception, not the reflection wrapper.
            throw e.getTargetException();
        }
    }

}
