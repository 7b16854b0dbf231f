/*
 * Resolves a dotted path of fields, getters, indexed arrays and script expressions against a root
 * object, and lets callers walk its items, read them and write them back by reflection. The
 * constructor builds one JavaAccessor per item, each resolved against the runtime class of the
 * previous item's value. It caches each value, or the exception raised while reading it, in the
 * values array. A cursor, current, picks the item that getName, getType, getValue, setValue and
 * the other queries act on, and it starts on the last item. After a write the whole value chain is
 * reloaded from the root, while the accessors built by the constructor are kept.
 */
package org.d2002.util.misc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.script.Bindings;
import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.ScriptEngineManager;
import javax.script.SimpleBindings;

public class JavaNavigator {

	/**
	 * Item name standing for the object itself; a null or empty path is treated as this single
	 * item.
	 */
	private static final String THIS = "this";

	private Object declaringObject;
	
	private JavaAccessor[] accessors;

	private int current;

	/**
	 * values[i] caches what accessors[i] read: a value, an exception, or null when the value was
	 * null or an earlier item broke the chain.
	 */
	private ObjectValue[] values;

	public JavaNavigator(Object declaringObject, String path) throws IllegalArgumentException, IllegalAccessException {
		super();
		try {
			this.declaringObject = declaringObject;
			if ((path == null) || (path.length() == 0))
				path = THIS;
			// Splits on '.', so "owner.items[2]" gives the items owner and items[2].
			String[] names = Misc.split(path, '.', '"');
			this.accessors = new JavaAccessor[names.length];

			this.values = new ObjectValue[this.accessors.length];
			// Each later accessor is resolved against the value read by the previous one. Every
			// item but the last must therefore hold a non-null value that reads without an
			// exception, or construction fails. For owner.name on o, accessors[1] looks up name on
			// the runtime class of o.owner.
			this.accessors[0] = new JavaAccessor(declaringObject, names[0]);
			this.values[0] = this.accessors[0].getValue(declaringObject);
			for (int i = 1; i < this.accessors.length; i++) {
				if ((this.values[i - 1] == null) || (this.values[i - 1].value == null))
					throw new IllegalArgumentException("Invalid path parameter, item: " + names[i - 1] + " not assigned");
				if (this.values[i - 1].exception != null)
					throw new IllegalArgumentException("Invalid path parameter, item: " + names[i - 1] + " not accessible", this.values[i - 1].exception);
				this.accessors[i] = new JavaAccessor(this.values[i - 1].value, names[i]);
				this.values[i] = this.accessors[i].getValue(this.values[i - 1].value);
			}
			last();
		} catch (RuntimeException re) {
			throw re;
		}
	}

	public void first() {
		this.current = 0;
	}

	public boolean isFirst() {
		if (this.current == 0) {
			return true;
		}
		return false;
	}

	public void last() {
		this.current = this.accessors.length - 1;
	}

	public boolean isLast() {
		if (this.current == this.accessors.length - 1) {
			return true;
		}
		return false;
	}

	public void next() {
		if (this.current == this.accessors.length - 1)
			throw new RuntimeException("EOF");
		this.current++;
	}

	public void previous() {
		if (this.current == 0)
			throw new RuntimeException("EOF");
		this.current--;
	}

	public String getName() {
		return this.accessors[this.current].name;
	}
	
	/**
	 * Joins the stored names of items 0 to current, so the path stops at the cursor; array indexes
	 * do not appear in it.
	 */
	public String getPath() {
		String path = this.accessors[0].name;
		for (int i = 1; i <= this.current; i++) {
			path += "." + this.accessors[i].name;
		}
		return path;
	}
	
	/**
	 * True when the item has an object to be read from: the root for item 0, otherwise a non-null
	 * value of the previous item.
	 */
	public boolean isAccessible() {
		if (this.getDeclaringObject() != null) {
			return true;
		}
		return false;		
	}
	
	/**
	 * Items with neither a field nor a setter cannot be written: this, script items, and getters
	 * with no matching setter.
	 */
	public boolean isReadOnly() {
		if ((this.accessors[this.current].field == null) && (this.accessors[this.current].set == null)) {
			return true;
		}
		return false;
	}

	public Class getDeclaringType() {
		return this.accessors[this.current].declaringType;
	}
	
	public Class getType() {
		return this.accessors[this.current].getType();
	}

