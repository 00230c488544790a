package daltevex.funcs2;

/* базовый класс функций одной переменной */
public abstract class Func {
  /** значение функции в точке x */
  public abstract double getValue(double x);

  /** значение функции в точке x; деление на ноль сообщается исключением */
  protected abstract double getValueEx(double x) throws DivisionException;

  /** определена ли функция в точке x */
  public abstract boolean isDefinedAt(double x);
}
