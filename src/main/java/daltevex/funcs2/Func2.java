package daltevex.funcs2;
// SHELL: replaced by the funcs2 issue
public abstract class Func2 extends Func {
	protected Func m_func1, m_func2;
	public Func2() {}
	public Func2(Func f1, Func f2) { m_func1 = f1; m_func2 = f2; }
}
