/*
 * Looks up JavaBean-style accessors for a field by name, and invokes methods or reads and writes
 * fields reflectively, passing reflection exceptions on to the caller.
 */
package org.sybero.webwind.lang;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * java reflect handler 
 * 
 * 
 */
public class Reflect {
	
	public static Method findGetterMethod(Class<?> klass,Field field) throws SecurityException,NoSuchMethodException {
		StringBuffer s = new StringBuffer();
		s.append("get");
		// The getter name is "get" plus the field name with its first letter upper-cased, so field
		// count gives getCount; getDeclaredMethod searches only the class itself, not its
		// superclasses, and the getter must take no parameters.
		s.append(Character.toUpperCase(field.getName().charAt(0)));
		s.append(field.getName().substring(1));
		return klass.getDeclaredMethod(s.toString());
	}
	
	public static Method findSetterMethod(Class<?> klass,Field field) throws SecurityException,NoSuchMethodException {
		StringBuffer s = new StringBuffer();
		s.append("set");
		s.append(Character.toUpperCase(field.getName().charAt(0)));
		s.append(field.getName().substring(1));
		// The setter must take exactly the field's declared type as its single parameter.
		return klass.getDeclaredMethod(s.toString(),field.getType());
	}
	
	public static Object invoke(Object owner, Method method, Object[] args) throws IllegalArgumentException,IllegalAccessException,InvocationTargetException {
		// A null owner or method returns null without invoking anything.
		if(owner==null) return null;
		if(method==null) return null;
		return method.invoke(owner, args);
	}
	
	public Object getFieldValue(Object owner, Field field) throws IllegalArgumentException,IllegalAccessException {
		return field.get(owner);
	}
	
	public void setFieldValue(Object owner, Field field, Object value) throws IllegalArgumentException,IllegalAccessException {
		field.set(owner, value);
	}
}
