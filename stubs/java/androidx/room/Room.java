// Stand-in for androidx.room.Room and RoomDatabase.Builder (room-runtime AAR can't be used here).
package androidx.room;

import android.app.ActivityManager;
import android.content.Context;

import androidx.room.migration.Migration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import sqlite.SupportOpenHelper;

public final class Room {
    private Room() {
    }

    public static <T> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new Builder<>(context, klass, name);
    }

    public static final class Builder<T> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        /**
         * Neither this set nor the migration container is filled by any builder method here,
         * unlike the library's addMigrations and fallbackToDestructiveMigrationFrom; build adds
         * only the auto-migrations, and this set stays empty.
         */
        private final LinkedHashSet<Integer> destructiveVersions = new LinkedHashSet<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * Instantiates the generated {@code <Class>_Impl}, gives it its open helper and migrations
         * like RoomDatabase.init, then opens the database once so the file, schema and migrations
         * are in place when build returns.
         */
        public T build() {
            T db = instantiateImpl();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean wal = am == null || !am.isLowRamDevice();
            DatabaseConfiguration config = new DatabaseConfiguration(context, name, migrations, destructiveVersions, new ArrayList<>(), wal);
            try {
                Object autoMigrations = find(db.getClass(), "getAutoMigrations", 1).invoke(db, new LinkedHashMap<>());
                for (Object m : (Collection<?>) autoMigrations) {
                    Migration migration = (Migration) m;
                    if (!migrations.contains(migration.startVersion, migration.endVersion)) {
                        migrations.addMigrations(migration);
                    }
                }
                SupportOpenHelper helper = (SupportOpenHelper) find(db.getClass(), "createOpenHelper", 1).invoke(db, config);
                Field openHelper = field(db.getClass(), "internalOpenHelper");
                if (openHelper == null) {
                    throw new NoSuchFieldException(klass.getName() + ".internalOpenHelper");
                }
                openHelper.set(db, helper);
                Field callbacks = field(db.getClass(), "callbacks");
                if (callbacks != null) {
                    // Callbacks are always an empty list here, since this builder has no
                    // addCallback as the library has.
                    callbacks.set(db, new ArrayList<>(config.callbacks));
                }
                helper.setWriteAheadLoggingEnabled(wal);
                // The library's build opens nothing and connects on first use; here the database
                // is opened inside build, so open and migration errors surface from build itself.
                helper.getWritableDatabase();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot initialise " + klass.getCanonicalName(), e.getCause() != null ? e.getCause() : e);
            }
            return db;
        }

        private T instantiateImpl() {
            String pkg = klass.getPackage() == null ? "" : klass.getPackage().getName();
            String simple = klass.getCanonicalName().substring(pkg.isEmpty() ? 0 : pkg.length() + 1).replace('.', '_');
            String implName = (pkg.isEmpty() ? "" : pkg + ".") + simple + "_Impl";
            try {
                Class<?> impl = Class.forName(implName, true, klass.getClassLoader());
                return klass.cast(impl.getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". " + simple + "_Impl does not exist", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName(), e);
            }
        }

        private static Method find(Class<?> c, String method, int arity) throws NoSuchMethodException {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                for (Method m : k.getDeclaredMethods()) {
                    if (m.getName().equals(method) && m.getParameterCount() == arity && !m.isBridge()) {
                        m.setAccessible(true);
                        return m;
                    }
                }
            }
            throw new NoSuchMethodException(c.getName() + "." + method);
        }

        private static Field field(Class<?> c, String name) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Field f = k.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }
    }
}
