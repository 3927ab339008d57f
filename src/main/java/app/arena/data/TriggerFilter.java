/*
 * Wraps one string for two roles: as a Function it runs the string as SQL on a
 * SupportSQLiteDatabase, and as a Predicate it tests whether some content's triggers name that
 * event.
 */
package app.arena.data;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TriggerFilter
implements androidx.arch.core.util.Function,
io.reactivex.functions.Predicate {
    public final String eventName;

    public TriggerFilter(String string2) {
        this.eventName = string2;
    }

    /**
     * Passes the stored event name to execSQL on the object and has no result.
     */
    @Override
    public Object apply(Object object) {
        String triggerEvent = this.eventName;
        ((SupportSQLiteDatabase) object).execSQL(triggerEvent);
        return null;
    }

    @Override
    public boolean test(Object object) {
        String triggerEvent = this.eventName;
        dc.c_2 content = (dc.c_2) object;
        boolean isForeground = triggerEvent.equals("ON_FOREGROUND");
        boolean contained = true;
        // A foreground event matches flagged content without checking its trigger list.
        if (!isForeground || !content.B()) {
            for (eb.h_2 condition : content.E()) {
                // A condition matches when either of the two values compared here equals the event
                // exactly; the first match is logged and ends the search.
                if (!condition.z().toString().equals(triggerEvent) && !condition.y().z().equals(triggerEvent)) {
                    continue;
                }
                j9.e_2.D(String.format("The event %s is contained in the list of triggers", triggerEvent));
                return contained;
            }
            // Reached when no condition matched, including when the trigger list is empty.
            contained = false;
        }
        return contained;
    }
}
