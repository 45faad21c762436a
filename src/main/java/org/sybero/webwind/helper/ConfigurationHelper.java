/*
 * Loads a properties resource from the classpath and answers string lookups from it. The file
 * constructor reads through load, which tries this class's resource lookup first and then the
 * thread context class loader. If both fail, the set is left empty, so getValue returns its
 * default.
 */
package org.sybero.webwind.helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于载入配置文件
 *
 */
public class ConfigurationHelper {
	private final Logger logger=LoggerFactory.getLogger(getClass());

	private Properties props = new Properties();

	public ConfigurationHelper(String file) {
		this.load(file);
	}

	public ConfigurationHelper(Properties p) {
		props = p;
		if (props == null)
			props = new Properties();
	}

	/**
	 * A missing resource yields a null stream, which props.load rejects by throwing, so control
	 * reaches the context-class-loader retry. Keys from an earlier load stay unless both attempts
	 * fail, which replaces props outright.
	 */
	public void load(String properties_file) {
		InputStream in = null;
		try {
			in = ConfigurationHelper.class
					.getResourceAsStream(properties_file);
			props.load(in);

			in.close();
			in = null;
		} catch (Exception e) {
			// 尝试使用当前的线程的classloader
			try {
				if (in != null) {
					in.close();
				}
				in = ResourcesHelper.getResourceAsStream(Thread
						.currentThread().getContextClassLoader(),
						properties_file);
				props.load(in);

				in.close();
				in = null;
			} catch (IOException e1) {
				logger.warn("Could not find config file ["
						+ properties_file + "] in the classpath");
				props = new Properties();
			}

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}

			if (props == null) {
				props = new Properties();
			}
		}
	}

	public String getValue(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}

	/**
	 * Returns the live object, so changes made through it show in getValue.
	 */
	public Properties getProperties() {
		return props;
	}

}
