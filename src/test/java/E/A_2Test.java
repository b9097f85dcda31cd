package E;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public final class A_2Test {
    @Test
    public void readsTheValueItsComputeTakesFromTheScope() {
        A_2 holder = new A_2();
        assertEquals("dark", holder.a(() -> "dark"));
        assertEquals(holder, new A_2());
        assertEquals(p.e_2.f.hashCode(), holder.hashCode());
        assertEquals("ComputedValueHolder(compute=" + p.e_2.f + ")", holder.toString());
    }
}
