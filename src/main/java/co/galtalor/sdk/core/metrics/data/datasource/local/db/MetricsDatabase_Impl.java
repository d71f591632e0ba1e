/*
 * Concrete metrics database that opens the "metrics-db" file through a FrameworkOpenHelper. That
 * helper carries the config and a SchemaCallback bound to this instance. The class tracks the
 * single "metrics" table for invalidation, declares one auto-migration and hands out one lazily
 * created AttestationVerifier as its DAO.
 */
package co.galtalor.sdk.core.metrics.data.datasource.local.db;

import kotlin.jvm.internal.Intrinsics;

import app.documents.AttestationVerifier;
import documents.MetricsAutoMigrationSpec;
import app.metrics.storage.MetricsDbHelper;
import app.sqlite.FrameworkOpenHelper;

import android.app.Application;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import schema.SchemaCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SupportOpenHelper;

public final class MetricsDatabase_Impl extends MetricsDatabase {
   public volatile AttestationVerifier metricsDao;

   @Override
   public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      // Ignores the specs passed in and builds a fresh list holding one MetricsAutoMigrationSpec
      // on every call.
      List migrations = new ArrayList<>();
      migrations.add(new MetricsAutoMigrationSpec());
      return migrations;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap _converterKClasses = new HashMap<>();
      // The DAO class is listed with an empty converter list, so it requires no type converters.
      _converterKClasses.put(AttestationVerifier.class, Collections.emptyList());
      return _converterKClasses;
   }

   @Override
   public final SupportOpenHelper createOpenHelper(DatabaseConfiguration config) {
      SchemaCallback _versionCallback = new SchemaCallback(this);
      MetricsDbHelper helper = new MetricsDbHelper(2);
      helper.payload = config;
      helper.delegate = _versionCallback;
      // The context is taken from config.context and cast to Application, so a config holding any other
      // kind of context fails here with ClassCastException.
      Application context = (Application) config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      return new FrameworkOpenHelper(context, "metrics-db", helper);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // Both maps are empty, so no shadow tables or views are registered and only the "metrics"
      // table is tracked.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "metrics");
   }

   @Override
   public final AttestationVerifier getMetricsDao() {
      // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
      // second null check inside synchronized makes concurrent first callers share one instance.
      if (this.metricsDao != null) {
         return this.metricsDao;
      } else {
         synchronized(this) {
            if (this.metricsDao == null) {
               AttestationVerifier dao = new AttestationVerifier();
               new AtomicBoolean(false);
               new AtomicBoolean(false);
               this.metricsDao = dao;
            }

            return this.metricsDao;
         }
      }
   }
}
