package com.elroza.di;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * The Injector creates an object while resolving dependencies defined by members annotated with
 * {@link com.elroza.di.Inject}.
 *
 * The Injector cannot inject members in interfaces
 *
 * @see com.elroza.di.Inject
 */
public class Injector {

    Container container;

    /**
     *@param container The container used to resolve any dependency.
     **/
    public Injector(Container container) {

        this.container = container;
    }

    /**
     * Resolves dependencies of annotated fields.
     *
     * @param object The instance to inject fields.
     *
     * @param <T> The base type of the generic object.
     */
    public <T> void inject(T object) {

        // Walks the class and every superclass up to Object, so inherited @Inject fields are
        // filled as well.
        Class currentClass = object.getClass();

        do {
            injectFields(object, currentClass);

            currentClass = currentClass.getSuperclass();
        } while (currentClass != null);
    }

    private <T, S extends T> void injectFields(S object, Class<T> cls) {
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field: declaredFields) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);

                try {
                    // Fields that already hold a value are left as they are, so injecting an
                    // object twice replaces nothing.
                    if (field.get(object) == null) {
                        Class<?> fieldClass = field.getType();
                        int modifiers = fieldClass.getModifiers();
                        // Interface types get a lazy proxy resolved on first use. Classes,
                        // abstract ones included, resolve now, so a cycle of class fields recurses
                        // without end.
                        if (Modifier.isInterface(modifiers)) {
                            field.set(object, createProxy(fieldClass));
                        } else {
                            Object fieldInstance = container.get(fieldClass);
                            field.set(object, fieldInstance);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(String.format("Unable to access field %s.", field.getName()), e);
                }
            }
        }
    }

    /**
     * Proxy supports interfaces only, so only interface types come here.
     */
    private <T> T createProxy(Class<T> cls) {
        return (T) Proxy.newProxyInstance(Container.class.getClassLoader(), new Class[] {cls}, new ProxyHandler(this, cls));
    }
}
