/*
 * Checks Os's system description and Windows test against the JVM's own properties, and that
 * Os.main prints the description.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class OsTest {

	@Test
	public void reportsAndPrintsTheOperatingSystem() {
		String name = System.getProperty("os.name");
		assertEquals(name + " ver " + System.getProperty("os.version"), Os.getOsInformation());
		assertEquals(name.toLowerCase().contains("windows"), Os.isMsWin());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to catch what main prints, and finally puts it back, so later
		// output still reaches the console even if main throws.
		System.setOut(new PrintStream(printed));
		try {
			Os.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Os=" + Os.getOsInformation()));
	}
}
