package net.sf.evmerix;

import com.sapportals.htmlb.rendering.IFileParam;

import java.util.Date;
import java.util.HashMap;

/**
 * Untyped key/value store backed by a HashMap and not synchronized. Typed getters cast the stored
 * object, so reading a value through a getter of another wrapper type throws ClassCastException.
 */
public class DefaultDataBean {
	private HashMap data = new HashMap();

	/**
	 * Empty hook that receives the page. Subclasses override it to set up their own data.
	 */
	protected void doInit(EvmeRix dynPage) {
	}

	/**
	 * Returns null both when the key is absent and when it is mapped to null.
	 */
	public String getString(String key) {
		return (String) data.get(key);
	}

	public Integer getInteger(String key) {
		return (Integer) data.get(key);
	}

	/**
	 * Unlike getInteger, an absent or null mapping throws IllegalStateException instead of
	 * returning null.
	 */
	public int getInt(String key) {
		Integer i = (Integer) data.get(key);
		if (i == null)
			throw new IllegalStateException("The provided key has no mapping");
		return i.intValue();
	}

	/**
	 * Only an absent or null mapping falls back to defaultValue; a value of another type still
	 * throws ClassCastException.
	 */
	public int getInt(String key, int defaultValue) {
		Integer i = (Integer) data.get(key);
		if (i == null)
			return defaultValue;
		return i.intValue();
	}

	public Long getLong(String key) {
		return (Long) data.get(key);
	}

	public long getLon(String key) {
		Long i = (Long) data.get(key);
		if (i == null)
			throw new IllegalStateException("The provided key has no mapping");
		return i.longValue();
	}

	public long getLon(String key, long defaultValue) {
		Long i = (Long) data.get(key);
		if (i == null)
			return defaultValue;
		return i.longValue();
	}

	public Double getDouble(String key) {
		return (Double) data.get(key);
	}

	public double getDoub(String key) {
		Double d = (Double) data.get(key);
		if (d == null)
			throw new IllegalStateException("The provided key has no mapping");
		return d.doubleValue();
	}

	public double getDoub(String key, double defaultValue) {
		Double d = (Double) data.get(key);
		if (d == null)
			return defaultValue;
		return d.doubleValue();
	}

	public Float getFloat(String key) {
		return (Float) data.get(key);
	}

	public float getFloa(String key) {
		Float d = (Float) data.get(key);
		if (d == null)
			throw new IllegalStateException("The provided key has no mapping");
		return d.floatValue();
	}

	public float getFloa(String key, float defaultValue) {
		Float d = (Float) data.get(key);
		if (d == null)
			return defaultValue;
		return d.floatValue();
	}

	public Byte getByte(String key) {
		return (Byte) data.get(key);
	}

	public byte getByt(String key) {
		Byte d = (Byte) data.get(key);
		if (d == null)
			throw new IllegalStateException("The provided key has no mapping");
		return d.byteValue();
	}

	public byte getByt(String key, byte defaultValue) {
		Byte d = (Byte) data.get(key);
		if (d == null)
			return defaultValue;
		return d.byteValue();
	}

	public Character getCharacter(String key) {
		return (Character) data.get(key);
	}

	public char getChar(String key) {
		Character d = (Character) data.get(key);
		if (d == null)
			throw new IllegalStateException("The provided key has no mapping");
		return d.charValue();
	}

	public char getChar(String key, char defaultValue) {
		Character d = (Character) data.get(key);
		if (d == null)
			return defaultValue;
		return d.charValue();
	}

	public Date getDate(String key) {
		return (Date) data.get(key);
	}

	public IFileParam getFile(String key) {
		return (IFileParam) data.get(key);
	}

	public Boolean getBoolean(String key) {
		return (Boolean) data.get(key);
	}

	/**
	 * An absent or null mapping returns def, and the one-argument overload passes false.
	 */
	public boolean getBool(String key, boolean def) {
		Boolean b = (Boolean) data.get(key);
		if (b == null)
			return def;
		return b.booleanValue();
	}

	public boolean getBool(String key) {
		return getBool(key, false);
	}

	/**
	 * No cast, so this works whatever type was stored.
	 */
	public Object getObject(String key) {
		return data.get(key);
	}

	/**
	 * Removes every entry; the bean stays usable afterwards.
	 */
	public void clear() {
		data.clear();
	}

	/**
	 * Is there a mapping for the key?
	 *
	 * @param key
	 *            Key
	 * @return true or false
	 */
	public boolean containsKey(Object key) {
		return data.containsKey(key);
	}

	/**
	 * Is the value stored under some key?
	 *
	 * @param value
	 *            Data
	 * @return true or false
	 */
	public boolean containsValue(Object value) {
		return data.containsValue(value);
	}

	/**
	 * Empty?
	 *
	 * @return True or false
	 */
	public boolean isEmpty() {
		return data.isEmpty();
	}

	/**
	 * Set the data for some key
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object put(String key, Object value) {
		// Same as set(String, Object). HashMap accepts null values, so containsKey becomes true
		// while the typed getters treat the key as missing.
		return data.put(key, value);
	}

	/**
	 * Set the data for some key
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, Object value) {
		return data.put(key, value);
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, char value) {
		return data.put(key, new Character(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, boolean value) {
		return data.put(key, new Boolean(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, int value) {
		// The wrapper type chosen here decides which getter can read it back. For example,
		// set("n", 5) stores an Integer, so getInt("n") returns 5 but getLong("n") throws
		// ClassCastException.
		return data.put(key, new Integer(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, long value) {
		// A long such as set("n", 5L) is stored as a Long, so it reads back through getLong or
		// getLon.
		return data.put(key, new Long(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, float value) {
		return data.put(key, new Float(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, double value) {
		return data.put(key, new Double(value));
	}

	/**
	 * Set the data for some key (use wrapping of the primitive type)
	 *
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return Via key previously associated object
	 */
	public Object set(String key, byte value) {
		return data.put(key, new Byte(value));
	}

	/**
	 * Amount of data
	 *
	 * @return amount
	 */
	public int size() {
		return data.size();
	}

	/**
	 * Remove data for given key from storage
	 *
	 * @param key
	 *            Key
	 * @return data
	 */
	public Object remove(String key) {
		return data.remove(key);
	}
}
