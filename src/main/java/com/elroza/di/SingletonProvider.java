package com.elroza.di;

/**
 * The provider being responsible for creating only one instance, and then returning it with every
 * call afterwards.
 *
 * @param <T> interface type of the object
 * @param <S> implementation type of the object
 */
class SingletonProvider<T, S extends T> extends Provider<T> {

	private final Container injectionContainer;
	private Class<S> type;
	private S instance;

	SingletonProvider(Container injectionContainer, Container container, Class<S> targetClass) {
		// Container passes itself for both arguments; injectionContainer holds the first argument
		// and the base field holds the second.
		super(container);
		if (targetClass.isInterface()) {
			throw new IllegalArgumentException(String.format("Provided class must be a concrete type, however %s is an interface.", targetClass.getName()));
		}
		this.injectionContainer = injectionContainer;
		this.type = targetClass;
	}

	/**
	 * Returns a single S and resolves any dependency. The instance is only
	 * constructed during its first call.
	 *
	 * @return single instance of S
	 */
	@Override
	public T provide() {
		if (instance == null) {
			try {
				// instance is set before injection, so a dependency cycle back to this singleton
				// receives this partly injected object rather than recursing. If construction
				// throws, instance stays null and the next call retries.
				instance = type.newInstance();
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			}

			// Resolve any dependency
			new Injector(injectionContainer).inject(instance);
		}

		return instance;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
