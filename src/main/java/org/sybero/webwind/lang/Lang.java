/*
 * Null-tolerant static helpers grouped in nested classes: factories for HashMap and ArrayList,
 * membership tests for arrays and lists, and name conversion between underscore columns and bean
 * properties. They also cover lenient string-to-number and boolean parsing, charset conversion,
 * and date formatting and parsing. Most converters return a caller-given default on null, blank or
 * unparsable input instead of throwing. Every number parser passes its input through isNumber
 * first, so only plain decimal text is parsed. The shorter overloads fill in the DEFAULT_
 * constants below.
 */
package org.sybero.webwind.lang;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用方法
 *
 */
public class Lang {
	static final Logger logger = LoggerFactory.getLogger(Lang.class);
	
	public final static BigDecimal DEFAULT_BIG_DECIMAL = new BigDecimal(0.0);
	public final static Boolean DEFAULT_BOOLEAN = false;
	public final static Double DEFAULT_DOUBLE = 0d;
	public final static int DEFAULT_INT = 0;
	public final static Integer DEFAULT_INTER= 0;
	public final static long DEFAULT_LONG= 0L;
	public final static Float DEFAULT_FLOAT = 0f;
	public final static String DEFAULT_STRING = "";
	public final static int[] DEFAULT_INT_ARRAY = new int[] {};
	public final static double[] DEFAULT_DOUBLE_ARRAY = new double[] {};
	
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
	public static final String DEFAULT_TIME_FORMAT = "HH:mm:ss";
	public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	public static final class factory {
	
	    public static <K,V> Map<K,V> map(){
	    	return new HashMap<K,V>();
	    }
	    public static <T>List<T> list(){
	    	return new ArrayList<T>();
	    }
	}
	public static final class object {
		/**
		 * Compares with v.equals, so null array entries are passed over; a null v, or a null or
		 * empty array, gives false.
		 */
		public static final boolean in(Object v, Object[] array) {
			if (v == null || array == null) {
				return false;
			}
			if (array.length == 0) {
				return false;
			}
			for (Object o : array) {
				if (v.equals(o)) {
					return true;
				}
			}
			return false;
		}

	}
	public static final class string{
		/** tran column_name to columnName */
		public static final String asBeanProperty(String column_name) {
			// Splits on underscores and capitalizes the first letter of every word after the
			// first: "user_name" gives "userName". "_id" gives "Id" because the leading empty word
			// adds nothing, and "a__b" gives "aB". Letters are not lowered, so "USER_ID" gives
			// "USERID".
			String[] words = column_name.split("_");
			StringBuilder strBuilder = new StringBuilder();
			for (int i = 0; i < words.length; i++) {
				String str = words[i];
				if (!"".equals(str) && i > 0) {
					StringBuilder _builder = new StringBuilder();
					str = _builder.append(str.substring(0, 1).toUpperCase()).append(str.substring(1)).toString();
				}
				strBuilder.append(str);
			}
			return strBuilder.toString();
		}
		public static final String asGetMethod(String property_name) {
			// Upper-cases only the first character: "name" gives "getName". property_name must be
			// non-empty, as substring(0, 1) needs a character.
			StringBuilder _builder = new StringBuilder();
			_builder.append("get");
			return _builder.append(property_name.substring(0, 1).toUpperCase()).append(property_name.substring(1)).toString();
		}
		public static final String asSetMethod(String property_name) {
			StringBuilder _builder = new StringBuilder();
			_builder.append("set");
			return _builder.append(property_name.substring(0, 1).toUpperCase()).append(property_name.substring(1)).toString();
		}
		/** tran abcAbc to abc_abc */
		public static final String asTableColumn(String property_name) {
			// Each ASCII capital becomes an underscore plus its lower case: "userName" gives
			// "user_name", "Name" gives "_name" and "URL" gives "_u_r_l". Other characters are
			// lower-cased without a separator.
			char[] chars = property_name.toCharArray();
			StringBuilder strBuilder = new StringBuilder();
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				if (c >= 'A' && c <= 'Z') {
					strBuilder.append("_");
				}
				c = Character.toLowerCase(c);
				strBuilder.append(c);
			}
			return strBuilder.toString();
		}
		
		public static boolean isEmpty(String v){
			// Whitespace-only text counts as empty, by trim.
			if (v == null) {
				return true;
			}
			if (v.trim().length() == 0) {
				return true;
			}
			return false;
		}
		
		public static boolean isNotEmpty(String v){
			return !isEmpty(v);
		}

