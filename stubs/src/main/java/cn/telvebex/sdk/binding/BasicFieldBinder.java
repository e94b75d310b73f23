/*
 * Stand-in for the billing SDK's field binding (outside code that ships as a jar with the game).
 * Binds a String, int, long, boolean, float or double field (or its boxed type) from text.
 */
package cn.telvebex.sdk.binding;

import java.io.IOException;
import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BasicFieldBinder extends FieldBinder {
	public BasicFieldBinder(Field field) {
		super(field);
	}

	/** True if the type is one this binder can convert text to. */
	public static boolean supports(Class<?> type) {
		return type == String.class || type == int.class || type == Integer.class
				|| type == long.class || type == Long.class || type == boolean.class
				|| type == Boolean.class || type == float.class || type == Float.class
				|| type == double.class || type == Double.class;
	}

	/** Converts the text to the field's type and sets it. Null text leaves the field alone. */
	public void setValue(Object model, String text) {
		if (text == null) {
			return;
		}
		Class<?> type = field.getType();
		String s = text.trim();
		Object value;
		if (type == String.class) {
			value = text;
		} else if (type == int.class || type == Integer.class) {
			value = Integer.valueOf(s);
		} else if (type == long.class || type == Long.class) {
			value = Long.valueOf(s);
		} else if (type == boolean.class || type == Boolean.class) {
			value = Boolean.valueOf(s);
		} else if (type == float.class || type == Float.class) {
			value = Float.valueOf(s);
		} else {
			value = Double.valueOf(s);
		}
		set(model, value);
	}

	/**
	 * Reads the text of the element whose start tag the parser is on and sets it. Leaves the
	 * parser on that element's end tag.
	 */
	public void parse(Object model, XmlPullParser parser)
			throws XmlPullParserException, IOException {
		setValue(model, parser.nextText());
	}
}
