/*
 * Stand-in for the billing SDK's model registry (outside code that ships as a jar with the game).
 * Model classes extend ElementClass and are registered under the tag name that starts them.
 */
package cn.telvebex.sdk.model;

import java.util.HashMap;
import java.util.Map;

public abstract class ElementClass {
	private static final Map<String, ClassDescriptor> byTag = new HashMap<String, ClassDescriptor>();
	private static final Map<Class<?>, ClassDescriptor> byType =
			new HashMap<Class<?>, ClassDescriptor>();

	/**
	 * Registers a model class under a tag name (matched exactly, case included). The class needs
	 * a no-argument constructor; its fields are described by ClassDescriptor.
	 */
	public static synchronized ClassDescriptor register(String tagName,
			Class<? extends ElementClass> type) {
		ClassDescriptor cs = byType.get(type);
		if (cs == null) {
			cs = new ClassDescriptor(type);
			byType.put(type, cs);
		}
		byTag.put(tagName, cs);
		return cs;
	}

	/** The descriptor registered under this exact tag name, or null. */
	public static synchronized ClassDescriptor forName(String tagName) {
		return byTag.get(tagName);
	}

	/** The descriptor of a registered model class, or null. */
	public static synchronized ClassDescriptor findByType(Class type) {
		return byType.get(type);
	}
}
