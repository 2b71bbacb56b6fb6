package com.elroza.di;

/**
 * The provider being responsible for dependency injection of an instance. If
 * {@link com.elroza.di.Inject} is used, the provider resolves any dependency
 * for the provided instance.
 *
 * @param <T> interface type of the object
 */
class InstanceProvider<T> extends Provider<T> {

	private final Container injectionContainer;
	private boolean initialized;
	private T instance;

	InstanceProvider(Container injectionContainer, Container container, T instance) {
		super(container);
		this.injectionContainer = injectionContainer;
		this.instance = instance;
	}

	/**
	 * Initializes the internal reference and resolves any dependency. This method can be called more
	 * than once and only initializes the instance the first time it is called.
	 *
	 * @return the single instance
	 */
	@Override
	public T provide() {
		// Injection waits for the first provide, so bindings added after bindInstance are still
		// found. If injection throws, initialized stays false and the next call retries.
		if (!initialized) {
			// Resolve any dependency
			new Injector(injectionContainer).inject(instance);
			initialized = true;
		}
		return instance;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
