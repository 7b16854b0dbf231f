/*
 * Reflection helpers that walk a class and its superclass chain to find annotations, fields and
 * methods, read and write private members, build instances without running constructors, and
 * convert text into typed values. Private method lookup matches the runtime classes of the
 * arguments against declared parameter types, unboxing wrappers through their TYPE field, and the
 * invoke helpers either throw, log or swallow failures. Display names come from a @DefaultName
 * String field or method, from optional "name"/"getName()" fallbacks through JavaNavigator, or
 * from a static class-to-name map filled by registerDisplayClassName. Class discovery turns
 * classpath URLs, directories and jars into class names screened by an IClassesFilter, or lists
 * the subtypes of a class inside an OSGi bundle.
 */
package org.d2002.util.misc;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;

import javax.swing.SwingWorker;

import org.d2002.util.Activator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.internal.framework.ContextFinder;
import org.osgi.framework.wiring.BundleWiring;

import sun.reflect.ReflectionFactory;
import sun.reflect.generics.reflectiveObjects.TypeVariableImpl;
import sun.reflect.generics.repository.ClassRepository;
import sun.reflect.generics.tree.ClassSignature;
import sun.reflect.generics.tree.ClassTypeSignature;
import sun.reflect.generics.tree.FormalTypeParameter;

public class Classes {

	/**
	 * Only read, never assigned in this class, so the trace output of the private method lookup
	 * stays off.
	 */
	private static boolean log = false;

	public static <A extends Annotation> A getAnnotation(final Class clazz,
			final Class<A> annotationClass) {
		final A ann = (A) clazz.getAnnotation(annotationClass);
		if (ann == null) {
			if (clazz.getSuperclass() != null) {
				return getAnnotation(clazz.getSuperclass(), annotationClass);
			} else {
				return null;
			}
		}
		return ann;
	}

	/**
	 * Finds a field by name on clazz or on the nearest superclass that declares it, so a private
	 * field of a parent is found too. The lowest class wins when names are hidden, and a miss at
	 * every level returns null instead of throwing.
	 */
	public static Field getDeclaredField(final Class clazz, final String name) {
		try {
			clazz.getDeclaredFields();
			return clazz.getDeclaredField(name);
		} catch (final Exception e) {
			if (clazz.getSuperclass() != null) {
				return getDeclaredField(clazz.getSuperclass(), name);
			}
		}

		return null;
	}

	public static void showDeclaredFields(final Class clazz) {
		if (clazz == null) {
			return;
		}
		showDeclaredFields(clazz.getSuperclass());
	}

	/**
	 * Collects every declared field of clazz and all its superclasses, subclass fields first,
	 * including static and private ones. A name hidden in a subclass appears once per declaring
	 * class.
	 */
	public static Field[] getDeclaredFields(final Class clazz) {
		final ArrayList<Field> fields = new ArrayList<Field>();
		getDeclaredFields(clazz, fields);
		return fields.toArray(new Field[] {});
	}

	/**
	 * Appends to the caller's list in place and recurses until getSuperclass returns null.
	 */
	private static void getDeclaredFields(final Class clazz,
			final List<Field> array) {
		final Field[] fields = clazz.getDeclaredFields();

		for (int i = 0; i < fields.length; i++) {
			array.add(fields[i]);
		}

		if (clazz.getSuperclass() != null) {
			getDeclaredFields(clazz.getSuperclass(), array);
		}
	}

	// Creates an instance without running any constructor of the class itself.
	public static <T> T newInstance(final Class<T> clazz) {
		try {
			// The JDK-internal factory builds a constructor that allocates clazz but runs only
			// Object's no-arg constructor. Fields therefore keep their defaults (null, 0, false),
			// and no field initializers or constructor bodies of clazz run.
			final ReflectionFactory rf = ReflectionFactory
					.getReflectionFactory();
			final Constructor objDef = Object.class
					.getDeclaredConstructor(new Class[] {});
			final Constructor intConstr = rf.newConstructorForSerialization(
					clazz, objDef);
			return clazz.cast(intConstr.newInstance());
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new IllegalStateException("Cannot create object", e);
		}
	}

	/**
	 * Makes a shallow copy: it allocates a new instance without constructors, then copies each
	 * non-static field of the class and its superclasses by reference, so arrays and nested
	 * objects are shared by original and copy. Null in gives null out.
	 */
	public static <T> T clone(final T object) {
		if (object == null) {
			return null;
		}

		try {

			final T clone = (T) newInstance(object.getClass());

			for (final Field field : getDeclaredFields(object.getClass())) {
				// Static fields belong to the class, not the instance, so copying them would only
				// rewrite the same value.
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);

					Object value = field.get(object);
					field.set(clone, value);
				}
			}

