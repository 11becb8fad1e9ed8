// Stand-in for the portal UI library's InputField: one value, read back by its data type.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.DataType;

import java.util.Calendar;
import java.util.Date;

public class InputField extends Component {
	public InputField(String id) {
		setId(id);
	}

	public void setString(String value) {
		set("value", value);
	}

	public void setDate(Date value) {
		set("value", value);
	}

	public void setInteger(Integer value) {
		set("value", value);
	}

	public void setBCD(Double value) {
		set("value", value);
	}

	public void setType(DataType type) {
		set("type", type);
	}

	public DataType getType() {
		return (DataType) get("type");
	}

	public void setWidth(String width) {
		set("width", width);
	}

	public void setMaxlength(int maxlength) {
		set("maxlength", Integer.valueOf(maxlength));
	}

	public void setTooltip(String tooltip) {
		set("tooltip", tooltip);
	}

	public void setShowHelp(boolean showHelp) {
		set("showHelp", Boolean.valueOf(showHelp));
	}

	public void setJsObjectNeeded(boolean needed) {
		set("jsObjectNeeded", Boolean.valueOf(needed));
	}

	/**
	 * setType is only stored here: the real InputField parses and checks the entered text by its
	 * data type, but these readers just cast whatever a setter stored, so a reader of another type
	 * throws ClassCastException.
	 */
	public StringValue getString() {
		return new StringValue();
	}

	public IntegerValue getInteger() {
		return new IntegerValue();
	}

	public BCDValue getBCD() {
		return new BCDValue();
	}

	public DateValue getDate() {
		return new DateValue();
	}

	public class StringValue {
		public String getValue() {
			return (String) get("value");
		}
	}

	/** The field's integer; 0 when it holds none. */
	public class IntegerValue {
		public int getValue() {
			Integer value = (Integer) get("value");
			return value == null ? 0 : value.intValue();
		}
	}

	/** The field's decimal; 0.0 when it holds none. */
	public class BCDValue {
		public double getValueAsDouble() {
			Double value = (Double) get("value");
			return value == null ? 0.0 : value.doubleValue();
		}
	}

	/** The field's date; year, month (from 1) and day are 0 when it holds none. */
	public class DateValue {
		public DateValue getValue() {
			return this;
		}

		public Date getUtilDate() {
			return (Date) get("value");
		}

		private int field(int field, int offset) {
			if (getUtilDate() == null) {
				return 0;
			}
			Calendar c = Calendar.getInstance();
			c.setTime(getUtilDate());
			return c.get(field) + offset;
		}

		public int getYear() {
			return field(Calendar.YEAR, 0);
		}

		public int getMonth() {
			return field(Calendar.MONTH, 1);
		}

		public int getDay() {
			return field(Calendar.DAY_OF_MONTH, 0);
		}
	}
}
