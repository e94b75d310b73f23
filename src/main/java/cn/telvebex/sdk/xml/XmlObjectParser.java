/*
 * Builds a tree of ElementClass model objects from an XmlPullParser stream. parseDocument looks up
 * the descriptor for the root start tag and passes it to parseObjectBody, which walks the
 * element's children. Attributes and child tags are matched by lower-cased name against the
 * descriptor's field binders. The binder kind decides whether a value is set directly, parsed as
 * one nested object through parseChild, or collected as a list through parseObjectList and
 * parseListItems, whose entries go through parseNamedObject and parseObjectFields. Every routine
 * shares the one parser cursor and returns with it on the end tag of what it parsed, so the
 * caller's next() moves past that element.
 */
package cn.telvebex.sdk.xml;

import android.text.TextUtils;

import cn.telvebex.sdk.binding.BasicFieldBinder;
import cn.telvebex.sdk.binding.FieldBinder;
import cn.telvebex.sdk.binding.ListFieldBinder;
import cn.telvebex.sdk.binding.ObjectFieldBinder;
import cn.telvebex.sdk.model.ClassDescriptor;
import cn.telvebex.sdk.model.ElementClass;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlObjectParser {
    private static final String TAG = "XmlResourceParser";
    /**
     * Single cursor shared by every method; each step only moves it forward, so each method must
     * be entered while it sits on the start tag that method expects.
     */
    private XmlPullParser parser;

    public XmlObjectParser(XmlPullParser in) {
        this.parser = in;
    }

    /**
     * Scans events until END_DOCUMENT and parses each START_TAG seen at this level as a whole
     * object; the last result is returned, or null when the stream holds no start tag. Example:
     * for <order><items><item/></items></order>, order is looked up with ElementClass.forName,
     * parseObjectBody consumes through </order>, and the following next() reaches END_DOCUMENT.
     */
    public Object parseDocument() throws XmlPullParserException, IOException {
        Object top = null;
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                ClassDescriptor cs = ElementClass.forName(name);
                // An unregistered root name ends the whole parse with an exception instead of
                // skipping the element.
                if (cs == null) {
                    throw new XmlPullParserException("Unknown toplevel class '" + name + "'.");
                }
                top = parseObjectBody(cs);
            }

            // parseObjectBody returns with the cursor on the object's end tag, and other events
            // are not consumed at all, so without this next() the loop would see the same event
            // forever.
            parser.next();
        }

        return top;
    }

    /**
     * Objects found through an ObjectFieldBinder go through parseObjectBody, not
     * parseObjectFields, so the child's own start tag is stepped over before its fields are read.
     */
    private ElementClass parseChild(ClassDescriptor cs) throws XmlPullParserException,
            IOException {
        return parseObjectBody(cs);
    }

    /** Parse the body of an object */
    private ElementClass parseObjectBody(ClassDescriptor cs) throws XmlPullParserException,
            IOException {
        // The model exists before any field is read; binders fill it in place, and it is returned
        // as is if END_DOCUMENT comes before the matching end tag.
        ElementClass model = cs.newInstance();

        String endTag = "";
        // The end tag that closes this object is recognised by comparing against this name,
        // ignoring case.
        String objName = parser.getName(); // start tag = object name
        if (!TextUtils.isEmpty(objName)) {
            objName = objName.toLowerCase();
        }
        int stat;

        // consumerCodeList and pkgChannelList are parsed starting from their own start tag
        if ("consumercodelist".equalsIgnoreCase(objName)
                || "pkgchannellist".equalsIgnoreCase(objName)) {
            // Starting on the object's own start tag means that tag's attributes are applied to
            // the model and its own name is looked up among its binders; on the other path next()
            // moves past the tag, so attributes written on it are not read.
            stat = XmlPullParser.START_TAG;
        } else {
            stat = parser.next(); // move to first element inside start tag
        }
        done: while (stat != XmlPullParser.END_DOCUMENT) {

            switch (stat) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (!TextUtils.isEmpty(name)) {
                        name = name.toLowerCase();
                    }
                    // Each attribute whose lower-cased name has a binder is set from its string
                    // value; attributes with no binder are ignored.
                    if (parser.getAttributeCount() > 0) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attName = parser.getAttributeName(i);
                            if (!TextUtils.isEmpty(attName)) {
                                attName = attName.toLowerCase();
                            }
                            FieldBinder attr = cs.getFieldBinders().get(attName);
                            if (attr != null) {
                                BasicFieldBinder field = (BasicFieldBinder) attr;
                                field.setValue(model, parser.getAttributeValue(i));
                            }
                        }
                    }

                    // A tag with no binder, or with a binder of another kind, is passed over; its
                    // nested children still arrive as later events in this same loop, so their
                    // names are matched against this object's binders too.
                    FieldBinder field = cs.getFieldBinders().get(name);
                    if (field instanceof BasicFieldBinder) {
                        BasicFieldBinder basicfield = (BasicFieldBinder) field;
                        basicfield.parse(model, parser);
                    } else if (field instanceof ObjectFieldBinder) {
                        ObjectFieldBinder objfield = (ObjectFieldBinder) field;
                        Class ftype = objfield.getType();
                        ClassDescriptor childClass = ElementClass.findByType(ftype);
                        if (childClass != null) {
                            // The child returns on its own end tag, so the next() below moves on
                            // to the following sibling.
                            ElementClass xo = parseChild(childClass); // Recursion
                            objfield.setObject(model, xo);
                        } else {
                            SdkLog.i(TAG, "unknown " + objfield.getType());
                        }
                    } else if (field instanceof ListFieldBinder) {
                        ListFieldBinder listfield = (ListFieldBinder) field;
                        // The cursor is still on the list field's start tag, which parseListItems
                        // takes as the list's terminator.
                        ArrayList<ElementClass> li = parseObjectList();
                        listfield.setList(model, li);
                    }

                    break;
                case XmlPullParser.END_TAG: // This is where we come out of these
                    // while-switch loops!
                    endTag = parser.getName();
                    // An end tag with another name belongs to an inner element and is skipped;
                    // only the matching name, compared without case, ends the object.
                    if (!objName.equalsIgnoreCase(endTag))
                        break;

                    break done;
            }
            stat = parser.next();
        }

        return model;
    }

    /** Parse a list of objects. */
    private ArrayList<ElementClass> parseObjectList() throws XmlPullParserException, IOException {
        return parseListItems();
    }

    // Parse an object nested inside another object.
    private ElementClass parseNestedObject(ClassDescriptor cs) throws XmlPullParserException,
            IOException {
        return parseObjectFields(cs);
    }

    /**
     * Unlike parseObjectBody it starts on the current event, the object's own start tag, so that
     * tag's attributes are bound to the model and its own name is looked up among its binders
     * before the inner elements are read.
     */
    private ElementClass parseObjectFields(ClassDescriptor cs) throws XmlPullParserException,
            IOException {
        /**
         * This subroutine expects to encounter a start tag the name of which is
         * the tag of the object that encloses the fields we want to parse. Then
         * it just loops through all the inner elements, returning objects as
         * needed. It will be called by other routines which have encountered
         * the start tag enclosing the object's fields.
         */

        ElementClass model = cs.newInstance();
        String endTag = "";
        String objName = parser.getName(); // start tag = object name
        if (!TextUtils.isEmpty(objName)) {
            objName = objName.toLowerCase();
        }
        int stat = parser.getEventType();
        done: while (stat != XmlPullParser.END_DOCUMENT) {

            switch (stat) {

                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (!TextUtils.isEmpty(name)) {
                        name = name.toLowerCase();
                    }
                    if (parser.getAttributeCount() > 0) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attName = parser.getAttributeName(i);
                            if (!TextUtils.isEmpty(attName)) {
                                attName = attName.toLowerCase();
                            }
                            FieldBinder attr = cs.getFieldBinders().get(attName);
                            if (attr != null) {
                                BasicFieldBinder field = (BasicFieldBinder) attr;
                                field.setValue(model, parser.getAttributeValue(i)); // use attr's name
                            }
                        }
                    }

                    FieldBinder field = cs.getFieldBinders().get(name);
                    // A binder of none of the three known kinds is logged, and the cursor is
                    // advanced one extra event on top of the loop's own next().
                    if (field != null) {
                        if (field instanceof BasicFieldBinder) {
                            BasicFieldBinder basicfield = (BasicFieldBinder) field;
                            basicfield.parse(model, parser);
                        } else if (field instanceof ObjectFieldBinder) {
                            ObjectFieldBinder objfield = (ObjectFieldBinder) field;
                            Class ftype = objfield.getType();
                            ClassDescriptor childClass = ElementClass.findByType(ftype);
                            if (childClass != null) {
                                ElementClass xo = parseChild(childClass); // Recursion: parse the
                                // inner object!
                                objfield.setObject(model, xo);
                            } else {
                                SdkLog.i(TAG, "unknown " + objfield.getType());
                            }
                        } else if (field instanceof ListFieldBinder) {
                            ListFieldBinder listfield = (ListFieldBinder) field;
                            ArrayList<ElementClass> li = parseObjectList();
                            listfield.setList(model, li);
                        } else {
                            SdkLog.i(TAG, "Totally don't know what to do about this attribute");
                            parser.next();
                        }

                    }
                    break;
                case XmlPullParser.END_TAG: // This is where we come out of these
                    // while-switch loops!
                    endTag = parser.getName();
                    if (objName.equalsIgnoreCase(endTag)) {
                        break done;
                    }
                    break;
            }
            // advance to next field:

            stat = parser.next();
        }
        return model;
    }

    /**
     * Parse a list of items. A list terminates when the XML reader encouners an
     * end tag matching the start tag that caused us to come in here in the
     * first place.
     */
    private ArrayList<ElementClass> parseListItems() throws XmlPullParserException, IOException {
        // Collects one item per child start tag. Each item parser returns on that item's end tag,
        // so this loop sees only item start tags, item-level end tags and text, and it stops at
        // the end tag whose name matches the tag it started on, ignoring case. An empty list
        // element yields an empty ArrayList, not null.
        ArrayList<ElementClass> arr = new ArrayList<ElementClass>();
        String terminationTag = parser.getName();
        if (!TextUtils.isEmpty(terminationTag)) {
            terminationTag = terminationTag.toLowerCase();
        }

        // Steps off the list's own start tag so that tag is not itself taken as an item.
        int tp = parser.next();
        done: while (tp != XmlPullParser.END_DOCUMENT) {

            switch (tp) {
                case XmlPullParser.START_TAG:
                    arr.add(parseNamedObject());
                    break;

                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    if (terminationTag.equalsIgnoreCase(endTag))
                        break done; // we are out of here, termination item was
                    // found!
                    break;
            }
            tp = parser.next();
        }

        return arr;
    }

    /**
     * Parse a named object contained in a list as a single list element of the
     * list.
     */
    private ElementClass parseNamedObject() throws XmlPullParserException, IOException {
        ElementClass model = null; // result from recursive call == listelement

        String name = parser.getName();
        // Items are resolved by their own tag name, not by the list field's declared type, so one
        // list may hold any registered classes; an unknown name throws and aborts the parse.
        ClassDescriptor cs = ElementClass.forName(name);
        if (cs != null) {
            model = parseNestedObject(cs);
        } else {
            throw new XmlPullParserException("Don't know class '" + name + "'.");
        }
        return model;
    }
}
