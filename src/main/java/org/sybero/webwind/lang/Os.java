/*
 * Reports the host operating system from the os.name and os.version system properties, and detects
 * Windows from that text.
 */
package org.sybero.webwind.lang;

/**
 * 操作系统的报告, 例如 OS 名字, 版本信息
 * 
 */

public final class Os {

    /**
     * 返回系统名字, 包括发布版本信息
     * 
     * @return os string
     */
    public static String getOsInformation() {

        return System.getProperty("os.name") + " ver " +
               System.getProperty("os.version");
    }

    public static boolean isMsWin() {

        String os = getOsInformation();
        // Lower-casing first lets both "Windows" and "windows" match.
        return os.toLowerCase().indexOf("windows") != -1;
    }

    public static void main(String[] args) {

        System.out.println("Usage: ");
        System.out.println("export bossware.os.name=linux/windows");
        System.out.println("Os=" + getOsInformation());
    }
}
