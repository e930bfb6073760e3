// Stand-in for Room's TableInfo (shrunk name f.u.m.c): a table's columns, foreign keys and indices,
// compared to check the schema, plus readers for PRAGMA foreign_key_list and index_info.
package f.u.m;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class c {
    private final String name;
    private final Map<String, a> columns;
    private final Set<b> foreignKeys;
    /** Null when unknown. */
    private final Set<d_2> indices;

    public c(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Indices count only when both sides know them. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c)) {
            return false;
        }
        c other = (c) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** The rows of a PRAGMA foreign_key_list cursor, sorted by foreign key id, then seq. */
    public static List<c_2> a(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int seq = cursor.getColumnIndex("seq");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        List<c_2> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new c_2(cursor.getInt(id), cursor.getInt(seq), cursor.getString(from), cursor.getString(to)));
        }
        result.sort(Comparator.comparingInt((c_2 row) -> row.e).thenComparingInt(row -> row.seq));
        return result;
    }

    /** The named index as PRAGMA index_info reports it, or null if it cannot be read. */
    public static d_2 b(f.w.a.b database, String name, boolean unique) {
        Cursor cursor = ((f.w.a.f.a) database).b(new f.w.a.a("PRAGMA index_info(`" + name + "`)"));
        try {
            int seqno = cursor.getColumnIndex("seqno");
            int column = cursor.getColumnIndex("name");
            if (seqno == -1 || column == -1) {
                return null;
            }
            TreeMap<Integer, String> byRank = new TreeMap<>();
            while (cursor.moveToNext()) {
                byRank.put(cursor.getInt(seqno), cursor.getString(column));
            }
            return new d_2(name, unique, new ArrayList<>(byRank.values()));
        } finally {
            cursor.close();
        }
    }

    /** Column. Equal when name, type affinity, notNull and primary key position match. */
    public static final class a {
        private final String name;
        private final String type;
        private final String affinity;
        private final boolean notNull;
        private final int primaryKeyPosition;
        private final String defaultValue;

        /** createdFrom (1 from the entity, 2 from the database) plays no part here. */
        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.affinity = affinity(type);
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
        }

        /** SQLite's rules for the affinity of a declared type. */
        private static String affinity(String type) {
            String upper = type == null ? "" : type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            }
            if (upper.isEmpty() || upper.contains("BLOB")) {
                return "BLOB";
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a)) {
                return false;
            }
            a other = (a) o;
            return name.equals(other.name) && affinity.equals(other.affinity) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** ForeignKey. */
    public static final class b {
        private final String table;
        private final String onDelete;
        private final String onUpdate;
        private final List<String> fromColumns;
        private final List<String> toColumns;

        public b(String table, String onDelete, String onUpdate, List<String> fromColumns, List<String> toColumns) {
            this.table = table;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.fromColumns = fromColumns;
            this.toColumns = toColumns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b)) {
                return false;
            }
            b other = (b) o;
            return table.equals(other.table) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && fromColumns.equals(other.fromColumns) && toColumns.equals(other.toColumns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(table, onDelete, onUpdate, fromColumns, toColumns);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + table + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', fromColumns=" + fromColumns + ", toColumns=" + toColumns + "}";
        }
    }

    /** One row of PRAGMA foreign_key_list: foreign key id (e), from column (g), to column (h). */
    public static final class c_2 {
        public final int e;
        final int seq;
        public final String g;
        public final String h;

        c_2(int id, int seq, String from, String to) {
            this.e = id;
            this.seq = seq;
            this.g = from;
            this.h = to;
        }
    }

    /** Index. */
    public static final class d_2 {
        private final String name;
        private final boolean unique;
        private final List<String> columns;

        d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_2)) {
                return false;
            }
            d_2 other = (d_2) o;
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
