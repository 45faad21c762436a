/*
 * Checks that Reflect finds a field's getter and setter, calls them, reads and writes the field
 * directly, and how missing getters and null owners are handled.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

public class ReflectTest {

	/**
	 * Only userName has accessors, so age serves the missing-getter case.
	 */
	public static class Bean {
		public String userName;
		public int age;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}

	@Test
	public void findsAccessorsCallsThemAndReachesFields() throws Exception {
		Bean bean = new Bean();
		Field field = Bean.class.getField("userName");
		Method setter = Reflect.findSetterMethod(Bean.class, field);
		// Arguments go as an array, and the getter call below passes null for none.
		Reflect.invoke(bean, setter, new Object[] { "ann" });
		assertEquals("ann", Reflect.invoke(bean, Reflect.findGetterMethod(Bean.class, field), null));
		Reflect reflect = new Reflect();
		reflect.setFieldValue(bean, field, "bob");
		assertEquals("bob", reflect.getFieldValue(bean, field));
	}

	@Test(expected = NoSuchMethodException.class)
	public void aMissingGetterThrows() throws Exception {
		// Bean has no getAge, so the lookup throws.
		Reflect.findGetterMethod(Bean.class, Bean.class.getField("age"));
	}

	@Test
	public void aNullOwnerGivesNull() throws Exception {
		Method getter = Bean.class.getMethod("getUserName");
		// A null owner gives null rather than an exception.
		assertNull(Reflect.invoke(null, getter, null));
	}
}
