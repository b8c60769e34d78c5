/*
 * Holds the fixed names, SQL and date format for the single events table, all assigned once in the
 * static initializer. The Companion instance forwards each getter to the matching static one, and
 * the other classes reach the schema through it. The create and drop statements are built from
 * these same names, so renaming a column changes the table SQL, the ContentValues keys and the
 * cursor lookups together.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import java.text.SimpleDateFormat;

public final class DbSchema {
    private static final String databaseName;
    private static final int databaseVersion;
    private static final String tableName;
    private static final String idColumn;
    private static final String propertiesColumn;
    private static final String createdAtColumn;
    private static final String typeColumn;
    public static final Companion Companion;
    private static final String createTableSql;
    private static final String dropTableSql;
    private static final SimpleDateFormat dateFormat;

    public static final String getCreatedAtColumn() {
        return createdAtColumn;
    }

    public static final String getIdColumn() {
        return idColumn;
    }

    public static final String getPropertiesColumn() {
        return propertiesColumn;
    }

    public static final String getTypeColumn() {
        return typeColumn;
    }

    public static final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static final String getDatabaseName() {
        return databaseName;
    }

    public static final String getCreateTableSql() {
        return createTableSql;
    }

    public static final String getDropTableSql() {
        return dropTableSql;
    }

    public static final String getTableName() {
        return tableName;
    }

    public static final int getDatabaseVersion() {
        return databaseVersion;
    }

    static {
        databaseName = "dmp_db.db";
        // Raising this value makes DbHelper.onUpgrade drop and recreate the table, which discards
        // every stored event.
        databaseVersion = 2;
        tableName = "events";
        idColumn = "id";
        propertiesColumn = "properties";
        createdAtColumn = "created_at";
        typeColumn = "type";
        // Companion must be assigned before the SQL strings below because they read the names
        // through it; if this line moved lower, those calls would run on a null Companion.
        Companion = new Companion();
        // ON CONFLICT REPLACE on the primary key means an insert whose id already exists replaces
        // that row instead of failing. A row inserted without an id gets the next autoincrement
        // value. The type, properties and created_at columns are all non-null text.
        createTableSql = "CREATE TABLE IF NOT EXISTS " + Companion.getTableName() + " (" + Companion.getIdColumn() + ' ' + "INTEGER PRIMARY KEY ASC ON CONFLICT REPLACE AUTOINCREMENT" + ',' + Companion.getTypeColumn() + ' ' + "TEXT NOT NULL" + ',' + Companion.getPropertiesColumn() + ' ' + "TEXT NOT NULL" + ',' + Companion.getCreatedAtColumn() + ' ' + "TEXT NOT NULL" + ");";
        dropTableSql = "DROP TABLE IF EXISTS " + Companion.getTableName();
        // The pattern gives a four-digit year, month and day, a literal T, time to whole seconds,
        // then a numeric zone offset such as +0100. Stored and parsed values must both use this
        // exact pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /**
     * Accessor object with a private constructor; its only instance is DbSchema.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getCreatedAtColumn() {
            return DbSchema.getCreatedAtColumn();
        }

        public final String getIdColumn() {
            return DbSchema.getIdColumn();
        }

        public final String getPropertiesColumn() {
            return DbSchema.getPropertiesColumn();
        }

        public final String getTypeColumn() {
            return DbSchema.getTypeColumn();
        }

        public final SimpleDateFormat getDateFormat() {
            return DbSchema.getDateFormat();
        }

        public final String getDatabaseName() {
            return DbSchema.getDatabaseName();
        }

        public final String getCreateTableSql() {
            return DbSchema.getCreateTableSql();
        }

        public final String getDropTableSql() {
            return DbSchema.getDropTableSql();
        }

        public final String getTableName() {
            return DbSchema.getTableName();
        }

        public final int getDatabaseVersion() {
            return DbSchema.getDatabaseVersion();
        }
    }
}
