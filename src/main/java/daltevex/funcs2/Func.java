package daltevex.funcs2;
// SHELL: replaced by the funcs2 issue
public abstract class Func {
	public abstract double getValue(double x);
	protected abstract double getValueEx(double x) throws DivisionException;
	public abstract boolean isDefinedAt(double x);
}
