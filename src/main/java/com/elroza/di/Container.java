package com.elroza.di;

import java.util.HashMap;
import java.util.Map;

/**
 * Container acting as a central point for registering and access objects.
 */
public class Container {

	/**
	 * One provider per class. A class can be bound only once; a second bind of any kind throws.
	 */
	private Map<Class<?>, Provider<?>> bindings = new HashMap<Class<?>, Provider<?>>();

	/**
	 * Binds an interface to a concrete class so that a new instance is created every time the object is requested.
	 *
	 * @param interfaceClass concrete interface class that should be registered to
	 * @param targetClass    concrete implementation class which should be registered
	 * @param <T>            interface type
	 * @param <S>            implementation type
	 */
	public <T, S extends T> void bind(Class<T> interfaceClass, Class<S> targetClass) {
		// ConstructingProvider also rejects an interface as the target here, at bind time.
		checkNotBound(interfaceClass);
		bindings.put(interfaceClass, new ConstructingProvider<T, S>(this, targetClass));
	}

	/**
	 * Binds an object such that only one instance of that object is ever created.
	 *
	 * @param interfaceClass class that should be registered to
	 * @param targetClass    class which should be registered
	 * @param <T>            class type
	 * @param <S>            subclass of the class type
	 */
	public <T, S extends T> void bindSingleton(Class<T> interfaceClass, Class<S> targetClass) {
		checkNotBound(interfaceClass);
		bindings.put(interfaceClass, new SingletonProvider<T, S>(this, this, targetClass));
	}

	/**
	 * Binds an instance, which must be not <code>null</code>.
	 *
	 * @param interfaceClass class that should be registered to
	 * @param targetObject   instance which should be registered. Must be not <code>null</code>.
	 * @param <T>            class type
	 * @param <S>            subclass of the class type
	 */
	public <T, S extends T> void bindInstance(Class<T> interfaceClass, S targetObject) {
		checkNotBound(interfaceClass);
		// A null instance is accepted here but fails with a NullPointerException on the first get,
		// when injection reads its class.
		bindings.put(interfaceClass, new InstanceProvider<S>(this, this, targetObject));
	}

	/**
	 * Retrieves an object that was registered either by bind, bindSingleton or bindInstance.
	 *
	 * @param targetClass class of the object
	 * @param <T>         class type
	 * @return object of this class
	 * @throws RuntimeException if no object source was registered for this class
	 */
	public <T> T get(Class<T> targetClass) {
		return get(targetClass, true);
	}

	/**
	 * Retrieves an object that was registered either by bind, bindSingleton or bindInstance.
	 *
	 * @param targetClass   class of the object
	 * @param throwsOnError if true, an exception is thrown if no object source is defined for this class
	 * @param <T>           class type
	 * @return object of this class or null in case no object source was defined
	 * @throws RuntimeException if no object source was registered for this class and throwsOnError is true
	 */
	public <T> T get(Class<T> targetClass, boolean throwsOnError) {
		T result = null;

		if (bindings.containsKey(targetClass)) {
			result = (T) bindings.get(targetClass).provide();
		} else if (throwsOnError) {
			throw new RuntimeException(String.format("No object source was registered for class %s.", targetClass.getCanonicalName()));
		}

		return result;
	}

	/**
	 * Returns the corresponding provider for this class.
	 *
	 * @param targetClass an object previously registered
	 * @param <T>         class type
	 * @param <S>         subclass of the class type
	 * @return associated Provider
	 */
	<T, S extends T> Provider<S> getProvider(Class<T> targetClass) {
		// Returns null for an unbound class; ProxyHandler checks for that to report the missing
		// binding.
		return (Provider<S>) bindings.get(targetClass);
	}

	/**
	 * The message shows the existing provider through its default toString, which gives the class
	 * name and hash.
	 */
	private void checkNotBound(Class<?> interfaceClass) {
		if (bindings.containsKey(interfaceClass)) {
			throw new IllegalArgumentException(String.format(
					"Unable to register for the class %s as it is already registered: %s.",
					interfaceClass.getCanonicalName(),
					bindings.get(interfaceClass).toString()));
		}
	}
}
