// Stand-in for the app's bundled Compose runtime: d_2.F creates a mutable state.
package E;

public final class d_2 {
    private d_2() {
    }

    public static k0_2 F(Object value, X_2 policy) {
        return new k0_2(value, policy);
    }
}
