// Stand-in for Realm's io.realm.Realm: rows per class keyed by @PrimaryKey, kept as Gson JSON in the app's files folder.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

public class Realm {
    private static final Gson GSON = new Gson();
    private static File file;
    private static JsonObject store;

    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Reads the store file under context.getFilesDir(), dropping what an earlier init held in memory. */
    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm.json");
        store = null;
        if (file.exists()) {
            try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                store = GSON.fromJson(r, JsonObject.class);
            } catch (Exception e) {
                store = null;
            }
        }
        if (store == null) store = new JsonObject();
    }

    /**
     * The configuration is ignored, so every instance shares one in-memory store backed by a
     * single file, unlike Realm, which opens the database that its configuration names.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (store == null) throw new IllegalStateException("Call `Realm.init(Context)` first");
        return new Realm();
    }

    public static Realm getDefaultInstance() {
        return getInstance(null);
    }

    /** Runs the body as one write; if it throws, the store is put back as it was and the exception goes on. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (Realm.class) {
            JsonObject before = store.deepCopy();
            inTransaction = true;
            try {
                transaction.execute(this);
                save();
            } catch (RuntimeException | Error e) {
                store = before;
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Returns the argument itself, not attached to the store, so later changes to its fields are
     * not saved, unlike Realm, which returns a managed copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        String key = String.valueOf(primaryKey(object));
        String name = object.getClass().getName();
        JsonObject table = store.getAsJsonObject(name);
        if (table == null) {
            table = new JsonObject();
            store.add(name, table);
        }
        table.add(key, GSON.toJsonTree(object));
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWrite();
        store.remove(clazz.getName());
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    <E extends RealmObject> E findFirst(Class<E> clazz) {
        // Gives a new detached object decoded from JSON, so it does not follow later changes to
        // the store, unlike Realm's live managed results.
        checkOpen();
        synchronized (Realm.class) {
            JsonObject table = store.getAsJsonObject(clazz.getName());
            if (table == null) return null;
            Iterator<Map.Entry<String, com.google.gson.JsonElement>> it = table.entrySet().iterator();
            return it.hasNext() ? GSON.fromJson(it.next().getValue(), clazz) : null;
        }
    }

    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        f.setAccessible(true);
                        return f.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
    }

    private void save() {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(store, w);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    private void checkWrite() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }
}
