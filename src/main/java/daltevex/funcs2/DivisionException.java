package daltevex.funcs2;
// SHELL: replaced by the funcs2 issue
public class DivisionException extends Exception {
}
