/*
 * The open delegate MetricsDatabase_Impl hands to its helper: schema version 2 of the metrics
 * database.
 */
package schema;

import co.galtalor.sdk.core.metrics.data.datasource.local.db.MetricsDatabase_Impl;

import room.OpenDelegate;

public final class SchemaCallback extends OpenDelegate {
    public SchemaCallback(MetricsDatabase_Impl database) {
        super(2, database);
    }
}
