package E;

public final class A_2 implements W0_2 {
    @Override
    public final Object a(o0 scope) {
        p.e_2 compute = p.e_2.f;
        return compute.j(scope);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof A_2)) {
            return false;
        }
        p.e_2 compute = p.e_2.f;
        return compute.equals(compute);
    }

    public final int hashCode() {
        p.e_2 compute = p.e_2.f;
        return compute.hashCode();
    }

    public final String toString() {
        return "ComputedValueHolder(compute=" + p.e_2.f + ")";
    }
}
