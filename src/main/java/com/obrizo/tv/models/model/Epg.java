/*
 * One programme-guide entry. Its start and end strings are parsed by the shared static inputSdf
 * with the pattern yyyy-MM-dd HH:mm:ss, then reformatted into labels, durations, stream dates and
 * thumbnail URLs. Output formatters use the device's default zone, so once inputSdf is set to UTC
 * the labels show local time. getPercent alone builds its own UTC parser. Parsing methods do not
 * throw: on failure they return an empty string or 0, or fall back to the current time. Equality
 * and hashing use id only.
 */
package com.obrizo.tv.models.model;

import android.util.Log;

import app.ui2.AppUtils;

import app.ui2.SingleLiveEvent;

import com.iliria.tv.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Epg implements Serializable {
    public String description;
    public String epg_img;
    public String src;
    public String src_video;
    public String start;
    public String end;
    public String stream_id;
    public long id;
    public long epg_id;
    public String lang;
    public String channel_id;
    public String title;
    public String created_at;
    public String updated_at;
    public int has_archive;
    public int now_playing;
    public String start_timestamp;
    public String stop_timestamp;
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must only be used from one
     * thread at a time. Its zone is whatever was last set on it.
     */
    public static SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public boolean isPlaying;
    public String dateLabel;
    /**
     * Pads to two digits: 5 becomes "05", while 123 stays "123".
     */
    private static NumberFormat numberFormat = new DecimalFormat("00");
    public static int strokeUnselectedId = R.dimen.unselected_epg_stroke_width;
    public static int strokeSelectedId = R.dimen.selected_epg_stroke_width;

    /**
     * Returns day and month with trailing dots, in the default zone. Returns "" when start is null
     * or unparseable.
     */
    public String getFormatedDate() {
        SimpleDateFormat outputSdf = new SimpleDateFormat("dd.MM.", Locale.getDefault());
        try {
            return outputSdf.format(inputSdf.parse(start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only when start lies in the future. If parsing fails, date keeps the time it was
     * created, which is just before now, so the answer is false.
     */
    public boolean getDateGreaterThanNow() {
        Date date = new Date();
        try {
            date = inputSdf.parse(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date now = Calendar.getInstance().getTime();
        return now.compareTo(date) < 0;
    }

    /**
     * Returns the gap in whole minutes, truncated: 90 minutes 30 seconds gives 5,430,000 / 60,000
     * = 90, so "90 MIN". If start fails to parse, both dates stay near the call time and the
     * result is "0 MIN". If only end fails, it measures from start to now.
     */
    public String getDuration() {
        Date startDate = new Date();
        Date endDate = new Date();
        try {
            startDate = inputSdf.parse(start);
            endDate = inputSdf.parse(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long diff = Math.abs(endDate.getTime() - startDate.getTime());
        long diffMinutes = diff / (60 * 1000);
        return diffMinutes + " MIN";
    }

    public String getStartTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return simpleDateFormat.format(inputSdf.parse(start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getStartDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return simpleDateFormat.format(inputSdf.parse(start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats as yyyy-MM-dd:HH-mm in the default zone. Setting inputSdf to UTC here changes the
     * shared parser, so every later parse in any Epg reads strings as UTC.
     */
    public String getStartDayForStream() {
        SimpleDateFormat outputSdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.getDefault());
        try {
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return outputSdf.format(inputSdf.parse(start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same fallbacks as getDuration, but in milliseconds, and never negative because of abs.
     */
    public long getDurationInMillis() {
        Date startDate = new Date();
        Date endDate = new Date();
        try {
            startDate = inputSdf.parse(start);
            endDate = inputSdf.parse(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long diff = endDate.getTime() - startDate.getTime();
        return Math.abs(diff);
    }

    public String getEndTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return simpleDateFormat.format(inputSdf.parse(end));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Compares day, month and year in the default zone. A match returns "Today", otherwise MM-dd.
     * An unparseable start falls back to now and so gives "Today".
     */
    public String getToday() {
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Date today = new Date();
        try {
            today = inputSdf.parse(start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(today);

        int day = c.get(Calendar.DATE);
        // Calendar.MONTH is zero-based on both sides, so the comparison needs no adjustment.
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        int dayNow = Calendar.getInstance().get(Calendar.DATE);
        int monthNow = Calendar.getInstance().get(Calendar.MONTH);
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);

        if (day == dayNow && month == monthNow && year == yearNow)
            return "Today";
        else {
            String date = simpleDateFormat2.format(today);
            return date;
        }
    }

    public String getNumber(int number) {
        return numberFormat.format(number);
    }

    /**
     * Adds timeLapsed, truncated to whole seconds, to start and builds a path of year, month, day,
     * hour, minute and second. A start at 21:59:50 with 15,500 ms adds 15 s, giving the segments
     * 22/00/05.jpg as the hour rolls over.
     */
    public String getThumbnailJpgUrl(long timeLapsed) {
        try {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(inputSdf.parse(this.start));
            int timeLapsedSec = (int) ((timeLapsed / 1000));
            startCalendar.add(Calendar.SECOND, timeLapsedSec);
            // Calendar.MONTH counts from 0, hence the + 1 before padding.
            return "https://media.example/" + this.stream_id + "/" + startCalendar.get(Calendar.YEAR) + "/"
                    + getNumber(startCalendar.get(Calendar.MONTH) + 1) + "/" + getNumber(startCalendar.get(Calendar.DATE)) + "/"
                    + getNumber(startCalendar.get(Calendar.HOUR_OF_DAY)) + "/" + getNumber(startCalendar.get(Calendar.MINUTE)) + "/"
                    + getNumber(startCalendar.get(Calendar.SECOND)) + ".jpg";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike getThumbnailJpgUrl, this takes the stream id as a parameter instead of the field. It
     * appends the token as a query value and asks for a -preview.mp4 file. The calendar fields are
     * read in the zone this Calendar was created with.
     */
    public String getThumbnailDvrUrl(String stream_id, long timeLapsed, String token) {
        try {
            Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC+1"));
            startCalendar.setTime(inputSdf.parse(this.start));
            int timeLapsedSec = (int) ((timeLapsed / 1000));
            startCalendar.add(Calendar.SECOND, timeLapsedSec);
            String url = "https://media.example/" + stream_id + "/" + startCalendar.get(Calendar.YEAR) + "/"
                    + getNumber(startCalendar.get(Calendar.MONTH) + 1) + "/" + getNumber(startCalendar.get(Calendar.DATE)) + "/"
                    + getNumber(startCalendar.get(Calendar.HOUR_OF_DAY)) + "/" + getNumber(startCalendar.get(Calendar.MINUTE)) + "/"
                    + getNumber(startCalendar.get(Calendar.SECOND)) + "-preview.mp4?token=" + token;
            String message = "dvr url: " + url;
            SingleLiveEvent<Boolean> events = AppUtils.booleanEvents;
            Log.d("**com.arena**", message);
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getStreamUrl() {
        if (src_video != null && !src_video.isEmpty()) {
            return src_video;
        } else {
            return src;
        }
    }

    /**
     * Non-Epg arguments fall back to identity comparison. Two Epg objects match on id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Epg) {
            return this.id == ((Epg) obj).id;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Folds the 64-bit id into 32 bits the same way Long.hashCode does, matching equals on id.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Not clamped: before start the value is negative, and after end it exceeds 100. It uses its
     * own UTC formatter, so the zone of inputSdf does not matter here.
     */
    public int getPercent() {
        if (start == null || end == null) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // An unparseable start or end yields null here, and the result is then 0.
        Date startDate = sdf.parse(start, new ParsePosition(0));
        Date endDate = sdf.parse(end, new ParsePosition(0));
        if (startDate == null || endDate == null || endDate.getTime() == startDate.getTime()) {
            return 0;
        }
        long now = Calendar.getInstance().getTime().getTime();
        // Multiplying before dividing keeps precision. 15 of 60 minutes gives 100 * 900000 /
        // 3600000 = 25. Equal start and end give 0.
        long percent = 100 * (now - startDate.getTime()) / (endDate.getTime() - startDate.getTime());
        String message = "epg percent " + title + " " + percent;
        SingleLiveEvent<Boolean> events = AppUtils.booleanEvents;
        Log.d("**com.arena**", message);
        return Math.round(percent);
    }

}