	/**
	 * For item 0 this is the root; otherwise it is the cached value of the previous item, which is
	 * null once the chain is broken.
	 */
	public Object getDeclaringObject() {
		if (this.current == 0) {
			return this.declaringObject;
		}
		if (this.values[this.current - 1] == null) {
			return null;
		}
		return this.values[this.current - 1].value;
	}

	public <T extends Annotation> T getAnnotation(Class<T> clazz) {
		return this.accessors[this.current].getAnnotation(clazz);
	}
	
	/**
	 * Rethrows the exception captured when the item was read. A null entry in values yields null,
	 * whether the value itself was null or the chain stopped earlier.
	 */
	public Object getValue() throws Exception {
		if (this.getDeclaringObject() == null) {
			throw new IllegalArgumentException("Not Accessible (Declaring object not assigned)");
		}
		if (this.values[this.current] == null) {
			return null;
		}
		if (this.values[this.current].exception != null) {
			throw this.values[this.current].exception;
		}
		return this.values[this.current].value;
	}
	
	public Object getValue(Object valueInCaseOfException) {
		if (this.getDeclaringObject() == null) {
			return valueInCaseOfException;
		}
		if (this.values[this.current] == null) {
			return null;
		}
		if (this.values[this.current].exception != null) {
			return valueInCaseOfException;
		}
		return this.values[this.current].value;
	}
	
	public Exception getException() {
		if (this.getDeclaringObject() == null) {
			return new IllegalArgumentException("Not Accessible (Declaring object not assigned)");
		}
		if (this.values[this.current] == null) {
			return null;
		}
		if (this.values[this.current].exception != null) {
			return this.values[this.current].exception;
		}
		return null;
	}
	
	/**
	 * Writes through the accessor into the declaring object, then reloads every cached value from
	 * the root. The reload also runs when the write fails, so later reads reflect whatever state
	 * the object was left in.
	 */
	public void setValue(Object value) throws Exception {
		if (this.getDeclaringObject() == null) {
			throw new IllegalArgumentException("Not Accessible (Declaring object not assigned)");
		}
		if (this.isReadOnly()) {
			throw new IllegalAccessException("Not Accessible (Read Only)");
		}
		try {
			if (this.current > 0) {
				this.accessors[this.current].setValue(this.values[this.current - 1].value, value);
			} else {
				this.accessors[0].setValue(this.declaringObject, value);
			}
			reloadJavaValues();
		} catch (Exception e) {
			reloadJavaValues();
			throw e;
		}
	}
		
	/**
	 * Re-reads each item from the root with the existing accessors. If a declaring object now has
	 * an incompatible class, that accessor captures an IllegalArgumentException instead of a
	 * value.
	 */
	public void reloadJavaValues() {
		this.values = new ObjectValue[this.accessors.length];
		this.values[0] = this.accessors[0].getValue(this.declaringObject);
		for (int i = 1; i < this.values.length; i++) {
			// stop once the chain is broken by an unassigned item
			if ((this.values[i - 1] == null) || (this.values[i - 1].value == null)) {
				return;
			}
			this.values[i] = this.accessors[i].getValue(this.values[i - 1].value);
		}
	}

	/**
	 * Reads and writes one path item, optionally followed by an [n] array index. The item is a
	 * field, a no-argument method with an optional matching setter, a script expression, or the
	 * object itself.
	 */
	private class JavaAccessor {
	
		private String name;
		private Class declaringType;
		private Class type;
		private Field field = null;
		/**
		 * Optional on<Name>Change method that takes the field type; it is looked up only for field
		 * items and is called after each write.
		 */
		private Method notifyChange = null;
		private Method set = null;
		private Method get = null;
		private Integer arrayIndex;
	