		/**
		 * 将String转成Integer类型
		 * @param v
		 * @return
		 */
		public static int asInt(String v) {
			return asInt(v, Lang.DEFAULT_INT);
		}

		/**
		 * 将String转成Integer类型
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		public static int asInt(String v, int defaultValue) {
			return asInt(v, new Integer(defaultValue));
		}

		public static Integer asInt(String v, Integer defaultValue) {
			// Input must pass isNumber untrimmed, so " 12", "+5" and "007" all give the default.
			// "12.5" passes isNumber but fails Integer parsing, and so does "99999999999" by
			// overflow; both also give the default.
			if (v == null) {
				return defaultValue;
			}
			if (v.trim().length() == 0) {
				return defaultValue;
			}
			if (!isNumber(v)) {
				return defaultValue;
			}
			try {
				return new Integer(v);
			} catch (Exception e) {
				return defaultValue;
			}
		}

		/**
		 * 将String转成Long类型
		 * @param v
		 * @return
		 */
		public static long asLong(String v) {
			return asLong(v, Lang.DEFAULT_LONG);
		}

		/**
		 * 将String转成Long类型
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		public static long asLong(String v, long defaultValue) {
			Long result = asLong(v, new Long(defaultValue));
			if (result != null) {
				return result;
			}
			return defaultValue;
		}

		/**
		 * 将String转成Long类型
		 * @param v
		 * @param defaultValue 
		 * @return
		 */
		public static Long asLong(String v, Long defaultValue) {
			if (v == null) {
				return defaultValue;
			}
			if (v.trim().length() == 0) {
				return defaultValue;
			}
			if (!isNumber(v)) {
				return defaultValue;
			}
			try {
				return new Long(v);
			} catch (Exception ex) {
				return defaultValue;
			}
		}

		/**
		 * 字符串处理，去NULL
		 * @param v
		 * @return
		 */
		public static String asString(String v) {
			return asString(v, Lang.DEFAULT_STRING);
		}

		/**
		 * 字符串处理，去NULL
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		public static String asString(String v, String defaultValue) {
			// Only null is replaced; blank text comes back as it is.
			if (v == null) {
				return defaultValue;
			}
			return v;
		}

		/**
		 * 取得字符串表中的整数
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		@Deprecated
		public static Integer toInteger(String v, int defaultValue) {
			if (v == null) {
				return defaultValue;
			}

			if (!isNumber(v)) {
				return defaultValue;
			}

			try {
				return Integer.parseInt(v.trim());
			} catch (Exception e) {
				return defaultValue;
			}
		}
		public static BigDecimal asBigDecimal(String v) {
			return asBigDecimal(v,Lang.DEFAULT_BIG_DECIMAL);
		}

		public static BigDecimal asBigDecimal(String v, double defaultValue) {
			// new BigDecimal(double) keeps the exact binary value, so a default of 0.1 becomes
			// 0.1000000000000000055511151231257827021181583404541015625.
			BigDecimal def=new BigDecimal(defaultValue);
			BigDecimal result=asBigDecimal(v,def);
			if(result==null){
				return def;
			}
			return result;
		}
		public static BigDecimal asBigDecimal(String v, BigDecimal defaultValue) {
			if (v == null) {
				return defaultValue;
			}
			if (v.trim().length() == 0) {
				return defaultValue;
			}
			if (!isNumber(v)) {
				return defaultValue;
			}
			try {
				// Reached only with digits, an optional leading minus and at most one decimal
				// point, so the result keeps the written scale: "2.50" gives 2.50.
				return new BigDecimal(v);
			} catch (Exception e) {
				return defaultValue;
			}
		}
		/**
		 * 取得字符串表中的BigDecimal
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		@Deprecated
		public static BigDecimal toBigDecimal(String v, double defaultValue) {
			return asBigDecimal(v,defaultValue);
		}

		/**
		 * 取得字符串表中的实数
		 * @param v
		 * @return
		 */
		public static double asDouble(String v) {
			return asDouble(v, Lang.DEFAULT_DOUBLE);
		}

		/**
		 * 取得字符串表中的实数
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		public static double asDouble(String v, double defaultValue) {
			return asDouble(v, new Double(defaultValue));
		}

		public static Double asDouble(String v, Double defaultValue) {
			if (v == null) {
				return defaultValue;
			}
			if (v.trim().length() == 0) {
				return defaultValue;
			}
			// isNumber rejects exponent forms and names such as "1e3", "NaN" and "Infinity", so
			// these give the default even though Double could parse them.
			if (!isNumber(v)) {
				return defaultValue;
			}
			try {
				return new Double(v);
			} catch (Exception e) {
				return defaultValue;
			}
		}

		/**
		 * 取得字符串表中的浮点数
		 * @param v
		 * @return
		 */
		public static float asFloat(String v) {
			return asFloat(v, Lang.DEFAULT_FLOAT);
		}

