package daltevex.controls;

/**
 * Checks a text control's content after each edit; a field undoes an edit that verify rejects.
 */
public abstract class InputVerifier {
	public abstract boolean verify(IComponent input);
}
