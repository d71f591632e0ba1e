// Stand-in for androidx.room.DatabaseConfiguration under its obfuscated name (see config.DatabaseConfig).
package L3;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import config.DatabaseConfig;
import migration.MigrationRegistry;

public class a_2 extends DatabaseConfig {
    // The context, under the name the generated database reads.
    public final Context b;

    public a_2(Context context, String name, MigrationRegistry migrationRegistry,
               LinkedHashSet<Integer> destructiveVersions, List<Object> callbacks, boolean writeAheadLogging) {
        super(context, name, migrationRegistry, destructiveVersions, callbacks, writeAheadLogging);
        this.b = context;
    }
}
