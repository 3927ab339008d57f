/*
 * Tells Gson to skip a field only when it carries @Expose with serialize set to false; fields
 * without @Expose, and every class, are kept.
 */
package app.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

public class ExposeExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if(f.getAnnotation(Expose.class) == null){
            return false;
        }
        return !f.getAnnotation(Expose.class).serialize();

    }


    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
