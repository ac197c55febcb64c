// Stand-in for LitePal's DataSupport (org.litepal.crud), which the registry does not serve.
// Each subclass is one table of Android's SQLite (named after the class, one column per field of a
// plain type: String, numbers, boolean, char, Date; @Column(ignore = true) and other types are left
// out); conditions are a where clause with '?' and its values, always bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, List<Field>> fieldsCache = new HashMap<>();
    private static final Set<Class<?>> ready = new HashSet<>();

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    // ---------------------------------------------------------------- instance
    public boolean save() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = table(getClass());
            // Only fields of plain types are written; LitePal's save also writes the foreign keys
            // that link associated models.
            ContentValues values = values(this);
            if (baseObjId > 0 && db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(tableName(getClass()), null, values);
            if (id > 0) {
                baseObjId = id;
                Field idField = idField(getClass());
                try {
                    if (idField != null) idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) id : (Object) id);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            return id > 0;
        }
    }

    /** Updates every row matching the conditions with this object's values, or saves it when none matches. */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (DataSupport.class) {
            if (conditions == null || conditions.length == 0) return save();
            List<? extends DataSupport> found = query(getClass(), conditions, null);
            if (found.isEmpty()) return save();
            SQLiteDatabase db = table(getClass());
            ContentValues values = values(this);
            for (DataSupport row : found) {
                db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(row.baseObjId)});
                baseObjId = row.baseObjId;
            }
            return true;
        }
    }

    public int delete() {
        synchronized (DataSupport.class) {
            if (baseObjId <= 0) return 0;
            // Only this row is removed; LitePal's delete also removes rows of associated tables
            // that hold a foreign key to it.
            int n = table(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return n;
        }
    }

    // ---------------------------------------------------------------- static
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return query(modelClass, null, null);
        List<T> result = new ArrayList<>();
        for (long id : ids) result.addAll(query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null));
        return result;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (DataSupport.class) {
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            return table(modelClass).delete(tableName(modelClass), where, args(conditions));
        }
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        synchronized (DataSupport.class) {
            if (collection == null || collection.isEmpty()) return;
            SQLiteDatabase db = table(collection.iterator().next().getClass());
            db.beginTransaction();
            try {
                for (T item : collection) item.save();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    // ---------------------------------------------------------------- internals
    static <T> List<T> query(Class<T> modelClass, String[] conditions, String limit) {
        synchronized (DataSupport.class) {
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            List<T> result = new ArrayList<>();
            try (Cursor c = table(modelClass).query(tableName(modelClass), null, where, args(conditions), null, null, "id", limit)) {
                while (c.moveToNext()) result.add(read(modelClass, c));
            }
            return result;
        }
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static SQLiteDatabase table(Class<?> modelClass) {
        if (helper == null) {
            // The database is always litepal.db at version 1, with empty create and upgrade steps;
            // LitePal takes the name and version from litepal.xml and updates the tables to the
            // models when that version rises.
            helper = new SQLiteOpenHelper(LitePal.getContext(), "litepal.db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) { }
                @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class gets its table on first use, and columns are only ever added here; LitePal
        // creates the tables of the classes mapped in litepal.xml.
        if (ready.add(modelClass)) {
            String name = tableName(modelClass);
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
            for (Field f : fields(modelClass)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "INTEGER";
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Float.class || t == Double.class || t == Boolean.class || t == Character.class
                || t == Byte.class || t == Date.class;
    }

    /** The stored fields of a model class and its superclasses below DataSupport; a field named id is the row id. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = fieldsCache.get(modelClass);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !supported(f.getType())
                        || (col != null && col.ignore()) || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        fieldsCache.put(modelClass, list);
        return list;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static ContentValues values(Object item) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(item.getClass())) {
                Object value = f.get(item);
                String k = f.getName();
                // Every value is written as given; LitePal encrypts String fields marked @Encrypt
                // with AES or MD5 before writing them.
                if (value == null) v.putNull(k);
                else if (value instanceof Boolean) v.put(k, (Boolean) value ? 1 : 0);
                else if (value instanceof Date) v.put(k, ((Date) value).getTime());
                else if (value instanceof Double || value instanceof Float) v.put(k, ((Number) value).doubleValue());
                else if (value instanceof Number) v.put(k, ((Number) value).longValue());
                else v.put(k, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return v;
    }

    private static <T> T read(Class<T> modelClass, Cursor c) {
        try {
            T item = newInstance(modelClass);
            long id = c.getLong(c.getColumnIndexOrThrow("id"));
            if (item instanceof DataSupport) ((DataSupport) item).baseObjId = id;
            Field idField = idField(modelClass);
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(item, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(item, null);
                } else if (t == String.class) f.set(item, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(item, c.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(item, (byte) c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
                else if (t == char.class || t == Character.class) { String s = c.getString(i); if (!s.isEmpty()) f.set(item, s.charAt(0)); }
                else if (t == Date.class) f.set(item, new Date(c.getLong(i)));
            }
            return item;
        } catch (Exception e) {
            // Failures come out as a plain RuntimeException; LitePal throws its own
            // DataSupportException.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws Exception {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            // like LitePal, a class without a no-argument constructor is still read: made without one
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, modelClass);
        }
    }
}
