/*
 * Computes the derivative of the wrapped function by central difference, (f(x+delta) - f(x-delta))
 * / (2*delta). For example, with f(x) = x*x, x = 3 and delta = 0.00001, this gives about 6.
 */
package daltevex.funcs2;

/* безымянный класс, вычисляющий производную заданной
функции через определение. f' = (f(x+d)-f(x-d))/(2d)
*/
public class DifferFunc extends Func {
  public double delta;

  private Func m_func;

  public double getValue(double x) {
    return (m_func.getValue(x + delta) -
        m_func.getValue(x - delta)) / (2 * delta);
  }

  /** конструктор с параметром типа Func,задающим первообразную*/
  public DifferFunc(Func func) {
    super();
    delta = 0.00001;
    m_func = func;
  }

  protected double getValueEx(double x) throws DivisionException {
    return (m_func.getValueEx(x + delta) -
        m_func.getValueEx(x - delta)) / (2 * delta);
  }

  /**
   * Zero or negative values are ignored, so delta keeps its previous value and 2*delta is never
   * zero through this setter.
   */
  public final void setDelta(double d) {
    if (d > 0) {
      delta = d;
    }
  }

  /**
   * The wrapped function must be defined at val and at both sample points used by getValue.
   */
  public boolean isDefinedAt(double val) {
    if (m_func.isDefinedAt(val - delta) && m_func.isDefinedAt(val)
        && m_func.isDefinedAt(val + delta)) {
      return true;
    } else {
      return false;
    }
  }
}
