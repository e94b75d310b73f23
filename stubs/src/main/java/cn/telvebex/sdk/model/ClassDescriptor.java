/*
 * Stand-in for the billing SDK's model description (outside code that ships as a jar with the
 * game). Describes a model class by its instance fields: a field whose type extends ElementClass
 * holds a nested object, a List or ArrayList field holds a list of models, and String, int, long,
 * boolean, float and double fields (or their boxed types) hold text values.
 */
package cn.telvebex.sdk.model;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.telvebex.sdk.binding.BasicFieldBinder;
import cn.telvebex.sdk.binding.FieldBinder;
import cn.telvebex.sdk.binding.ListFieldBinder;
import cn.telvebex.sdk.binding.ObjectFieldBinder;

public class ClassDescriptor {
	private final Constructor<? extends ElementClass> constructor;
	private final Map<String, FieldBinder> binders = new HashMap<String, FieldBinder>();

	public ClassDescriptor(Class<? extends ElementClass> type) {
		try {
			constructor = type.getDeclaredConstructor();
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(type + " has no no-argument constructor", e);
		}
		constructor.setAccessible(true);
		for (Class<?> c = type; c != ElementClass.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int mod = f.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
					continue;
				}
				String key = f.getName().toLowerCase(Locale.ROOT);
				if (!binders.containsKey(key)) { // a subclass field hides a superclass one
					binders.put(key, binderFor(f));
				}
			}
		}
	}

	private static FieldBinder binderFor(Field f) {
		Class<?> t = f.getType();
		if (ElementClass.class.isAssignableFrom(t)) {
			return new ObjectFieldBinder(f);
		} else if (t == List.class || t == ArrayList.class) {
			return new ListFieldBinder(f);
		} else if (BasicFieldBinder.supports(t)) {
			return new BasicFieldBinder(f);
		}
		throw new IllegalArgumentException("Unsupported field type: " + f);
	}

	public ElementClass newInstance() {
		try {
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass(), e);
		}
	}

	/** The binders of this class's fields, keyed by lowercase field name. */
	public Map<String, FieldBinder> getFieldBinders() {
		return binders;
	}
}
