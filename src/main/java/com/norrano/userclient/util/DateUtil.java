package com.norrano.userclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtil {
    /**
     * The date text the booking screen builds and the order list and detail show, e.g. "2024年5月3日".
     */
    private static final String RESERVE_DATE_PATTERN = "yyyy年M月d日";

    public static String longToString(long time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * "2024年5月3日" → epoch seconds of that day's midnight, as a string (the stored reserve_date).
     * Returns null when the text does not parse.
     */
    public static String getTime(String dateStr) {
        try {
            Date date = new SimpleDateFormat(RESERVE_DATE_PATTERN).parse(dateStr);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Epoch seconds string (reserve_date) → "2024年5月3日"; the inverse of getTime.
     */
    public static String getStrTime(String seconds) {
        return new SimpleDateFormat(RESERVE_DATE_PATTERN).format(new Date(Long.valueOf(seconds) * 1000));
    }

    /**
     * Numbers from..to inclusive, each followed by suffix: (1, 12, "") gives "1".."12", so item
     * index = value - from.
     */
    public static List<String> getWheeData(int from, int to, String suffix) {
        List<String> data = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            data.add(i + suffix);
        }
        return data;
    }

    /**
     * Days in the month; month is 1-12.
     */
    public static int getDaysByYearMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Slot starts every half hour: (8, 17) gives "08:00", "08:30", ... "17:00", "17:30" (20 items),
     * so item (h - 8) * 2 is h:00 and the next one h:30.
     */
    public static List<String> getLeftWheelHour(int from, int to) {
        List<String> hours = new ArrayList<>();
        for (int h = from; h <= to; h++) {
            hours.add(formatHour(h) + ":00");
            hours.add(formatHour(h) + ":30");
        }
        return hours;
    }

    /**
     * Slot ends every half hour: (8, 18) gives "08:00", "08:30", ... "17:30", "18:00" (21 items),
     * the same items as getLeftWheelHour plus one, so the end item start + 1 is half an hour later.
     */
    public static List<String> getWheelHour(int from, int to) {
        List<String> hours = new ArrayList<>();
        for (int h = from; h <= to; h++) {
            hours.add(formatHour(h) + ":00");
            if (h < to) {
                hours.add(formatHour(h) + ":30");
            }
        }
        return hours;
    }

    private static String formatHour(int hour) {
        return hour < 10 ? "0" + hour : String.valueOf(hour);
    }
}
