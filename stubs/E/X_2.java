// Stand-in for the app's bundled Compose runtime: X_2 is a mutation policy; i is the structural one.
package E;

import java.util.Objects;

public final class X_2 {
    public static final X_2 i = new X_2();

    // Two values are equivalent when they are equal
    public final boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