		public JavaAccessor(Object declaringObject, String name) throws IllegalArgumentException, IllegalAccessException {
			
			if (declaringObject == null) {
				throw new IllegalArgumentException("Invalid paramteter declaringObject");
			} else if (name == null) {
				throw new IllegalArgumentException("Invalid paramteter name: " + "null");
			}
	
			this.declaringType = declaringObject.getClass();
			
			this.arrayIndex = null;			
			// A trailing index is cut off first: items[3] leaves arrayIndex 3 and name items. A
			// non-numeric index makes the Integer constructor throw NumberFormatException.
			if (name.endsWith("]")) {
				String indexString = name.substring(name.lastIndexOf("[") + 1);
				indexString = indexString.substring(0,indexString.length() - 1);
				this.arrayIndex = new Integer(indexString);
				name = name.substring(0, name.lastIndexOf("["));
			}
			if ((name == null) || (name.length() == 0) || name.equals(THIS)) {
				this.type = declaringObject.getClass();
				name = THIS;
			} else if (name.endsWith("()")) {
				name = name.substring(0, name.length() - 2);
				
				this.get = Classes.getDeclaredMethod(this.declaringType, name, new Class[0]);
				if (this.get == null) {
					throw new IllegalArgumentException(String.format("Invalid paramteter name: %s for class %s", name, this.declaringType));
				}
				this.get.setAccessible(true);
				this.type = this.get.getReturnType();
				
				// Derives the setter name from the getter name, so getCount or isCount becomes
				// setCount. The setter is looked up with the getter's return type as its
				// parameter.
				if (name.startsWith("is")) {
					name = "set" + name.substring(2);
				}
				if (name.startsWith("Is")) {
					name = "Set" + name.substring(2);
				}
				if (name.startsWith("get")) {
					name = "set" + name.substring(3);
				}
				if (name.startsWith("Get")) {
					name = "Set" + name.substring(3);
				}
				
				this.set = Classes.getDeclaredMethod(this.declaringType, name, new Class[] { this.type });
				if (this.set != null) {
					this.set.setAccessible(true);
				}
			} else if (name.endsWith(")")) {
				Object object = navigateNoException(declaringObject, name);
				if (object == null) {
					throw new IllegalArgumentException("Invalid paramteter name: " + name);
				}				
				this.type = object.getClass();				
			} else {				
				this.field = Classes.getDeclaredField(this.declaringType, name);
				if (this.field == null) {
					throw new IllegalArgumentException("Invalid paramteter name: " + name);
				}
				this.field.setAccessible(true);
				this.type = this.field.getType();

				// Capitalises the field name to build the callback name, so an int field count
				// gives onCountChange(int).
				String methodName = name.substring(0, 1).toUpperCase() + name.substring(1); 
				this.notifyChange = Classes.getDeclaredMethod(this.declaringType, "on" + methodName +"Change", new Class[] { this.type });
				if (this.notifyChange != null) {
					this.notifyChange.setAccessible(true);
				}
			}
			if (!this.type.isArray() && (this.arrayIndex != null)) {
				throw new IllegalArgumentException("Invalid paramteter name: " + name + " type is not representing an array class");
			}
			// For method items the stored name is the rewritten one, so getFoo() is kept as
			// setFoo.
			this.name = name;
		}
		
		/**
		 * Indexed items report the array's component type, for example int for items[3] on an
		 * int[] field.
		 */
		public Class getType() {
			if (this.type.isArray() && (this.arrayIndex != null)) {
				return this.type.getComponentType();
			}
			return this.type;
		}
		
		public <T extends Annotation> T getAnnotation(Class<T> clazz) {
			if (this.field != null) {
				return this.field.getAnnotation(clazz);
			} else if (this.get != null) {
				return this.get.getAnnotation(clazz);
			} else if (this.name.equals(THIS)) {
				return null;
			}
			return null;
		}
	
		public void notifyValueChange(Object declaringObject, Object value) throws Exception {
			if (declaringObject == null) {
				throw new IllegalArgumentException("Invalid paramteter declaringObject");
			}
			if (!this.declaringType.isAssignableFrom(declaringObject.getClass())) {
				throw new IllegalArgumentException("Invalid paramteter declaringObject");
			}
			
			if (this.notifyChange != null) {
				this.notifyChange.invoke(declaringObject, value);
			}
		}
	
