/*
 * Stand-in for the billing SDK's field binding (outside code that ships as a jar with the game).
 * Binds a List or ArrayList field that holds model objects.
 */
package cn.telvebex.sdk.binding;

import java.lang.reflect.Field;
import java.util.ArrayList;

import cn.telvebex.sdk.model.ElementClass;

public class ListFieldBinder extends FieldBinder {
	public ListFieldBinder(Field field) {
		super(field);
	}

	public void setList(Object model, ArrayList<ElementClass> list) {
		set(model, list);
	}
}
