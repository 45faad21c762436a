/*
 * Opens a classpath resource through a given class loader. A loader's null for a missing resource
 * becomes an IOException, so callers get either a stream or an exception.
 */
package org.sybero.webwind.helper;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于载入类路径上的资源
 *
 */
public class ResourcesHelper {

	/**
	 * The stream of resource from loader. A resource the loader does not have throws
	 * IOException, never gives null.
	 */
	public static InputStream getResourceAsStream(ClassLoader loader, String resource) throws IOException {
		InputStream in = loader.getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("Could not find resource " + resource);
		}
		return in;
	}
}
