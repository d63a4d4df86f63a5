/*
 * Returns an entity's public name field; a null entity throws NullPointerException.
 */
package app.core.entity;

import com.belbeza.lucid.mobile.core.model.Entity;

public class EntityUtils {

    public static String getName(Entity entity) {
        return entity.name;
    }
}
