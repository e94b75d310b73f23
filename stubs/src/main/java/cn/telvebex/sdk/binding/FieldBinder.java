/*
 * Stand-in for the billing SDK's field binding (outside code that ships as a jar with the game).
 * A binder sets one field of a model object by reflection.
 */
package cn.telvebex.sdk.binding;

import java.lang.reflect.Field;

public abstract class FieldBinder {
	protected final Field field;

	protected FieldBinder(Field field) {
		this.field = field;
		field.setAccessible(true);
	}

	protected void set(Object model, Object value) {
		try {
			field.set(model, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Cannot set " + field, e);
		}
	}
}
