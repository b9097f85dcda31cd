// Stand-in for the app's bundled Compose runtime: k0_2 is a mutable state that a policy guards.
package E;

public final class k0_2 {
    public final X_2 policy;
    public Object value;

    public k0_2(Object value, X_2 policy) {
        this.value = value;
        this.policy = policy;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        if (!this.policy.a(this.value, value)) {
            this.value = value;
        }
    }
}
