/*
 * Runs the library's helpers in turn, as an application would. It reads a setting from a classpath
 * properties file and wraps one page of query rows in a Pagination, printed with its pager. The
 * same setting is then hashed and put, with the page count, into a Model printed as JSON.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.sybero.webwind.helper.ConfigurationHelper;
import org.sybero.webwind.lang.Md5;
import org.sybero.webwind.lang.Model;
import org.sybero.webwind.lang.Pagination;

/**
 * Calls webwind as a web application's code would. From the project's root, after the build:
 * java -cp "example:target/*:target/dependency/*" example/Example.java
 */
public class Example {

	public static void main(String[] args) {
		ConfigurationHelper config = new ConfigurationHelper("/example.properties");
		String site = config.getValue("site.name", "unknown");
		System.out.println("site.name=" + site);

		// Page 3 of 95 rows at 10 a page: the rows the query gave for that page.
		List<String> rows = new ArrayList<String>();
		for (int i = 21; i <= 30; i++) {
			rows.add("row " + i);
		}
		// 95 rows at 10 a page round up to 10 pages, and page 3 holds rows 21 to 30.
		Pagination<String> page = new Pagination<String>(95, 10, 3, rows);
		System.out.println(page + " pager=" + Arrays.toString(page.getPager(5)));

		System.out.println("md5=" + Md5.md5(site, "UTF-8"));

		Model model = Model.me();
		model.set("site", site);
		model.set("pages", page.getPageCount());
		System.out.println(model.json("{", "}"));
	}
}
