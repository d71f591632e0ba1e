// Stand-in for com.google.firebase.components.Qualifier (Firebase components, closed): an unqualified type key.
package app.components;

public final class Qualifier {
    public final Class<?> type;

    private Qualifier(Class<?> type) {
        this.type = type;
    }

    public static Qualifier of(Class<?> type) {
        return new Qualifier(type);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the type alone; Firebase's Qualifier also compares its annotation.
        return o instanceof Qualifier && ((Qualifier) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
