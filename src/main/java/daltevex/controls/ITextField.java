/*
 * Declares a single-line text control: text access, editability, an echo character for masked
 * input, selection and selection colour, an InputVerifier hook, and registration of text and
 * action listeners.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

public interface ITextField extends IComponent {
    void addTextListener(TextListener tl);

    void removeTextListener(TextListener tl);

    void removeActionListener(ActionListener al);

    void addActionListener(ActionListener al);

    void setEchoChar(char echoChar);

    void setInputVerifier(InputVerifier input);

    void setSelectionColor(Color color);

    char getEchoChar();

    boolean echoCharIsSet();

    void setEditable(boolean state);

    Color getSelectionColor();

    boolean isEditable();

    void deselectAll();

    void selectAll();

    InputVerifier getInputVerifier();

    int getColumns();

    void setText(String text);

    String getText();
}
