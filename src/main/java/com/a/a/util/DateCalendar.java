/*
 * GregorianCalendar with chainable setters, pattern-based parsing and formatting, and a same-day
 * comparison; MONTH values are zero-based, as in Calendar.
 */
package com.a.a.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateCalendar extends GregorianCalendar {
	
	public int getDay() {
		return this.get(DAY_OF_MONTH);
	}
	
	public int getYear() {
		return this.get(YEAR);
	}
	
	public int getMonth() {
		return this.get(MONTH);
	}
	
	public DateCalendar setDateTime(int year, int month, int day, int hourOfDay, int minute, int second) {
		this.set(year, month, day, hourOfDay, minute, second);
		return this;
	}
	
	public DateCalendar parseDate(String datestring, String pattern) throws ParseException {
		// Parses with the default locale. A ParseException propagates before setTime runs, leaving
		// the calendar unchanged.
		this.setTime((new SimpleDateFormat(pattern)).parse(datestring));
		return this;
	}
	
	public String format(String pattern) {
		return (new SimpleDateFormat(pattern)).format(toDate());
	}
	
	public boolean isSameDay(DateCalendar c) {
		// Compares the fields in each calendar's own time zone.
		return getYear() == c.getYear() && getMonth() == c.getMonth() && getDay() == c.getDay();
	}
	
	public Date toDate() {
		return getTime();
	}
}
