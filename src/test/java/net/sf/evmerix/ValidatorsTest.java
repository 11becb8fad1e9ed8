/*
 * Pins the validators: e-mail shape, number and integer parsing, ranges and regular expressions,
 * with null rejected by every validator tested.
 */
package net.sf.evmerix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidatorsTest {

	@Test
	void email() {
		assertTrue(Validators.validateEmail("first.last@mail.example.org"));
		assertFalse(Validators.validateEmail("first.last@"));
		assertFalse(Validators.validateEmail("no at sign.org"));
		assertFalse(Validators.validateEmail(null));
	}

	@Test
	void rangesIncludeBothBounds() {
		// Both bounds are inclusive: 1.5 and 2.5 pass, while 2.51 fails.
		assertTrue(Validators.validateNumberRange("1.5", 1.5, 2.5));
		assertTrue(Validators.validateNumberRange("2.5", 1.5, 2.5));
		assertFalse(Validators.validateNumberRange("2.51", 1.5, 2.5));
		// NaN lies in no range.
		assertFalse(Validators.validateNumberRange("NaN", 1.5, 2.5));
		assertFalse(Validators.validateNumberRange("abc", 1.5, 2.5));
		assertFalse(Validators.validateNumberRange(null, 1.5, 2.5));

		assertTrue(Validators.validateIntegerRange("1", 1, 10));
		assertTrue(Validators.validateIntegerRange("10", 1, 10));
		assertFalse(Validators.validateIntegerRange("0", 1, 10));
		assertFalse(Validators.validateIntegerRange("11", 1, 10));
		// "5.0" is no integer, even though its value 5 is in range.
		assertFalse(Validators.validateIntegerRange("5.0", 1, 10));
		assertFalse(Validators.validateIntegerRange(null, 1, 10));
	}

	@Test
	void integerNumberAndRegexp() {
		assertTrue(Validators.validateInteger("-42"));
		assertFalse(Validators.validateInteger("1.0"));
		assertFalse(Validators.validateInteger(null));
		// Exponent notation counts as a number; a comma as decimal separator does not.
		assertTrue(Validators.validateNumber("1e3"));
		assertFalse(Validators.validateNumber("1,5"));
		assertFalse(Validators.validateNumber(null));
		assertTrue(Validators.validateRegexp("AB12", "[A-Z]+\\d+"));
		// The pattern must match the whole string, so the trailing x fails.
		assertFalse(Validators.validateRegexp("AB12x", "[A-Z]+\\d+"));
		assertFalse(Validators.validateRegexp(null, "[A-Z]+"));
		assertFalse(Validators.validateRegexp("AB", null));
	}
}
