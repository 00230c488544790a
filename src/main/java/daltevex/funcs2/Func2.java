/*
 * Stores two operand functions for subclasses; the no-argument constructor leaves both null.
 */
package daltevex.funcs2;

/* функция от двух функций */
public abstract class Func2 extends Func {
  protected Func m_func1;
  protected Func m_func2;

  public Func2() {
    super();
  }

  public Func2(Func f1, Func f2) {
    super();
    m_func1 = f1;
    m_func2 = f2;
  }
}
