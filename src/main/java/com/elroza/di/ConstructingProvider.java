package com.elroza.di;

/**
 * The provider being responsible for constructing a new object instance with every call.
 *
 * @param <T> interface type of the object
 * @param <S> implementation type of the object
 */
class ConstructingProvider<T, S extends T> extends Provider<T> {

	private Class<S> type;

	ConstructingProvider(Container container, Class<S> targetClass) {
		super(container);

		// Only interfaces are rejected; an abstract class passes this check and fails later in
		// newInstance.
		if (targetClass.isInterface()) {
			throw new IllegalArgumentException(String.format("Provided class must be a concrete type, however %s is an interface.", targetClass.getName()));
		}

		this.type = targetClass;
	}

	/**
	 * Creates a new S and resolves any inner dependencies.
	 *
	 * @return new instance of S resolved
	 */
	@Override
	public T provide() {
		S result;

		try {
			// Needs an accessible no-argument constructor. Every call builds and injects a new
			// object, and failures surface as RuntimeException.
			result = type.newInstance();
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		}

		// Resolve any dependency
		new Injector(container).inject(result);

		return result;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
