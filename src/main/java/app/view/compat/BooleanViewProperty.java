/*
 * Reads and writes one boolean view attribute through the API 28 helper calls, and reports that an
 * update is needed only when booleansEqual finds the old and new values different.
 */
package app.view.compat;

import android.view.View;

public class BooleanViewProperty extends ViewCompatHelper.ViewProperty {
    public BooleanViewProperty(int i, Class type, int fw) {
        super(i, type, fw);
    }

    @Override
    public Object readValue(View v) {
        return ViewCompatHelper.Api28Calls.readBoolean(v);
    }

    @Override
    public void writeValue(View v, Object value) {
        ViewCompatHelper.Api28Calls.writeBoolean(v, (Boolean) value);
    }

    @Override
    public boolean shouldUpdate(Object lhs, Object rhs) {
        return !this.booleansEqual((Boolean) lhs, (Boolean) rhs);
    }
}
