package org.sybero.webwind.lang;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模型和参数HashMap
 * 
 */
public class Model extends HashMap<String, Object> implements Map<String, Object>,Serializable {

	private static final long serialVersionUID = -4571610404870500145L;

	public final static Model me(){
		return new Model();
	}
	
	/**
	 * 设置值，如存在重复替换旧值
	 * @param name
	 * @param value
	 */
	public void set(String name, Object value) {
		if (super.containsKey(name)) {
			super.remove(name);
		}
		super.put(name, value);
	}
	
	/**
	 * 取得String型属性值
	 * @param name
	 * @param defaultValue
	 * @return
	 */
    public String getStringValue(String name, String defaultValue){
    	// A key mapped to null is treated like a missing key and yields defaultValue.
    	Object v = get(name);
    	if(v==null){
    		return defaultValue;
    	}
        return String.valueOf(v);
    }
    
    /**
    * 属性是否存在
    * @param name
    * @return
    */
   public boolean exists(String name){
	   // Unlike containsKey, a key present with a null value counts as not existing.
	   if (get(name) != null) {
			return true;
	   }
       return false;
   }
   
   /**
    * 取得Double型属性值
    * @param name
    * @param defaultValue
    * @return
    */
   public Double getDoubleValue(String name, double defaultValue){
	   // A missing value becomes the default's text, which is then converted with defaultValue as
	   // the fallback.
	   return Lang.string.asDouble(getStringValue(name, String.valueOf(defaultValue)), defaultValue);
   }
   
   /**
    * 取得Integer属性值
    * @param name
    * @param defaultValue
    * @return
    */
   public Integer getIntegerValue(String name, int defaultValue){
	   return Lang.string.asInt(getStringValue(name, String.valueOf(defaultValue)), defaultValue);
   } 
   
   /**
    * 取得Long属性值
    * @param name
    * @param defaultValue
    * @return
    */
   public Long getLongValue(String name, long defaultValue){
	   return Lang.string.asLong(getStringValue(name, String.valueOf(defaultValue)), defaultValue);
   }
   
   /**
    * 输出JSON对象
    * @param prefix
    * @param suffix
    * @return
    */
   public String json(String prefix, String suffix) {
	   // Every value is written as a quoted string through getStringValue, so 1 becomes "1" and
	   // null becomes "". Quotes, backslashes and control characters are escaped. Pair order
	   // follows HashMap iteration, not insertion.
	   StringBuilder s = new StringBuilder();
	   s.append(prefix);
	   for (Map.Entry<String,?> e : this.entrySet()) {
		   s.append("\"").append(escape(String.valueOf(e.getKey()))).append("\":");
		   s.append("\"").append(escape(getStringValue(e.getKey(), ""))).append("\",");
	   }
	   // Drops the comma left after the last pair.
	   if(s.charAt(s.length()-1) == ','){
		   s.setLength(s.length()-1);
	   }
	   s.append(suffix);
	   return s.toString();
   }

   /** Escapes text for a JSON string. */
   private static String escape(String v) {
	   StringBuilder s = new StringBuilder();
	   for (char c : v.toCharArray()) {
		   if (c == '"' || c == '\\') s.append('\\').append(c);
		   else if (c < 0x20) s.append(String.format("\\u%04x", (int) c));
		   else s.append(c);
	   }
	   return s.toString();
   }
   
   /**
    * Key order follows HashMap iteration order.
    */
   public List<String> keyList() {
	   List<String> k = Lang.factory.list();
	   k.addAll(this.keySet());
	   return k;
   }
   
   public List<Object> valueList() {
	   List<Object> v = Lang.factory.list();
	   v.addAll(this.values());
	   return v;
   } 
}
