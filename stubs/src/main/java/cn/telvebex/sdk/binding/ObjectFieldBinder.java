/*
 * Stand-in for the billing SDK's field binding (outside code that ships as a jar with the game).
 * Binds a field that holds one nested model object.
 */
package cn.telvebex.sdk.binding;

import java.lang.reflect.Field;

import cn.telvebex.sdk.model.ElementClass;

public class ObjectFieldBinder extends FieldBinder {
	public ObjectFieldBinder(Field field) {
		super(field);
	}

	/** The field's declared type, used to find the nested model's descriptor. */
	public Class getType() {
		return field.getType();
	}

	public void setObject(Object model, ElementClass value) {
		set(model, value);
	}
}
