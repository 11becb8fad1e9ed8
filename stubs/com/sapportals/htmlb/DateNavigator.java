// Stand-in for the portal UI library's DateNavigator: the user moves its calendar.
package com.sapportals.htmlb;

import java.util.Calendar;

public class DateNavigator extends Component {
	private Calendar calendar = Calendar.getInstance();

	public Calendar getCalendar() {
		return calendar;
	}
}
