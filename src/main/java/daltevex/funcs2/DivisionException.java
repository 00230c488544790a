package daltevex.funcs2;

/* исключение при делении на ноль в вычислении функции */
public class DivisionException extends Exception {
}
