/*
 * Checks derivative and power functions built on Poly, which computes k*x^n and is defined
 * everywhere. The derivative of x^2 at 3 must be 6 through both getValue and getValueEx; x raised
 * to the constant 2 is defined at -3, x raised to 0.5 is not defined at -4, and that root's
 * derivative is not defined at 0.
 */
package daltevex.funcs2;

import static org.junit.Assert.*;
import org.junit.Test;

public class FuncsTest {
  static class Poly extends Func {
    private double k, n;
    Poly(double k, double n) { this.k = k; this.n = n; }
    public double getValue(double x) { return k * Math.pow(x, n); }
    protected double getValueEx(double x) { return getValue(x); }
    public boolean isDefinedAt(double x) { return true; }
  }

  @Test public void differAndPow() throws DivisionException {
    Func x = new Poly(1, 1);
    assertEquals(6, new DifferFunc(new Poly(1, 2)).getValue(3), 1e-6);
    assertEquals(6, new DifferFunc(new Poly(1, 2)).getValueEx(3), 1e-6);
    PowFunc p = new PowFunc(x, new Poly(2, 0));
    assertEquals(9, p.getValue(3), 0);
    assertTrue(p.isDefinedAt(-3));
    PowFunc root = new PowFunc(x, new Poly(0.5, 0));
    assertTrue(root.isDefinedAt(4));
    assertFalse(root.isDefinedAt(-4));
    assertFalse(new DifferFunc(root).isDefinedAt(0));
  }
}
