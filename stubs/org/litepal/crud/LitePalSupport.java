// Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base of the mapped beans. A bean keeps its row
// id in its own "id" field; save() inserts a new row (or updates a saved one), update(id) writes the bean's
// fields into row id, delete() removes the bean's row.
package org.litepal.crud;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        long id = rowId();
        if (id > 0) {
            return update(id) > 0;
        }
        id = LitePal.getDatabase().insert(getClass().getSimpleName().toLowerCase(), null, LitePal.values(this));
        if (id <= 0) return false;
        setRowId(id);
        return true;
    }

    public int update(long id) {
        return LitePal.getDatabase().update(getClass().getSimpleName().toLowerCase(), LitePal.values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        long id = rowId();
        return id > 0 ? LitePal.delete(getClass(), id) : 0;
    }

    private Field idField() throws NoSuchFieldException {
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException("id");
    }

    private long rowId() {
        try {
            return ((Number) idField().get(this)).longValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setRowId(long id) {
        try {
            Field f = idField();
            if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) id);
            else f.set(this, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