		/**
		 * 取得字符串表中的浮点数
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		public static float asFloat(String v, float defaultValue) {
			Float result = asFloat(v, new Float(defaultValue));
			if(result==null){
				return defaultValue;
			}
			return result;
		}
		public static Float asFloat(String v, Float defaultValue) {
			if (v == null) {
				return defaultValue;
			}
			if (v.trim().length() == 0) {
				return defaultValue;
			}
			if (!isNumber(v)) {
				return defaultValue;
			}
			try {
				return new Float(v);
			} catch (Exception e) {
				return defaultValue;
			}
		}

		public static boolean asBoolean(String v){
			return asBoolean(v,Lang.DEFAULT_BOOLEAN);
		}
		public static boolean asBoolean(String v, boolean defaultValue) {
			Boolean result = asBoolean(v,new Boolean(defaultValue));
			if (result == null) {
				return defaultValue;
			}
			return result;
		}
		public static Boolean asBoolean(String v, Boolean defaultValue) {
			if (v == null) {
				return defaultValue;
			}
			// Matching is case-insensitive on the trimmed text: " Yes " gives true and "F" gives
			// false. Anything outside both lists, such as "2" or "", gives defaultValue, which may
			// be null in this overload.
			String[] arrayTrue = new String[] { "true", "1", "yes", "y", "t" };
			String[] arrayFalse = new String[] { "false", "0", "no", "n", "f" };
			for (int i = 0; i < arrayTrue.length; i++) {
				if (arrayTrue[i].equalsIgnoreCase(v.trim())) {
					return true;
				}
			}

			for (int i = 0; i < arrayFalse.length; i++) {
				if (arrayFalse[i].equalsIgnoreCase(v.trim())) {
					return false;
				}
			}
			return defaultValue;
		}
		/**
		 * 取得字符串表中的浮点数
		 * @param v
		 * @param defaultValue
		 * @return
		 */
		@Deprecated
		public static Double toDouble(String v, double defaultValue) {
			if (v == null) {
				return defaultValue;
			}

			if (!isNumber(v)) {
				return defaultValue;
			}

			try {
				return Double.parseDouble(v.trim());
			} catch (Exception e) {
				return defaultValue;
			}
		}

		/**
		 * 检查字符串是否为数字(整数或小数)
		 * @param v
		 * @return
		 */
		public static boolean isNumber(String v) {
			// Accepts an optional leading minus, then 0 or digits not starting with 0, then
			// optionally a point and one or more digits. "0", "12" and "-3.50" pass, while "01",
			// ".5", "5.", "1e3", "-" and " 1" fail.
			String reg = "^(0|[1-9]\\d*)$|^(0|[1-9]\\d*)\\.(\\d+)$";
			if (isEmpty(v)) { //这里检查是否空值
				return false;
			}
			if(v.startsWith("-")){
				return v.substring(1).matches(reg);
			}
			return v.matches(reg);
		}
		
		/**
		 * <p>将  byte[]  按照 charset 编码  转换为新的String .</p>
		 * 如果编码失败，则用该平台的默认编码进行转换
		 * 
		*/
		public static String convert(byte[] bytes,String charset){
			// Null or empty bytes give "" before the charset is touched. An unsupported charset
			// name is logged and the platform default is used instead.
			if(bytes==null||bytes.length==0) return Lang.DEFAULT_STRING;
			String string="";
			try {
				string=new String(bytes,charset);
			} catch (UnsupportedEncodingException e) {
				logger.warn("convert to charset "+charset+" UnsupportedEncodingException",e);
				string=new String(bytes);
			}
			return string;			
		}
		
