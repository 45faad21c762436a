/*
 * Carries the result of handling an HTTP request: status code, header map, body bytes and any
 * exception raised, set by the handler and read back through plain accessors. A new instance
 * starts with no headers, an empty body, status 0 and no exception.
 */
package org.sybero.webwind.lang;

import java.io.Serializable;
import java.util.Map;

/**
 * http的响应对象
 * 
 */

public class Response implements Serializable {

	private static final long serialVersionUID = 6614398760278561836L;

	private int httpStatusCode;

    private Map<String, String>  headers;

    private byte[]  bytes;

    private Exception  exception;

    public Response() {
        // Headers come from Lang.factory.map(); addHeader puts into this map, so a later value for
        // the same name replaces the earlier one.
        headers = Lang.factory.map();
        bytes = new byte[0];
        exception = null;
    }

    /**
     *  设置response的 响应内容. 内容将作为http响应body
    */
    public void setBody(byte[] bytes) {

        // The array is stored as given, so later changes made by the caller show in the body.
        this.bytes = bytes;
    }

    /**
     *  获取response的 响应内容. 内容将作为http响应body
     * 
     */
    public byte[] getBody() {

        return bytes;
    }

    /**
     * 获取response的 响应头.
     * 
     */
    public Map<String, String> getAllHeaders() {

        return headers;
    }

    /**
     * 追加 http response header.
     * 
     * @param name string
     * @param value string
     */
    public void addHeader(String name, String value) {

        headers.put(name, value);
    }

    /**
     * http response header.
     * 
     */
    public String getHeader(String name) {

        // A missing header and one stored with a null value both give an empty string, not null.
        String s = "";

        if (headers.containsKey(name)) {

            if (headers.get(name) != null) {
                s = headers.get(name);
            }
        }

        return s;
    }

    /**
     * http 响应状态码.
     * 
     * @return int
     */
    public int getHttpStatusCode() {

        return httpStatusCode;
    }

    /**
     * http 响应状态码.
     * 
     */
    public void setHttpStatusCode(int httpStatus) {

        this.httpStatusCode = httpStatus;
    }

    /**
     * 处理请求发生的异常.
     * 
     */
    public Exception getException() {

        return exception;
    }

    /**
     * 处理请求发生的异常
     * 
     * @param excep Exception
     */
    public void setException(Exception excep) {

        this.exception = excep;
    }
}
