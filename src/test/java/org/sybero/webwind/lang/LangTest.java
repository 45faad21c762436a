/*
 * Checks Lang's helpers for request text, dates, arrays and collections, mostly at their edges. It
 * covers which number and boolean forms are taken, what each default stands in for, and how bad
 * patterns, charsets and null inputs fall back.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LangTest {

	/**
	 * clear() zeroes every field, the current time's milliseconds too, before the date is set in
	 * the default time zone. The month is 1-based here and turned into Calendar's 0-based month.
	 */
	private static Date at(int year, int month, int day, int hour, int min, int sec, int millis) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, min, sec);
		c.set(Calendar.MILLISECOND, millis);
		return c.getTime();
	}

	@Test
	public void convertsRequestTextToNumbersAndBooleans() {
		assertEquals(12, Lang.string.asInt("12"));
		assertEquals(-3.5, Lang.string.asDouble("-3.50"), 0);
		assertEquals(7L, Lang.string.asLong("x", 7L));
		assertTrue(Lang.string.asBoolean("yes"));
		assertEquals(Integer.valueOf(4), Lang.string.toInteger("4", 0));
		assertTrue(Lang.string.isNumber("1.5"));
		assertTrue(Lang.string.isEmpty(" "));
	}

	@Test
	public void numberFormsAndTheirDefaults() {
		// A number is an optional minus, then digits with no leading zero except for "0" itself,
		// then an optional fraction with digits on both sides of the dot. Exponents, a plus sign,
		// spaces and null are refused.
		for (String ok : new String[] { "0", "-0", "-3.50", "120" }) {
			assertTrue(ok, Lang.string.isNumber(ok));
		}
		for (String bad : new String[] { "012", "1.", ".5", "+1", "1e3", "--1", " 1", "-", "", null }) {
			assertFalse(bad, Lang.string.isNumber(bad));
		}
		// asInt falls back to the default for a fraction, a leading space, or a value past the int
		// range: 99999999999 is above 2147483647.
		assertEquals(9, Lang.string.asInt("1.5", 9));
		assertEquals(9, Lang.string.asInt(" 12", 9));
		assertEquals(9, Lang.string.asInt("99999999999", 9));
		// asDouble does not take the exponent form either.
		assertEquals(2.0, Lang.string.asDouble("1e5", 2.0), 0);
	}

	@Test
	public void booleansMatchTrimmedListsInAnyCase() {
		// asBoolean trims and ignores case, and "F" counts as false. Empty or unknown text gives
		// the default, even a null one.
		assertTrue(Lang.string.asBoolean(" Yes ", false));
		assertFalse(Lang.string.asBoolean("F", true));
		assertTrue(Lang.string.asBoolean("", true));
		assertEquals(null, Lang.string.asBoolean("maybe", (Boolean) null));
	}

	@Test
	public void turnsColumnsIntoPropertiesAndBack() {
		assertEquals("userName", Lang.string.asBeanProperty("user_name"));
		assertEquals("user_name", Lang.string.asTableColumn("userName"));
		assertEquals("getName", Lang.string.asGetMethod("name"));
		assertEquals("setName", Lang.string.asSetMethod("name"));
	}

	@Test
	public void convertsBytesAndTextInACharsetOrThePlatformsOwn() {
		// Each of the two characters takes 3 bytes in UTF-8, so 6 bytes.
		byte[] utf8 = Lang.string.bytes("中文", "UTF-8");
		assertEquals(6, utf8.length);
		assertEquals("中文", Lang.string.convert(utf8, "UTF-8"));
		// An unknown charset falls back to the platform's own instead of throwing, both ways.
		assertEquals(new String(utf8), Lang.string.convert(utf8, "no-such-charset"));
		assertArrayEquals("abc".getBytes(), Lang.string.bytes("abc", "no-such-charset"));
		assertEquals("", Lang.string.convert(null, "UTF-8"));
	}

	@Test
	public void formatsAndParsesDatesAndTimes() {
		Date d = at(2012, 1, 2, 10, 11, 1, 0);
		assertEquals("2012-01-02", Lang.date.date_string(d));
		assertEquals("10:11:01", Lang.date.time_string(d));
		assertEquals("2012-01-02 10:11:01", Lang.date.date_time_string(d));
		assertEquals(d, Lang.date.parse("2012-01-02 10:11:01"));
		assertEquals(at(2012, 1, 2, 0, 0, 0, 0), Lang.date.parse_date("2012-01-02"));
		// 10 * 3600 + 11 * 60 + 1 = 36661.
		assertEquals(36661, Lang.date.time_to_seconds(Lang.date.time(10, 11, 1)));
		assertEquals(at(2012, 1, 2, 0, 0, 0, 0), Lang.date.date_start(at(2012, 1, 2, 10, 11, 1, 500)));
	}

	@Test
	public void badPatternsFallBackAndBadTextGivesNull() {
		Date d = at(2012, 1, 2, 10, 11, 1, 0);
		// "qqq" is no valid date pattern, so format uses the next pattern. A null fallback gives
		// the full date and time form.
		assertEquals("2012", Lang.date.format(d, "qqq", "yyyy"));
		assertEquals("2012-01-02 10:11:01", Lang.date.format(d, "qqq", null));
		assertEquals("", Lang.date.format(null, "yyyy"));
		// A null date gives the given text.
		assertEquals("-", Lang.date.date_string(null, "-"));
		assertNull(Lang.date.parse(" "));
		assertNull(Lang.date.parse("not a date"));
	}

	@Test
	public void convertsArraysOfRequestText() {
		// Text that is no number takes the given default. Without a default a null entry gives 0,
		// and a null array gives an empty one.
		assertArrayEquals(new int[] { 1, -1, 3 }, Lang.array.asIntArray(new String[] { "1", "x", "3" }, -1));
		assertArrayEquals(new double[] { 1.5, 0 }, Lang.array.asDoubleArray(new String[] { "1.5", null }), 0);
		assertEquals(0, Lang.array.asIntArray(null).length);
	}

	@Test
	public void findsAndAddsItemsOnceAndMakesCollections() {
		List<String> list = Lang.factory.list();
		String a = "a";
		// set adds an item only if it is not already there, so the second call changes nothing.
		Lang.list.set(list, a);
		Lang.list.set(list, a);
		assertEquals(1, list.size());
		assertTrue(Lang.list.exists(list, a));
		assertTrue(Lang.object.in("b", new Object[] { "a", "b" }));
		Map<String, Integer> map = Lang.factory.map();
		assertTrue(map.isEmpty());
	}

	@Test
	public void itemsGoBySameInstanceAndNullIsNeverIn() {
		List<String> list = Lang.factory.list();
		Lang.list.set(list, "a");
		String equal = new String("a");
		// Items are matched by being the same object, not by equals. An equal but distinct string
		// is therefore not found and gets added again.
		assertFalse(Lang.list.exists(list, equal));
		Lang.list.set(list, equal);
		assertEquals(2, list.size());
		// null is never counted as in, even in an array that holds null.
		assertFalse(Lang.object.in(null, new Object[] { null }));
	}
}