			return clone;
		} catch (final Exception e) {
			e.printStackTrace();
			throw Misc.makeRuntimeException(e);
		}
	}

	/**
	 * The clazz argument only drives the generic cast, and no runtime check is made, so a type
	 * mismatch surfaces as ClassCastException where the caller assigns the result.
	 */
	public static <T> T getPrivateField(final Object object, final String name,
			final Class<T> clazz) {
		return (T) getPrivateField(object, name);
	}

	/**
	 * Looks the field up from the object's runtime class upward. An unknown name leaves field
	 * null, so setAccessible throws NullPointerException before the try.
	 */
	public static Object getPrivateField(final Object object, final String name) {
		final Field field = getDeclaredField(object.getClass(), name);
		field.setAccessible(true);
		try {
			return field.get(object);
		} catch (final Exception e) {
			throw Misc.makeRuntimeException(e);
		}
	}

	/**
	 * Passing a Class object as the target switches to static mode: the field is looked up on that
	 * class and set with a null receiver. Example: setPrivateField(Foo.class, "count", 3) sets
	 * Foo's static count, while passing a Foo instance sets the instance field.
	 */
	public static void setPrivateField(Object object, final String name,
			final Object value) {
		Class clazz = object.getClass();
		if (object instanceof Class) {
			clazz = (Class) object;
			object = null;
		}
		final Field field = getDeclaredField(clazz, name);
		field.setAccessible(true);
		try {
			field.set(object, value);
		} catch (final Exception e) {
			throw Misc.makeRuntimeException(e);
		}
	}

	/**
	 * Uses the same target rules, but first converts the text to the field's declared type with
	 * fromString, so "42" written into an int field becomes Integer 42 and is unboxed by
	 * Field.set. Java picks this overload only when the value's static type is String.
	 */
	public static void setPrivateField(Object object, final String name,
			final String value) {

		Class clazz = object.getClass();
		if (object instanceof Class) {
			clazz = (Class) object;
			object = null;
		}
		final Field field = getDeclaredField(clazz, name);
		field.setAccessible(true);
		try {
			final Object val = fromString(field.getType(), value);
			field.set(object, val);
		} catch (final Exception e) {
			throw Misc.makeRuntimeException(e);
		}
	}

	/**
	 * Converts text to clazz: String is returned as is, arrays are split on ';' with each part
	 * converted, primitives go through their wrapper's valueOf, enums are matched by constant
	 * name, and anything else goes through a public one-String constructor. Example: for
	 * Integer[], "1;;3" gives {1, null, 3}, and since split drops trailing empty parts, "1;2;"
	 * gives length 2.
	 */
	public static Object fromString(final Class clazz, final String value)
			throws Exception {
		if (clazz.equals(String.class)) {
			return value;
		}

		if (clazz.isArray()) {
			final String[] values = value.split(";");
			final Object objects = Array.newInstance(
					clazz.getComponentType(), values.length);
			for (int i = 0; i < values.length; i++) {
				if (values[i].length() == 0) {
					Array.set(objects, i, null);
				} else {
					Array.set(objects, i, fromString(clazz.getComponentType(), values[i]));
				}
			}
			return objects;
		}

		// Boolean.valueOf never throws: any text other than "true" (ignoring case) yields false.
		// The numeric parsers throw NumberFormatException on bad text.
		if (clazz.isPrimitive()) {
			if (clazz.equals(int.class)) {
				return Integer.valueOf(value);
			} else if (clazz.equals(boolean.class)) {
				return Boolean.valueOf(value);
			} else if (clazz.equals(byte.class)) {
				return Byte.valueOf(value);
			} else if (clazz.equals(double.class)) {
				return Double.valueOf(value);
			} else if (clazz.equals(float.class)) {
				return Float.valueOf(value);
			} else if (clazz.equals(short.class)) {
				return Short.valueOf(value);
			} else if (clazz.equals(long.class)) {
				return Long.valueOf(value);
			}
		}

		// The match on name() is case-sensitive. With no match, control falls through to the
		// constructor lookup, which throws NoSuchMethodException for an enum.
		if (clazz.isEnum()) {
			for (final Object obj : clazz.getEnumConstants()) {
				final Enum enumerate = (Enum) obj;
				if (enumerate.name().equals(value)) {
					return enumerate;
				}
			}
		}

		// A class without a public (String) constructor makes getConstructor throw
		// NoSuchMethodException, which this method declares to its caller.
		final Constructor constructor = clazz
				.getConstructor(new Class[] { String.class });
		return constructor.newInstance(new Object[] { value });

	}

	/**
	 * Uses the same superclass walk as getDeclaredField, but the parameter types must match
	 * exactly. Returns null if no class in the chain declares the method.
	 */
	public static Method getDeclaredMethod(final Class clazz,
			final String name, final Class[] classes) {
		try {
			return clazz.getDeclaredMethod(name, classes);
		} catch (final Exception e) {
			if (clazz.getSuperclass() != null) {
				return getDeclaredMethod(clazz.getSuperclass(), name, classes);
			}
		}

		return null;
	}

	/**
	 * Subclass methods come before superclass ones, so an overriding method is listed before the
	 * one it overrides, and that order decides which method the private method lookup finds first.
	 */
	public static void getDeclaredMethods(final Class clazz,
			final List<Method> list) {
		if (list == null) {
			throw new InvalidParameterException("list cannot be null");
		}

		list.addAll(Arrays.asList(clazz.getDeclaredMethods()));

		if (clazz.getSuperclass() != null) {
			getDeclaredMethods(clazz.getSuperclass(), list);
		}
	}

	public static Method getPrivateMethod(final Object object,
			final String name, final Object... parameters) {
		return getPrivateMethodWithArrayParameter(object, name, parameters);
	}

	/**
	 * Returns the first method, in subclass-to-superclass order, whose name and parameter count
	 * match and whose parameters accept the arguments' runtime classes, or null if none fits.
	 * Overloads are not ranked: with foo(Object) and foo(String) in one class, whichever
	 * getDeclaredMethods lists first wins, and that API gives no order.
	 */
	public static Method getPrivateMethodWithArrayParameter(
			final Object object, final String name, final Object[] parameters) {
		final Class[] parameterTypes = new Class[parameters.length];

		for (int i = 0; i < parameters.length; i++) {
			// A null argument has no runtime class, so its slot stays null. The reference check
			// below skips it, while for a primitive parameter the TYPE lookup on null throws and
			// the catch marks a miss.
			if (parameters[i] == null) {
				parameterTypes[i] = null;
			} else {
				parameterTypes[i] = parameters[i].getClass();
			}
		}

		if (log) {
			System.out
					.println("getPrivateMethodWithArrayParameter---");
		}

		final List<Method> methods = new ArrayList<Method>();

		getDeclaredMethods(object.getClass(), methods);

		for (final Method method : methods) {
			final Class[] methodeParameterTypes = method.getParameterTypes();

			if (log) {
				System.out.println(name + " (" + parameterTypes.length
						+ ") " + method.getName() + " ("
						+ methodeParameterTypes.length + ")");
			}
			if (method.getName().equals(name)
					&& methodeParameterTypes.length == parameterTypes.length) {
				boolean hit = true;
				for (int i = 0; i < parameterTypes.length; i++) {
					if (log) {
						System.out.println(parameterTypes[i] + " "
								+ methodeParameterTypes[i]);
					}
					// For a primitive parameter the argument can only be a boxed wrapper. Example:
					// an Integer argument gives Integer.TYPE, which equals int.class, so it
					// matches int but not long, because no widening is done.
					if (methodeParameterTypes[i].isPrimitive()) {
						// Wrapper classes expose their primitive type in a static TYPE field
						try {
							final Field primitiveTypeField = getDeclaredField(
									parameterTypes[i], "TYPE");
							if (primitiveTypeField != null) {
								primitiveTypeField.setAccessible(true);
								final Class primitiveClass = (Class) primitiveTypeField
										.get(null);

								if (!primitiveClass
										.equals(methodeParameterTypes[i])) {
									hit = false;
									break;
								}
							}
						} catch (final Exception e) {
							hit = false;
							break;
						}

					} else {
						// isAssignableFrom accepts the exact class, subclasses and
						// implementations, so a String argument matches an Object or CharSequence
						// parameter.
						if (parameterTypes[i] != null
								&& !methodeParameterTypes[i]
										.isAssignableFrom(parameterTypes[i])) {
							hit = false;
							break;
						}
					}
				}
				if (hit) {
					return method;
				}
			}
		}

		return null;
	}

	/**
	 * Runs the invocation on a SwingWorker background thread and returns at once. The result is
	 * discarded and any failure is only logged as a warning, so the caller sees neither.
	 */
	public static void invokePrivateMethodInSwingWorker(final Object object,
			final String name, final Object... parameters) {
		final SwingWorker sw = new SwingWorker() {
			@Override
			protected Object doInBackground() throws Exception {
				try {
					return invokePrivateMethodWithArrayParameter(object, name,
							parameters);
				} catch (final Exception e) {
					Activator.logger
							.warn("Unable to invoke private methode " + name
									+ " on class "
									+ object.getClass().getCanonicalName(), e);
					return null;
				}
			}
		};
		sw.execute();
	}

	/**
	 * The varargs form lets checked exceptions from the lookup or from the target method reach the
	 * caller.
	 */
	public static Object invokePrivateMethod(final Object object,
			final String name, final Object... parameters) throws Exception {
		return invokePrivateMethodWithArrayParameter(object, name, parameters);
	}

	/**
	 * Returns null on failure, on a null result and for void methods alike, so callers cannot tell
	 * these cases apart; logging the failure is optional.
	 */
	public static Object invokePrivateMethodNoException(
			final boolean logException, final Object object, final String name,
			final Object... parameters) {
		try {
			return invokePrivateMethodWithArrayParameter(object, name,
					parameters);
		} catch (final Exception e) {
			if (logException) {
				Activator.logger.warn(
						"Unable to invoke private methode " + name
								+ " on class "
								+ object.getClass().getCanonicalName(), e);
			}
			return null;
		}
	}

	/**
	 * Resolves the method from the arguments' runtime types, opens it with setAccessible and
	 * invokes it, and a missing match becomes NoSuchMethodException. The target's own exception is
	 * unwrapped from InvocationTargetException so callers see it directly, but an Error cause
	 * stays wrapped because it cannot be thrown as Exception.
	 */
	public static Object invokePrivateMethodWithArrayParameter(
			final Object object, final String name, final Object[] parameters)
			throws Exception {
		final Method method = getPrivateMethodWithArrayParameter(object, name,
				parameters);
		if (method == null) {
			throw new NoSuchMethodException(name + " on class " + object.getClass());
		}
		method.setAccessible(true);
		try {
			return method.invoke(object, parameters);
		} catch (final InvocationTargetException e) {
			if (e.getCause() instanceof Exception) {
				throw (Exception) e.getCause();
			} else {
				throw e;
			}
		} catch (final Exception e) {

			throw e;

		}

	}

	public static Field getDisplayNameField(final Class clazz,
			final boolean useJavaNavigator) {

		final Field[] fields = clazz.getDeclaredFields();

		for (int f = 0; f < fields.length; f++) {
			if (fields[f].isAnnotationPresent(DefaultName.class)
					&& fields[f].getType().equals(String.class)) {
				return fields[f];
			}
		}

		if (useJavaNavigator) {
			final Field field = getDeclaredField(clazz, "name");

			if (field != null && field.getType().equals(String.class)) {
				return field;
			}
		}

		if (clazz.getSuperclass() != null) {
			return getDisplayNameField(clazz.getSuperclass(), useJavaNavigator);
		}

		return null;
	}

	public static Method getDisplayNameMethod(final Class clazz,
			final boolean useJavaNavigator) {

		final Method[] methods = clazz.getDeclaredMethods();

		for (int m = 0; m < methods.length; m++) {
			if (methods[m].isAnnotationPresent(DefaultName.class)
					&& methods[m].getReturnType().equals(String.class)) {
				return methods[m];
			}
		}

		if (useJavaNavigator) {
			final Method method = getDeclaredMethod(clazz, "getName",
					new Class[] {});

			if (method != null && method.getReturnType().equals(String.class)) {
				return method;
			}
		}

		if (clazz.getSuperclass() != null) {
			return getDisplayNameMethod(clazz.getSuperclass(), useJavaNavigator);
		}

		return null;
	}

	/**
	 * Tries the display-name field, then the display-name method, then the JavaNavigator paths
	 * "name" and "getName()", returning the first value found, else defaultValue. Each step
	 * swallows its exceptions so the next step runs, so a null field value fails on toString and
	 * falls through as well.
	 */
	public static String getDisplayName(final Object object,
			final boolean useJavaNavigator, final String defaultValue) {

		if (object == null) {
			return defaultValue;
		}

		final Field field = getDisplayNameField(object.getClass(),
				useJavaNavigator);
		if (field != null) {
			field.setAccessible(true);
			try {
				return field.get(object).toString();
			} catch (final Exception e) {
			}
		}

		final Method method = getDisplayNameMethod(object.getClass(),
				useJavaNavigator);
		if (method != null) {
			method.setAccessible(true);
			try {
				return method.invoke(object).toString();
			} catch (final Exception e) {
			}
		}

		if (useJavaNavigator) {

			try {
				final JavaNavigator jn = new JavaNavigator(object, "name");
				if (jn.isAccessible() && jn.getType().equals(String.class)) {
					// A null "name" value returns defaultValue at once and skips the getName()
					// attempt.
					if (jn.getValue() == null) {
						return defaultValue;
					}
					return jn.getValue().toString();
				}

			} catch (final Exception e) {
			}

			try {
				final JavaNavigator jn = new JavaNavigator(object, "getName()");
				if (jn.isAccessible() && jn.getType().equals(String.class)) {
					return jn.getValue().toString();
				}

			} catch (final Exception e) {
			}

		}

		return defaultValue;
	}

	/**
	 * Created lazily on first use and shared by every caller of this class. It is a plain HashMap,
	 * and access to it is not synchronized.
	 */
	private static HashMap<Class, String> displayClassNameMap = null;

	private static HashMap<Class, String> getDisplayClassNameMap() {
		if (displayClassNameMap == null) {
			displayClassNameMap = new HashMap<Class, String>();
		}
		return displayClassNameMap;
	}

	/**
	 * A later registration for the same class replaces the earlier name.
	 */
	public static void registerDisplayClassName(final Class clazz,
			final String displayName) {
		getDisplayClassNameMap().put(clazz, displayName);
	}

	// Registers the display name for the calling class.
	public static void registerDisplayClassName(final String displayName) {

		try {
			// Frame 0 of a new exception's stack trace is this method, so frame 1 is the caller.
			// Class.forName(String) resolves the caller's name with this class's loader, and a
			// failure is rethrown as RuntimeException.
			final Class clazz = Class.forName(new Exception().getStackTrace()[1]
					.getClassName());
			getDisplayClassNameMap().put(clazz, displayName);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String getDisplayClassName(final Class clazz,
			final String defaultValue) {

		if (clazz == null) {
			return defaultValue;
		}

		try {
			// Forcing initialization runs the class's static initializers first, so a class that
			// registers its own name in a static block is already in the map before the lookup.
			// Failures here are ignored.
			Class.forName(clazz.getName(), true, clazz.getClassLoader());
		} catch (final Exception e) {

		}

		Class superClazz = clazz;

		// Walks the class and its superclasses, nearest first, so a subclass registration
		// overrides its parent's. Example: with only Base registered as "Item", a Sub extending
		// Base yields "Item".
		while (superClazz != null) {

			if (getDisplayClassNameMap().containsKey(superClazz)) {
				return getDisplayClassNameMap().get(superClazz);
			}

			superClazz = superClazz.getSuperclass();
		}

		// Checked only after the full superclass walk, and only the interfaces this class itself
		// declares, in declaration order, with the first match winning. Interfaces of superclasses
		// and super-interfaces are not checked.
		for (final Class interfaze : clazz.getInterfaces()) {
			if (getDisplayClassNameMap().containsKey(interfaze)) {
				return getDisplayClassNameMap().get(interfaze);
			}
		}

		return defaultValue;
	}

	/**
	 * Writes value to the same targets getDisplayName reads: the display-name field, then the
	 * JavaNavigator paths "name" and "getName()". Returns true on the first successful write, and
	 * false otherwise, including for a null object.
	 */
	public static boolean setDefaultName(final Object object,
			final boolean useJavaNavigator, final String value) {

		if (object == null) {
			return false;
		}

		final Field field = getDisplayNameField(object.getClass(),
				useJavaNavigator);
		if (field != null) {
			field.setAccessible(true);
			try {
				field.set(object, value);
				return true;
			} catch (final Exception e) {
			}
		}

		getDisplayNameMethod(object.getClass(), useJavaNavigator);

		if (useJavaNavigator) {

			try {
				final JavaNavigator jn = new JavaNavigator(object, "name");
				if (jn.isAccessible() && jn.getType().equals(String.class)) {
					
					jn.setValue(value);
					
					return true;
				}

			} catch (final Exception e) {
			}

			try {
				final JavaNavigator jn = new JavaNavigator(object, "getName()");
				if (jn.isAccessible() && jn.getType().equals(String.class)) {
					jn.setValue(value);
					return true;
				}

			} catch (final Exception e) {
			}

		}

		return false;
	}

	// Reads the bound of a formal type parameter from the JDK's internal generic info.
	@Deprecated
	public static Class getGenericTypeClass(final Class clazz, final int index) {

		// Calls the private getGenericInfo of Class, reads its signature tree's formal type
		// parameters, takes the first bound of the parameter at index and rebuilds a dotted class
		// name from the bound's path segments. Example: for Box<T extends Number>, index 0 gives
		// Number.class.
		try {
			final sun.reflect.generics.repository.ClassRepository classRepository = (ClassRepository) invokePrivateMethod(
					clazz, "getGenericInfo");
			final sun.reflect.generics.tree.ClassSignature signature = (ClassSignature) getPrivateField(
					classRepository, "tree");
			final sun.reflect.generics.tree.FormalTypeParameter[] params = signature
					.getFormalTypeParameters();
			// An index outside the declared type parameters returns null instead of throwing.
			if (index >= 0 && index < params.length) {
				final sun.reflect.generics.tree.ClassTypeSignature paramSignature = (ClassTypeSignature) params[index]
						.getBounds()[0];

				String paraClassName = "";

				for (int i = 0; i < paramSignature.getPath().size(); i++) {
					paraClassName += "."
							+ paramSignature
									.getPath().get(i).getName();
				}

				// Class.forName resolves the name with this class's loader, and any failure is
				// rethrown unchecked by the catch below.
				return Class.forName(paraClassName.substring(1));
			} else {
				return null;
			}
		} catch (final Exception ex) {

			throw Misc.makeRuntimeException(ex);

		}
	}

	/**
	 * Same lookup as the index form, but the type parameter is picked by its declared name, such
	 * as "T". An unknown name throws InvalidParameterException, which then passes through
	 * Misc.makeRuntimeException.
	 */
	@Deprecated
	public static Class getGenericTypeClass(final Class clazz,
			final String name) {

		try {
			final sun.reflect.generics.repository.ClassRepository classRepository = (ClassRepository) invokePrivateMethod(
					clazz, "getGenericInfo");
			final sun.reflect.generics.tree.ClassSignature signature = (ClassSignature) getPrivateField(
					classRepository, "tree");
			for (final sun.reflect.generics.tree.FormalTypeParameter param : signature
					.getFormalTypeParameters()) {

				if (param.getName().equals(name)) {
					final sun.reflect.generics.tree.ClassTypeSignature paramSignature = (ClassTypeSignature) param
							.getBounds()[0];

					String paraClassName = "";

					for (int i = 0; i < paramSignature.getPath().size(); i++) {
						paraClassName += "."
								+ paramSignature
										.getPath().get(i).getName();
					}
					return Class.forName(paraClassName.substring(1));
				}
			}
			throw new InvalidParameterException("name");
		} catch (final Exception ex) {

			throw Misc.makeRuntimeException(ex);

		}
	}

	// index is 1-based
	public static Class getGenericTypeSuperClass(final Class clazz,
			final int index) {

		// Climbs to the first ancestor whose generic superclass is parameterized and reads the
		// index-th type argument. Example: for class Repo extends Base<User, Long>, index 2 gives
		// Long.class. If that argument is still a type variable (class Mid<T> extends Base<T,
		// Long>), or any other non-Class form, it throws; index 0 or an index beyond the argument
		// count throws ArrayIndexOutOfBoundsException. Returns null when no superclass is
		// parameterized.
		if (clazz.getGenericSuperclass() instanceof ParameterizedType) {
			final ParameterizedType parameterizedType = (ParameterizedType) clazz
					.getGenericSuperclass();
			if (parameterizedType.getActualTypeArguments()[index - 1] instanceof Class) {
				return (Class) parameterizedType.getActualTypeArguments()[index - 1];
			}
			if (parameterizedType.getActualTypeArguments()[index - 1] instanceof TypeVariableImpl) {
				TypeVariableImpl typeVariable = (TypeVariableImpl) parameterizedType.getActualTypeArguments()[index - 1];

				throw new RuntimeException(String.format(
						"Unable to resolve generic parameter %s of %s",
						typeVariable.getName(), clazz.getCanonicalName()));
			}
			throw new RuntimeException(String.format(
					"Unable to resolve generic parameter %d of %s", index,
					clazz.getCanonicalName()));
		}

		if (clazz.getSuperclass() == null) {
			return null;
		}
		return getGenericTypeSuperClass(clazz.getSuperclass(), index);
	}

	/**
	 * Takes the URLs of the context class loader when it is a URLClassLoader. When the context
	 * loader is a ContextFinder, it uses the system class loader's URLs instead, if that loader is
	 * a URLClassLoader. Any other case throws, and each URL is kept when filter is null or
	 * analyseJARorPath accepts it.
	 */
	public static List<URL> getURLOfClassPath(IClassesFilter filter) {
		try {
			final ClassLoader sysClassLoader = Thread.currentThread()
					.getContextClassLoader();

			URL[] urls = null;

			if (sysClassLoader instanceof URLClassLoader) {
				urls = ((URLClassLoader) sysClassLoader).getURLs();
			}
			
			if (sysClassLoader instanceof ContextFinder) {
				if (ClassLoader.getSystemClassLoader() instanceof URLClassLoader) {				
					urls = ((URLClassLoader)ClassLoader.getSystemClassLoader()).getURLs();					
				}
				
			}

			if (urls == null) {
				throw new RuntimeException(
						"Unable to access URL's of the class loader");
			}

			List<URL> urlList = new Vector<URL>(10, 10);

			for (int i = 0; i < urls.length; i++) {
				if (filter == null || filter.analyseJARorPath(urls[i])) {
					urlList.add(urls[i]);
				}
			}

			return urlList;
		} catch (final Exception e) {
			throw Misc.makeRuntimeException(e);
		}
	}

	/**
	 * Expands each accepted classpath URL into fully qualified class names. The same filter
	 * screens URLs first, then each class name.
	 */
	public static List<String> getClassesInClassPath(IClassesFilter filter) {
		try {
			final List<URL> urlList = getURLOfClassPath(filter);

			final List<String> classes = new Vector<String>(10, 10);

			final Iterator<URL> it = urlList.iterator();
			while (it.hasNext()) {
				classes.addAll(getClassesFromURL(it.next(), filter));
			}

			return classes;
		} catch (final Exception e) {

			throw Misc.makeRuntimeException(e);

		}

	}

	/**
	 * A file: URL is opened as a File: a directory is scanned recursively, and any other file goes
	 * to the jar reader, which only reads names ending in .jar, so a .zip yields an empty list.
	 * Other protocols are streamed as jar archives.
	 */
	public static List<String> getClassesFromURL(URL url, IClassesFilter filter) {
		if (url.getProtocol().equals("file")) {
			try {

				final File classpathElement = new File(url.toURI());

				return classpathElement.isDirectory() ? getClassesFromDir(
						classpathElement, filter) : getClassesFromJar(
						classpathElement, filter);
			} catch (final Exception e) {
				throw Misc.makeRuntimeException(e);
			}
		} else {
			return getClassesFromJar(url, filter);
		}

	}

	/**
	 * Streams the archive and turns each .class entry path into a class name: for
	 * "org/x/Foo.class", '/' becomes '.' and the last 6 characters (".class") are cut, giving
	 * "org.x.Foo". On a read error the trace is printed and the names gathered so far are
	 * returned.
	 */
	private static List<String> getClassesFromJar(URL jarUrl,
			IClassesFilter filter) {
		List<String> files = new Vector<String>(10, 10);

		// the stream is closed on an error too
		try (final JarInputStream jarin = new JarInputStream(
				jarUrl.openStream())) {
			JarEntry jarEntry = jarin.getNextJarEntry();

			while (jarEntry != null) {
				if (jarEntry.getName().endsWith(".class")) {
					String className = jarEntry.getName().replace("/", ".")
							.substring(0, jarEntry.getName().length() - 6);

					if (filter == null || filter.analyseClass(className)) {
						files.add(className);
					}

				}
				jarEntry = jarin.getNextJarEntry();
			}
			jarin.close();

			return files;
		} catch (final IOException e) {

			e.printStackTrace();
		}
		return files;

	}

	/**
	 * Applies the same name conversion to the entries of a file whose name ends in .jar. Any other
	 * file name yields an empty list, and on an I/O error the partial list is returned after the
	 * trace is printed.
	 */
	private static List<String> getClassesFromJar(File jarFile,
			IClassesFilter filter) {
		List<String> files = new Vector<String>(10, 10);
		try {
			// opens the jar and gets all files in the jar
			if (jarFile.getName().endsWith(".jar")) {
				JarFile jar = new JarFile(jarFile);
				Enumeration<JarEntry> fileNames = jar.entries();
				JarEntry entry = null;
				while (fileNames.hasMoreElements()) {
					entry = fileNames.nextElement();
					if (entry.getName().endsWith(".class")) {
						String className = entry.getName().replace("/", ".")
								.substring(0, entry.getName().length() - 6);

						if (filter == null || filter.analyseClass(className)) {
							files.add(className);
						}
					}

				}
				jar.close();
			}
			return files;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return files;
	}

	/**
	 * The top level of a directory classpath entry carries no package prefix.
	 */
	private static List<String> getClassesFromDir(File classpathElement,
			IClassesFilter filter) {
		return getClassesFromDir(classpathElement,
				null, filter);

	}

	/**
	 * Lists the .class files in this directory, prefixing each name with the dotted package path,
	 * then recurses into each subdirectory with the prefix extended by its name. Example: starting
	 * from the root, a/b/C.class is reached with prefix "a.b" and becomes "a.b.C".
	 */
	private static List<String> getClassesFromDir(File classpathElement,
			String prefix, IClassesFilter filter) {
		final List<String> allEntries = new Vector<String>();

		final List<String> classEntries = Arrays.asList(classpathElement
				.list(new CLASSFilter()));
		if (prefix != null) {

			for (int i = 0, c = classEntries.size(); i < c; i++) {
				String className = prefix + "."
						+ classEntries.get(i).substring(0,
								classEntries.get(i).length() - 6);

				if (filter == null || filter.analyseClass(className)) {
					allEntries.add(className);
				}
			}
		} else {

			for (int i = 0, c = classEntries.size(); i < c; i++) {
				String className = classEntries.get(i).substring(0,
						classEntries.get(i).length() - 6);

				if (filter == null || filter.analyseClass(className)) {
					allEntries.add(className);
				}

			}
		}
		final List<File> allSubdirectories = Arrays.asList(classpathElement
				.listFiles(new DirectoryFilter()));

		for (int i = 0, c = allSubdirectories.size(); i < c; i++) {
			allEntries.addAll(getClassesFromDir(allSubdirectories.get(i),
					((prefix == null) ? "" : prefix + ".")
							+ allSubdirectories.get(i).getName(), filter));
		}

		return allEntries;

	}

	/**
	 * Accepts only directories, so the recursion follows subfolders and leaves files to the class
	 * filter.
	 */
	static class DirectoryFilter implements FileFilter {

		@Override
		public boolean accept(File dir) {
			return dir.isDirectory();
		}
	}

	/**
	 * Selects entries by their .class suffix, which the callers then strip as its 6 characters.
	 */
	static class CLASSFilter implements FilenameFilter {

		@Override
		public boolean accept(File dir, String name) {
			return name.endsWith(".class");
		}
	}

	// Reads the loaders of the context class loader's internal URLClassPath.
	public static URL[][] getURLOfClassLoader() {
		// Reads the private ucp field of the context loader and its loaders list. Each JarLoader
		// yields {base URL, URL of the jar's file path}, skipping archives whose path ends in
		// src.zip, and each FileLoader yields {base, base}. Loaders are matched by canonical class
		// name, so other loader kinds are ignored, and catching Throwable turns any failure into
		// the unchecked wrapper.
		final ArrayList<URL[]> urls = new ArrayList<URL[]>();
		try {
			final Object ucp = getPrivateField(Thread.currentThread()
					.getContextClassLoader(), "ucp", Object.class);
			final ArrayList loaders = getPrivateField(ucp, "loaders",
					ArrayList.class);
			for (final Object loader : loaders) {
				if (loader.getClass().getCanonicalName()
						.equals("sun.misc.URLClassPath.JarLoader")) {
					final URL base = getPrivateField(loader, "base", URL.class);
					final JarFile jar = getPrivateField(loader, "jar",
							JarFile.class);
					final String name = getPrivateField(jar, "name",
							String.class);
					if (!name.endsWith("src.zip")) {
						urls.add(new URL[] { base, new File(name).toURI().toURL() });
					}
				}
				if (loader.getClass().getCanonicalName()
						.equals("sun.misc.URLClassPath.FileLoader")) {
					final URL base = getPrivateField(loader, "base", URL.class);
					urls.add(new URL[] { base, base });
				}
			}
		} catch (final Throwable e) {
			throw Misc.makeRuntimeException(e);
		}

		return urls.toArray(new URL[][] {});
	}

	/**
	 * Lists the .class resources under the reference class's package folder, recursing into
	 * subpackages within the bundle's own content. It loads each one with the reference class's
	 * loader, after removing ".class" and turning '/' into '.', and keeps the subtypes.
	 */
	public static List<Class> getClassesAssignableFrom(final Class reference,
			final String pluginID) {

		final String resourceClassPath = "/"
				+ reference.getPackage().getName().replace(".", "/");
		final BundleWiring wiring = Platform.getBundle(pluginID).adapt(
				BundleWiring.class);
		final Collection<String> allResourcePathClassName = wiring
				.listResources(resourceClassPath, "*.class", BundleWiring.LISTRESOURCES_LOCAL | BundleWiring.LISTRESOURCES_RECURSE);

		final List<Class> list = new ArrayList<Class>();

		for (final String resource : allResourcePathClassName) {

			try {
				final Class clazz = reference.getClassLoader().loadClass(
						resource.replace(".class", "").replace("/", "."));

				// isAssignableFrom also matches interfaces and abstract classes, so those are
				// returned too; only the reference class itself is excluded.
				if (reference.isAssignableFrom(clazz)
						&& !clazz.equals(reference)) {
					list.add(clazz);
				}

			} catch (final Exception e) {
				// A resource that fails to load is printed and skipped, so the scan goes on.
				e.printStackTrace();
			}
		}
		return list;

	}
}
