/*
 * Checks that ConfigurationHelper reads settings from a properties resource or a given Properties
 * object. A name without a leading slash is still found through the context class loader. A
 * missing resource leaves an empty set, and getValue then returns its default.
 */
package org.sybero.webwind.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class ConfigurationHelperTest {

	@Test
	public void loadsSettingsFromTheClasspathOrProperties() {
		assertEquals("webwind", new ConfigurationHelper("/webwind-test.properties").getValue("name", null));
		Properties p = new Properties();
		p.setProperty("name", "given");
		assertEquals("given", new ConfigurationHelper(p).getValue("name", null));
	}

	@Test
	public void fallsBackToTheContextClassLoaderThenToAnEmptySet() {
		// Relative to the helper's package the class resource misses; the context loader finds it.
		assertEquals("webwind", new ConfigurationHelper("webwind-test.properties").getValue("name", null));
		ConfigurationHelper missing = new ConfigurationHelper("/no-such.properties");
		assertTrue(missing.getProperties().isEmpty());
		assertEquals("default", missing.getValue("name", "default"));
	}
}
