/*
 * Raises the first function's value to the power of the second function's value at the same x;
 * getValueEx passes on any DivisionException.
 */
package daltevex.funcs2;

public class PowFunc extends Func2 {
  public double getValue(double x) {
    return Math.pow(m_func1.getValue(x), m_func2.getValue(x));
  }

  public PowFunc() {
    super();
  }

  public PowFunc(Func f1, Func f2) {
    super(f1, f2);
  }

  protected double getValueEx(double x) throws DivisionException {
    return Math.pow(m_func1.getValueEx(x), m_func2.getValueEx(x));
  }

  /**
   * Rejects NaN powers. Otherwise it accepts a nonnegative exponent, an exponent unchanged at
   * x+0.1, or a nonnegative base.
   */
  public boolean isDefinedAt(double x) {
    double y1 = m_func1.getValue(x);
    double y2 = m_func2.getValue(x);
    if (Double.isNaN(Math.pow(y1, y2))) {
      return false;
    } else {
      if ( (y2 >= 0) || (y2 == m_func2.getValue(x + 0.1))) {
        return true;
      } else if ( (y1 >= 0)) {
        return true;
      } else {
        return false;
      }
    }
  }
}