		/**
		 * <p>将  String  按照 charset 编码  转换为新的byte[] .</p>
		 * 如果编码失败，则用该平台的默认编码进行转换
		 * 
		*/
		public   static byte[] bytes(String string,String charset){
			// Returns a new empty array for null or empty text. An unsupported charset falls back
			// to the platform default, as convert does.
			if(string==null||string.length()==0) return new byte[0];
			byte[] bytes=null;
			try {
				bytes=string.getBytes(charset);
			} catch (UnsupportedEncodingException e) {
				logger.warn("Using charset "+charset+" to get bytes. UnsupportedEncodingException,Use default charset instead.",e);
				bytes=string.getBytes();
			}
			
			return bytes;
		}
	
    }
	
	public static final class date {
		
		/**
		 * 得到当前时间值
		 */
		public static Date now() {
			Calendar c = Calendar.getInstance();
			return c.getTime();
		}
		
		/**
		 * 获得日期格式化字符串 
		 * @param date Date
		 * @return String
		 */
		public static String date_string(Date date) {
			return date_string(date,Lang.DEFAULT_STRING);
		}
		/**
		 * 获得日期格式化字符串 
		 * @param date Date
		 * @param defaultValue String
		 * @return String
		 */
		public static String date_string(Date date,String defaultValue) {
			return date==null?defaultValue:format(date,Lang.DEFAULT_DATE_FORMAT);
		}
		/**
		 * 获得日期格式化字符串 
		 * @param date Date
		 * @return String
		 */
		public static String date_time_string(Date date) {
			return date_time_string(date,Lang.DEFAULT_STRING);
		}
		/**
		 * 获得日期格式化字符串 
		 * @param date Date
		 * @param defaultValue String
		 * @return String
		 */
		public static String date_time_string(Date date,String defaultValue) {
			return date==null?defaultValue:format(date,Lang.DEFAULT_DATE_TIME_FORMAT);
		}
		/**
		 * 获得时间格式化字符串 
		 * @param date Date
		 * @return String
		 */
		public static String time_string(Date date) {
			return time_string(date,Lang.DEFAULT_STRING);
		}
		/**
		 * 获得时间格式化字符串 
		 * @param date Date
		 * @param defaultValue String
		 * @return String
		 */
		public static String time_string(Date date,String defaultValue) {
			return date==null?defaultValue:format(date,Lang.DEFAULT_TIME_FORMAT);
		}
		
		/**
		 * 将传入的Date类型转成字符串形式
		 * @param date Date日期类型
		 * @param format String指定的日期类型，如果此日期类型非法则按照默认格式(如：y-M-d H:m:s)输出
		 * @return String 根据日期返回的字符串值
		 */
		public static String format(Date date, String format) {
			return format(date,format,Lang.DEFAULT_DATE_TIME_FORMAT);
		}

		/**
		 * 将传入的Date类型转成字符串形式
		 * @param date Date日期类型
		 * @param format String指定的日期类型，如果此日期类型非法则按照defaultformat(如：y-M-d H:m:s)输出
		 * @param defaultformat String 默认日期类型，如果参数format非法，则按照此defaultformat，如果此参数依然非法，则按照默认格式：日期 时间 ：yyyy-MM-dd HH:mm:ss(如：y-M-d H:m:s)输出
		 * @return String 根据日期返回的字符串值
		 */
		public static String format(Date date, String format, String defaultformat) {
			// Tries format, then defaultformat, then DEFAULT_DATE_TIME_FORMAT, each reached only
			// when the previous attempt throws, as for a null or ill-formed pattern. A formatter
			// is built per call because SimpleDateFormat instances hold mutable state and must not
			// be shared across threads.
			if (date == null) {
				return "";
			}

			try {
				SimpleDateFormat formatter = new SimpleDateFormat(format);
				return formatter.format(date);
			} catch (Exception e) {
				// 若失败，则尝试使用默认格式输入
				try {
					SimpleDateFormat formatter = new SimpleDateFormat(defaultformat);
					return formatter.format(date);
				} catch (Exception ex) {
					// 若依然失败，则使用配置项中的默认值
					SimpleDateFormat formatter = new SimpleDateFormat(Lang.DEFAULT_DATE_TIME_FORMAT);
					return formatter.format(date);
				}
			}
		}

		/**
		 * 将传入的表达式按照一定的表达式转成Date
		 * @param in 日期表达式字符串
		 * @param format 日期表达式字符串同期格式
		 * @return Date
		 */
		public static Date parse(String in, String format) {
			// Blank input gives null without parsing. The formatter is lenient by default, so
			// out-of-range fields roll over (month 13 becomes January of the next year), and text
			// after a matching prefix is ignored. Only unparsable text is logged and returns null.
			if (in == null || in.trim().length() == 0) {
				return null;
			}

			try {
				SimpleDateFormat formatter = new SimpleDateFormat(format);
				return formatter.parse(in.trim());
			} catch (ParseException pe) {
				logger.warn("toDate(" + in + "," + format + "):ParseException-->" + pe.getMessage());
				return null;
			}
		}
		
		public static Date parse_date(String in) {
			return parse(in,Lang.DEFAULT_DATE_FORMAT);
		}
		
		public static Date parse_time(String in) {
			// The result lies on the epoch day in the default time zone, as the pattern carries no
			// date; time_to_seconds reads back only its clock fields.
			return parse(in,Lang.DEFAULT_TIME_FORMAT);
		}
		
		public static Date parse(String in) {
			return parse(in,Lang.DEFAULT_DATE_TIME_FORMAT);
		}
		
		/**
		 * <p>构建 时间  .</p>
		 *
		*/
		public static Date time(int hour, int min, int sec){
			// Starts from the current date and time and replaces only the clock fields, so
			// milliseconds keep their current value. Out-of-range values roll over leniently, so
			// hour 24 lands at midnight of the next day.
			Calendar c=Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.MINUTE, min);
			c.set(Calendar.SECOND, sec);
			return c.getTime();
			
		}
		
		/**
		 * <p>将  时间  转换为秒  .</p>
		 * hour(from 0 to 23) make much gap between day
		 *
		*/
		public static long time_to_seconds(Date in){
			// Seconds since midnight of the date's own day in the default time zone, from 0 to
			// 86399: 10:11:01 gives 10*3600 + 11*60 + 1 = 36661. The date part is ignored.
			Calendar c=Calendar.getInstance();
			c.setTime(in);
			long hour=c.get(Calendar.HOUR_OF_DAY);
			long min =c.get(Calendar.MINUTE);
			long sec =c.get(Calendar.SECOND);
			return hour*60*60+min*60+sec;
			
		}
		
		/**
		 * <p>得到  日期  的开始时间  .</p>
		 *  2012-01-01 10:11:01 转换为  2012-01-01 00:00:00 ,clean time smaller than DAY. 
		*/
		public static Date date_start(Date date){ 
			// Uses the default time zone, so the same instant can map to a different midnight on a
			// machine set to another zone.
			Calendar c=Calendar.getInstance();
			c.setTime(date);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			
			return c.getTime();
		}
		
	}
	
	public static final class array {
		/** 将指定字符串组转换为int数组 转换失败则填充为0 */
		public static int[] asIntArray(String[] strings) {
			return asIntArray(strings, Lang.DEFAULT_INT);
		}
		/** 将指定字符串组转换为int数组 转换失败则填充为默认值 */
		public static int[] asIntArray(String[] strings, int defaultValue) {
			// Null input gives the shared empty constant. Otherwise each element goes through
			// string.asInt, so {"1", "x", "-2"} gives {1, 0, -2} with the default of 0, and a null
			// element also takes the default.
			if (strings == null) {
				return Lang.DEFAULT_INT_ARRAY;
			}
			int len = strings.length;
			int[] result = new int[len];
			for (int i = 0; i < len; i++) {
				result[i] = Lang.string.asInt(strings[i], defaultValue);
			}
			return result;
		}

		/** 将指定的字符串组转换为double数组 转换失败则填充为0 */
		public static double[] asDoubleArray(String[] strings) {
			return asDoubleArray(strings, Lang.DEFAULT_DOUBLE);
		}

		/** 将指定的字符串组转换为double数组 转换失败则填充为默认值 */
		public static double[] asDoubleArray(String[] strings, double defaultValue) {
			if (strings == null) {
				return Lang.DEFAULT_DOUBLE_ARRAY;
			}
			int len = strings.length;
			double[] result = new double[len];
			for (int i = 0; i < len; i++) {
				result[i] = Lang.string.asDouble(strings[i], defaultValue);
			}
			return result;
		}
		
		
		
	}
	
	public static final class list {
		
		/**
		 * A predicate over list items; contain passes each item in turn and stops at the first
		 * true.
		 */
		public interface CompareListItem {
			public <T> boolean compare(T item);
		}

		public static <T extends Serializable> boolean exists(List<T> list, T o){
			// Compares by reference with ==, not equals, so an equal but distinct object, such as
			// a separately built String, is not found. A null o matches only a null element.
			boolean found = false;
			for (T e : list) {
				if (o == e) {
					found = true;
					break;
				}
			}
			return found;		    
		}
		
		public static <T extends Serializable> boolean contain(List<T> list, T o, CompareListItem compare) {
			// The match is decided by compare alone, scanning in list order.
			for (T item : list) {
				if (compare.compare(item)) {
					return true;
				}
			}
			return false;
		}
		public static <T extends Serializable> void set(List<T> list, T o){
			// Adds o only when that same instance is absent, a linear scan per call, so
			// equal-but-distinct objects can still be added more than once.
			if(!exists(list,o)){
				 list.add(o);
			}
		}
	    
    }
	
	
	
}
