package com.evdelix.app.register.utils;

/**文件缓存
 * @Description: 文件缓存
 */
public class UtilFileDB {

	/**
	 * 添加文件Value
	 * 
	 * @param aCache
	 * @param key
	 * @param value
	 */
	public final static void ADDFile(ACache aCache, String key, String value) {
		// Putting under an existing key replaces its earlier value.
		aCache.put(key, value);
	}

	/**
	 * 根据Key取出Value
	 * 
	 * @param aCache
	 * @param key
	 *            键
	 * @return value
	 */
	public final static String SELETEFile(ACache aCache, String key) {
		return aCache.getAsString(key);
	}

	/**
	 * 根据key删除对应的Value
	 * 
	 * @param aCache
	 * @param key
	 */
	public final static void DELETEFile(ACache aCache, String key) {
		aCache.remove(key);
	}

	/**
	 * 返回登入时的图片地址
	 * 
	 * @param aCache
	 * @return
	 */
	public final static String LOGINIMGURL(ACache aCache) {
		// The fixed key "stscimage" must match the key used when the login image URL is stored, or
		// this returns whatever the cache holds for a missing key.
		return aCache.getAsString("stscimage");
	}
}
