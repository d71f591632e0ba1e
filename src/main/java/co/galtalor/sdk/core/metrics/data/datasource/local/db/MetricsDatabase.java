/*
 * Abstract base for the metrics database. Subclasses supply the open helper, the invalidation
 * tracker and the DAO. The base holds the helper once it is assigned and gives defaults that
 * declare no auto-migrations, no migration specs and no type converters. The invalidation tracker
 * comes from a subclass hook during construction, and the helper is read back through
 * getOpenHelper.
 */
package co.galtalor.sdk.core.metrics.data.datasource.local.db;

import kotlin.jvm.internal.Intrinsics;

import app.documents.AttestationVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import sqlite.SupportOpenHelper;

public abstract class MetricsDatabase {
    public SupportOpenHelper internalOpenHelper;
    /**
     * This initializer calls the subclass override while this class is still being constructed,
     * before any subclass field initializer or constructor body runs, so an override must not read
     * subclass fields.
     */
    public final InvalidationTracker invalidationTracker = createInvalidationTracker();
    public ArrayList callbacks;
    public final LinkedHashMap typeConverters = new LinkedHashMap<>();
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final LinkedHashMap backingFieldMap;

    public MetricsDatabase() {
        new ThreadLocal<>();
        Intrinsics.checkNotNullExpressionValue(Collections.synchronizedMap(new LinkedHashMap<>()), "synchronizedMap(mutableMapOf())");
        this.backingFieldMap = new LinkedHashMap<>();
    }

    public abstract InvalidationTracker createInvalidationTracker();
    public abstract SupportOpenHelper createOpenHelper(DatabaseConfiguration config);
    public abstract AttestationVerifier getMetricsDao();

    // The name GaltalorSharePlugin calls the DAO accessor by.
    public final AttestationVerifier metricsDao() {
        return getMetricsDao();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getRequiredTypeConverters() {
        return MapsKt.emptyMap();
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return EmptyList.INSTANCE;
    }

    /**
     * This path ends in a throw when internalOpenHelper has not been assigned, so it must be set
     * before any caller asks for the helper.
     */
    public final SupportOpenHelper getOpenHelper() {
        SupportOpenHelper openHelper = this.internalOpenHelper;
        if (openHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
            throw null;
        }
        return openHelper;
    }

    /**
     * Walks a chain of wrapping helpers and returns the first one that is an instance of klass.
     * Each DelegatingOpenHelper is unwrapped through getDelegate, and the result is null when the
     * chain ends without a match.
     */
    public static Object findDelegate(Class klass, SupportOpenHelper openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        } else {
            return openHelper instanceof DelegatingOpenHelper ? findDelegate(klass, ((DelegatingOpenHelper) openHelper).getDelegate()) : null;
        }
    }
}
