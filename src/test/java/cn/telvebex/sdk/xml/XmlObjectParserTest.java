/*
 * Pins down how XmlObjectParser maps XML onto ElementClass subclasses that are registered by tag
 * name. A registered root tag picks the class, and child elements named like fields fill those
 * fields from text or attributes, converted to the field's type. Registered nested tags become
 * objects of their own, and list fields collect their items. A tag the parser cannot place as a
 * root or list item raises XmlPullParserException.
 */
package cn.telvebex.sdk.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Xml;

import cn.telvebex.sdk.model.ElementClass;

import java.io.StringReader;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Robolectric supplies the Android pull parser that android.util.Xml returns.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlObjectParserTest {
    public static class Order extends ElementClass {
        String id, note;
        int qty;
        long time;
        boolean paid;
        double price;
        Address address;
        List<Item> items;
    }

    public static class Address extends ElementClass {
        String city;
    }

    public static class Item extends ElementClass {
        String code;
        int count;
    }

    public static class CodeList extends ElementClass {
        int count;
        List<Item> consumerCodeList, pkgChannelList;
    }

    /**
     * Registration is static and runs once before any test. Both code-list tags map to one class,
     * so the start tag decides which list field gets filled.
     */
    @BeforeClass
    public static void register() {
        ElementClass.register("order", Order.class);
        ElementClass.register("address", Address.class);
        ElementClass.register("item", Item.class);
        ElementClass.register("consumerCodeList", CodeList.class);
        ElementClass.register("pkgChannelList", CodeList.class);
    }

    /**
     * parseDocument returns the object built for the root tag, and each test casts it to the
     * expected class.
     */
    private static Object parse(String xml) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml));
        return new XmlObjectParser(p).parseDocument();
    }

    @Test
    public void bindsElementTextAndChildAttributesToTheEnclosingObject() throws Exception {
        // In the qty element the spaces are trimmed before the int is read. TIME binding to time
        // shows that attribute names are lowercased as well. paid and price cover boolean and
        // double.
        Order o = (Order) parse("<order id='root'><ID>A1</ID><qty> 3 </qty>"
                + "<detail TIME='123' paid='true' price='2.5'/>"
                + "<extra><note>deep</note></extra></order>");
        assertEquals("A1", o.id); // tag names are lowercased; the root's own attribute is not read
        assertEquals(3, o.qty);
        assertEquals(123L, o.time); // attributes of an unbound child tag land on the parent
        assertTrue(o.paid);
        assertEquals(2.5, o.price, 0);
        assertEquals("deep", o.note); // an unbound tag's children are read as fields
    }

    @Test
    public void nestedObjectIsParsedAndParsingContinuesAfterIt() throws Exception {
        // address is a registered tag, so it becomes an Address object. The note read after it
        // shows parsing resumes at the order level once address closes.
        Order o = (Order) parse(
                "<order><address><city>Beijing</city></address><note>after</note></order>");
        assertEquals("Beijing", o.address.city);
        assertEquals("after", o.note);
        // A list field with no element for it stays null rather than empty.
        assertNull(o.items);
    }

    @Test
    public void listItemsAreNamedByTheirOwnTagsAndBindTheirOwnAttributes() throws Exception {
        // Whitespace text between items is skipped. The first item takes count from an attribute,
        // the second from a child element.
        Order o = (Order) parse("<order><items> <item code='a' count='2'/>"
                + "<item code='b'><count>5</count></item> </items><note>after</note></order>");
        assertEquals(2, o.items.size());
        assertEquals("a", o.items.get(0).code);
        assertEquals(2, o.items.get(0).count);
        assertEquals("b", o.items.get(1).code);
        assertEquals(5, o.items.get(1).count);
        assertEquals("after", o.note);

        // An empty items element, and one holding only a newline, both yield an empty list, not
        // null.
        assertEquals(0, ((Order) parse("<order><items/></order>")).items.size());
        assertEquals(0, ((Order) parse("<order><items>\n</items></order>")).items.size());
    }

    @Test
    public void codeListsAreParsedFromTheirOwnStartTag() throws Exception {
        // Here the list element is the root itself. count comes from its own attribute, and the
        // items land in the field named after the start tag.
        CodeList c = (CodeList) parse(
                "<consumerCodeList count='2'><item code='a'/><item code='b'/></consumerCodeList>");
        assertEquals(2, c.count);
        assertEquals(2, c.consumerCodeList.size());
        assertEquals("b", c.consumerCodeList.get(1).code);

        c = (CodeList) parse("<pkgChannelList count='1'><item code='p'/></pkgChannelList>");
        assertEquals(1, c.count);
        assertEquals("p", c.pkgChannelList.get(0).code);
    }

    @Test
    public void unknownTopLevelTagOrListItemThrows() throws Exception {
        // An unregistered root and an unregistered list item must both be rejected, not silently
        // skipped.
        String[] docs = {
            "<bogus/>",
            "<order><items><bogus/></items></order>",
            "<order><items><Item/></items></order>", // item classes are matched case and all
        };
        // fail sits inside the try, but its AssertionError is not an XmlPullParserException, so it
        // escapes the catch and fails the test.
        for (String doc : docs) {
            try {
                parse(doc);
                fail("no exception for " + doc);
            } catch (XmlPullParserException expected) {
            }
        }
    }
}
