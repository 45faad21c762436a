/*
 * Checks that WebApp finds the folders of a web application from where its own classes lie. It
 * copies the compiled classes into a temporary WEB-INF/classes and loads them from there in a
 * separate class loader. Run straight from the test class path, there is no WEB-INF and the
 * lookups give null.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.LoggerFactory;

public class WebAppTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The method is looked up by each argument's exact runtime class, so only a parameter declared
	 * with that same class matches. The null receiver suits static methods.
	 */
	private static Object call(Class<?> webApp, String name, Object... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			types[i] = args[i].getClass();
		}
		Method m = webApp.getMethod(name, types);
		return m.invoke(null, args);
	}

	@Test
	public void findsTheFoldersOfTheWebApplicationItSitsIn() throws Exception {
		// The space in the folder name fails the checks if paths come back URL-encoded.
		File app = tmp.newFolder("web app");
		File classes = new File(app, "WEB-INF/classes");
		// Only WEB-INF is made, because copying the root of the class tree makes the classes
		// folder itself.
		classes.getParentFile().mkdirs();
		new File(app, "css/flexigrid/images").mkdirs();
		new File(app, "css/flexigrid/images/load.gif").createNewFile();
		copyTree(Paths.get(WebApp.class.getProtectionDomain().getCodeSource().getLocation().toURI()), classes.toPath());

		URL slf4j = LoggerFactory.class.getProtectionDomain().getCodeSource().getLocation();
		// The null parent keeps the loader from reaching the test's class path, so WebApp is
		// loaded from the copy. slf4j's jar goes alongside for the copied classes.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL(), slf4j }, null)) {
			Class<?> webApp = loader.loadClass(WebApp.class.getName());
			assertEquals(new File(app, "WEB-INF").getPath(), call(webApp, "getWebInfDir"));
			assertEquals(app.getPath(), call(webApp, "getWebRootDir"));
			assertEquals(classes.getPath(), call(webApp, "getWebRootClassPathDir"));
			// getWebFileDir gives the folder under the web root that holds the named file.
			assertEquals(new File(app, "css/flexigrid/images").getPath(),
					call(webApp, "getWebFileDir", "/css/flexigrid/images/load.gif"));
		}
	}

	@Test
	public void outsideAWebApplicationThereIsNoWebInf() {
		assertNull(WebApp.getWebInfDir());
		assertNull(WebApp.getWebFileDir("/css"));
	}

	private static void copyTree(Path from, Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			// Files.walk gives each folder before its contents, so every folder is copied, empty,
			// before its files.
			for (Path p : (Iterable<Path>) paths::iterator) {
				// The relative path joins the target as text. The root's own empty path resolves
				// to the target folder itself.
				Files.copy(p, to.resolve(from.relativize(p).toString()));
			}
		}
	}
}