		/**
		 * Failures are returned inside an ObjectValue instead of being thrown, and a null read
		 * gives null rather than an ObjectValue. An InvocationTargetException is unwrapped to its
		 * cause when the cause is an Exception, so callers see the getter's own error.
		 */
		public ObjectValue getValue(Object declaringObject) {
			try {
				if (declaringObject == null) {
					throw new IllegalArgumentException("Invalid paramteter declaringObject");
				}
				if (!this.declaringType.isAssignableFrom(declaringObject.getClass())) {
					throw new IllegalArgumentException("Invalid paramteter declaringObject");
				}

				Object value = null;
				if (this.field != null) {
					value = this.field.get(declaringObject);
				} else if (this.get != null) {
					value = this.get.invoke(declaringObject);
				} else if (this.name.equals(THIS)) {
					value = declaringObject;
				} else {
					value = navigate(declaringObject, this.name);
				}
				if (value == null) {
					return null;
				}
				// Indexed items yield the element; an out-of-range index throws inside Array.get
				// and is captured below.
				if (this.type.isArray() && (this.arrayIndex != null)) {
					return new ObjectValue(Array.get(value, this.arrayIndex), null);
				}
				return new ObjectValue(value, null);
	
			} catch (InvocationTargetException exITE) {
				if (exITE.getCause() == null)
					return new ObjectValue(null, exITE);
				if (Exception.class.isAssignableFrom(exITE.getCause().getClass()))
					return new ObjectValue(null, (Exception) exITE.getCause());
				return new ObjectValue(null, exITE);
			} catch (Exception e) {
				return new ObjectValue(null, e);
			}
		}

		/**
		 * Unlike getValue, errors are thrown here, with the same InvocationTargetException
		 * unwrapping.
		 */
		void setValue(Object declaringObject, Object value) throws Exception {
			try {
				if (declaringObject == null) {
					throw new IllegalArgumentException("Invalid paramteter declaringObject");
				}
				if (!this.declaringType.isAssignableFrom(declaringObject.getClass())) {
					throw new IllegalArgumentException("Invalid paramteter declaringObject get " + declaringObject.getClass().getCanonicalName() + " instead of " + this.declaringType.getCanonicalName());
				}
				
				// For an indexed item the array is fetched through the field, getter or script,
				// and the element is set in place without calling any setter.
				if (this.type.isArray() && (this.arrayIndex != null)) {
					if (this.field != null) {
						Object array = this.field.get(declaringObject);
						Array.set(array, this.arrayIndex, value);
					} else if (this.get != null) {
						Object array = this.get.invoke(declaringObject);
						Array.set(array, this.arrayIndex, value);
					} else if (this.name.equals(THIS)) {
						
					} else {
						Object array = navigate(declaringObject, this.name);
						Array.set(array, this.arrayIndex, value);
					}
				} else {				
					if (this.field != null) {
						this.field.set(declaringObject, value);
					} else if (this.set != null) {
						this.set.invoke(declaringObject, value);
					} else if (this.name.equals(THIS)) {
						
					} else {
						
					}
				}
				
				// Reads the value back, which is the element for an indexed item, and passes it or
				// null to the change callback.
				ObjectValue newValue = getValue(declaringObject);
				notifyValueChange(declaringObject, newValue == null ? null : newValue.value);
			} catch (InvocationTargetException exITE) {
				if (exITE.getCause() == null)
					throw exITE;
				if (Exception.class.isAssignableFrom(exITE.getCause().getClass()))
					throw (Exception) exITE.getCause();
				throw exITE;
			} catch (Exception e) {
				throw e;
			}
		}	
	}	

	
	/**
	 * A single JavaScript engine is shared by all instances and static calls, but each call
	 * compiles a fresh script.
	 */
	private static Compilable compiler = (Compilable) new ScriptEngineManager().getEngineByName("JavaScript");

	/**
	 * Any exception becomes null, so a null result cannot be told apart from a failure.
	 */
	public static Object navigateNoException(Object source, String path) {
		try {
			return navigate(source, path);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Evaluates source.<path> with the object bound as source; for example, the path size() runs
	 * source.size(). A null source gives null without running anything.
	 */
	public static Object navigate(Object source, String path) throws Exception {
		if (source == null) {
			return null;
		}
		Bindings bindings = new SimpleBindings();
		bindings.put("source", source);

		CompiledScript compiledScript = compiler.compile("source." + path);
		return compiledScript.eval(bindings);
	}

	/**
	 * Evaluates source.<path> = value and returns what the assignment expression yields.
	 */
	public static Object assign(Object source, String path, Object value) throws Exception {
		if (source == null) {
			return null;
		}
		Bindings bindings = new SimpleBindings();
		bindings.put("source", source);
		bindings.put("value", value);

		CompiledScript compiledScript = compiler.compile("source." + path + " = value");
		return compiledScript.eval(bindings);
	}

	
}
