/*
 * Checks DefaultDataBean's typed accessors: each value reads back through its getter, a missing
 * key throws, falls back to a default or gives null or false, a value of another type is not
 * converted, and a null value still counts as a key.
 */
package net.sf.evmerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DefaultDataBeanTest {

	@Test
	void typedValuesReadBack() {
		DefaultDataBean bean = new DefaultDataBean();
		Date now = new Date();
		bean.set("i", 5);
		bean.set("l", 7L);
		bean.set("d", 1.5d);
		bean.set("f", 2.5f);
		bean.set("b", (byte) 3);
		bean.set("c", 'x');
		bean.set("z", true);
		bean.set("s", "text");
		bean.set("date", now);
		assertEquals(5, bean.getInt("i"));
		assertEquals(7L, bean.getLon("l"));
		// The default 1L is ignored because the key exists.
		assertEquals(7L, bean.getLon("l", 1L));
		assertEquals(Long.valueOf(7L), bean.getLong("l"));
		assertEquals(1.5d, bean.getDoub("d"));
		assertEquals(2.5f, bean.getFloa("f"));
		assertEquals(3, bean.getByt("b"));
		assertEquals('x', bean.getChar("c"));
		assertTrue(bean.getBool("z"));
		assertEquals("text", bean.getString("s"));
		assertEquals(now, bean.getDate("date"));
		// Nine distinct keys were set, so size is 9.
		assertEquals(9, bean.size());
	}

	@Test
	void missingKeys() {
		DefaultDataBean bean = new DefaultDataBean();
		// A primitive getter without a default throws for a missing key; getBool below gives false
		// instead.
		assertThrows(IllegalStateException.class, () -> bean.getInt("none"));
		assertThrows(IllegalStateException.class, () -> bean.getLon("none"));
		assertEquals(4, bean.getInt("none", 4));
		assertFalse(bean.getBool("none"));
		assertTrue(bean.getBool("none", true));
		assertNull(bean.getInteger("none"));
	}

	@Test
	void valueOfAnotherType() {
		DefaultDataBean bean = new DefaultDataBean();
		bean.set("n", 5);
		// An Integer is not widened to long or double; the defaulted getDoub still throws, because
		// the key exists.
		assertThrows(ClassCastException.class, () -> bean.getLon("n"));
		assertThrows(ClassCastException.class, () -> bean.getDoub("n", 0));
	}

	@Test
	void putNullKeepsTheKey() {
		DefaultDataBean bean = new DefaultDataBean();
		bean.put("k", null);
		assertTrue(bean.containsKey("k"));
		// A stored null reads like a missing key for getInt, though containsKey is true.
		assertThrows(IllegalStateException.class, () -> bean.getInt("k"));
		assertEquals(3, bean.getInt("k", 3));
		bean.remove("k");
		assertFalse(bean.containsKey("k"));
	}
}
