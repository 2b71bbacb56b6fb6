package com.elroza.di;

/**
 * A Provider is responsible for creating new objects. It is not aware about the interface type
 * (which can be an interface) just about the actual class type of the object which should be
 * provided. Sub classes must define, which type of object they provide. (A single instance,
 * or a new object with every provide()-call.)
 *
 * @param <T> the outer-visible type of the provided object
 */
abstract class Provider<T> {

	/**
	 * Subclasses inject the objects they return from this container; Container always passes
	 * itself.
	 */
	Container container;

	Provider(Container container) { this.container = container; }

	/**
	 * Provides a new object instance according to the implementation.
	 *
	 * @return provided object
	 */
	abstract T provide();
}
