package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ModelTest {

	@Test
	public void holdsValuesAndWritesJson() {
		Model m = Model.me();
		m.set("name", "web");
		m.set("count", 3);
		assertEquals("web", m.getStringValue("name", ""));
		assertEquals(Integer.valueOf(3), m.getIntegerValue("count", 0));
		assertTrue(m.exists("name"));
		String json = m.json("{", "}");
		assertTrue(json, json.equals("{\"name\":\"web\",\"count\":\"3\"}") || json.equals("{\"count\":\"3\",\"name\":\"web\"}"));
		assertTrue(m.keyList().containsAll(Arrays.asList("name", "count")));
		assertTrue(m.valueList().containsAll(Arrays.asList("web", 3)));
	}

	@Test
	public void nullValuesAndTypedDefaults() {
		Model m = Model.me();
		m.set("none", null);
		assertEquals("{\"none\":\"\"}", m.json("{", "}"));
		assertEquals("{}", Model.me().json("{", "}"));
		Model q = Model.me();
		q.set("q", "say \"hi\"\\\n");
		assertEquals("{\"q\":\"say \\\"hi\\\"\\\\\\u000a\"}", q.json("{", "}"));
		m.set("text", "abc");
		assertFalse(m.exists("none"));
		assertEquals("d", m.getStringValue("none", "d"));
		assertEquals(Double.valueOf(1.5), m.getDoubleValue("missing", 1.5));
		assertEquals(Long.valueOf(7), m.getLongValue("text", 7));
		assertEquals(Integer.valueOf(7), m.getIntegerValue("text", 7));
	}
}
