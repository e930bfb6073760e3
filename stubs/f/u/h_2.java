// Stand-in for Room's RoomOpenHelper (shrunk name f.u.h_2): the open-helper callback that creates
// the tables through its Delegate (h_2.a) and checks the schema on every open.
package f.u;

public class h_2 extends f.w.a.c.a {
    private final a delegate;

    /** The configuration and the two identity hashes are accepted as the generated code passes them. */
    public h_2(f.u.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
    }

    @Override
    public void b(f.w.a.b database) {
        delegate.a(database);
    }

    @Override
    public void c(f.w.a.b database) {
        b result = delegate.b(database);
        if (!result.valid) {
            throw new IllegalStateException("Database schema does not match the expected one: " + result.message);
        }
    }

    /** Delegate: creates all tables (a) and validates the schema (b). */
    public abstract static class a {
        final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(f.w.a.b database);

        public abstract b b(f.w.a.b database);
    }

    /** ValidationResult. */
    public static class b {
        final boolean valid;
        final String message;

        public b(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
