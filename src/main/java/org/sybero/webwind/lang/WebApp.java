/*
 * Finds the web application's directories on disk from where the class loader sees this class's
 * package. The WEB-INF path is cut from the first resource URL that passes through a WEB-INF
 * directory. The web root, the classes directory and file lookups are all derived from that
 * result, which is recomputed on every call. Each lookup yields null when no such URL exists.
 */
package org.sybero.webwind.lang;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * web application helper.
 * WEB-INF=c:\Program Files\Apache Software Foundation\Tomcat 6.0\lib\WEB-INF
 * ROOT=c:\Program Files\Apache Software Foundation\Tomcat 6.0\lib
 * </pre>
 * 
 */
public class WebApp {
	final static Logger logger = LoggerFactory.getLogger(WebApp.class);

	final static String PROTOCOL_FILE = "file";
	final static String PROTOCOL_JAR = "jar";
	final static String PREFIX_FILE = PROTOCOL_FILE + ":";

	final static String JAR_URL_SEPERATOR = "!/";
	final static String CLASS_FILE = ".class";
	final static String WEB_INF_CLASSES = "WEB-INF/classes/";
	final static String WEB_INF_LIB = "WEB-INF/lib/";
	/**
	 * The package name as a resource path, such as org/sybero/webwind/lang, is what getResources
	 * looks up.
	 */
	final static String RESOURCE_PACKAGE = WebApp.class.getPackage().getName().replace('.', '/');

	public static String getWebInfDir() {
		// WebApplication The WEB-INF Directory
		URL url;
		Enumeration<URL> en = null;
		try {
			en = WebApp.class.getClassLoader().getResources(RESOURCE_PACKAGE);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// The first URL whose decoded path contains /WEB-INF/ is used; others are skipped.
		while (en.hasMoreElements()) {
			url = en.nextElement();
			// Percent-escapes, as for a space, are decoded; a '+' stays as it is in a path.
			String path;
			try {
				path = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("SearchPackage=[%s] CurrentPath=[%s]", RESOURCE_PACKAGE, path));
			}

			String flag = "/WEB-INF/";
			int pos = path.indexOf(flag);
			if (pos == -1) {
				continue;
			}
			path = path.substring(0, pos);
			// Keeps the path up to and including WEB-INF without the trailing slash; for a jar URL
			// the file: prefix is then removed, so file:/opt/app/WEB-INF/lib/x.jar!/org/...
			// becomes /opt/app/WEB-INF.
			path = String.format("%s%s", path, flag.substring(0, flag.lastIndexOf('/')));
			if (path.startsWith(PREFIX_FILE)) {
				path = path.substring(PREFIX_FILE.length());
			}
			if (Os.isMsWin()) {
				if (path.startsWith("/")) {
					path = path.replace('/', '\\');
					// On Windows /C:/app/WEB-INF becomes \C:\app\WEB-INF, and the leading
					// backslash is dropped when a drive colon follows, giving C:\app\WEB-INF.
					if (path.charAt(2) == ':') {
						path = path.substring(1);
					}
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("WEB-INF=%s", path));
			}
			return path;
		}
		return null;
	}
	
	/**
	 * 获取WebRoot目录
	 * @return
	 */
	public final static String getWebRootDir(){
		String root = getWebInfDir();
		String suffix = File.separatorChar + "WEB-INF";
		// The suffix uses the platform separator, which matches because getWebInfDir converts
		// slashes on Windows.
		if(root!=null&&root.endsWith(suffix)){
			root = root.substring(0,root.length()-suffix.length());
		}
		return root;
	}
	
	/**
	 * 获取WebClassesPath目录
	 * @return
	 */
	public final static String getWebRootClassPathDir() {
		String web_inf = getWebInfDir();
		if (web_inf != null) {
			String classesDir = web_inf + File.separator + "classes";
			File d = new File(classesDir);
			if (d.exists() && d.isDirectory()) {
				return d.getAbsolutePath();
			}
		}
		return null;
	}
	
	/**
	 * eg: getWebFileDir("/css/flexigrid/images/load.gif");
	 * @param dir
	 * @return
	 */
	public final static String getWebFileDir(String dir){
		String root = getWebRootDir();
		if(root!=null){
			String d = dir;
			// dir is appended to the root as is, so it needs a leading separator, as in the
			// example.
			if(Os.isMsWin()&&d.indexOf('/')!=-1){
				d = d.replace('/', '\\');
			}
			String findDir = root + d;
			File f = new File(findDir);
			// An existing directory is returned itself and an existing file yields its parent; a
			// missing path gives null.
			if(f.exists()){
				if(f.isDirectory()){
					return f.getAbsolutePath();
				}else{
					return f.getParentFile().getAbsolutePath();
				}
			}
		}
		return null;
	}

	public static void main(String[] args) {
		System.out.println("WEB-INF=" + getWebInfDir() + ";ROOT=" + getWebRootDir() + ";"+getWebFileDir("/css/flexigrid/images/load.gif"));
	}
}
