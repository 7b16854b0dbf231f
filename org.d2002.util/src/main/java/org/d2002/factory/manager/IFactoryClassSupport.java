package org.d2002.factory.manager;

/**
 * O is the class type checked through isClassSupported.
 */
public interface IFactoryClassSupport<O> extends IFactory {
	/**
	 * return true if the given attachedClass is supported by your factory
	 * @param clazz
	 * @param direct
	 * @return
	 */
	boolean isClassSupported(Class<O> clazz, boolean direct);
}
