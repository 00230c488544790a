package daltevex.metatex3;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.text.ParseException;
import java.util.Hashtable;

import daltevex.controls.ImageMagic;

/**
 * Parses MetaTeX text into a Block tree. The syntax: words (plain spaces are not drawn), {groups},
 * \: a space, \italic{...}, \color{RRGGBB}{...}, Greek letter names (\lambda, \Omega ...), and
 * ^ and _ before a character or a group for raised and lowered parts.
 */
public class Parser {

    /**
     * Greek letter names in Unicode order from alpha (varsigma is the final sigma).
     */
    private static final String[] GREEK = {"alpha", "beta", "gamma", "delta", "epsilon", "zeta",
            "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "varsigma",
            "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega"};

    /**
     * The colour of text that no \color command colours; used when a block image is drawn.
     */
    private static Color s_defaultColor = Color.black;

    private MetaTexProperties m_props;

    /**
     * The component that creates the block images; null uses ImageMagic.
     */
    private Component m_component;

    private String m_text;
    private int m_pos;

    public Parser() {
        this(null, null);
    }

    public Parser(Hashtable props, Component component) {
        m_props = new MetaTexProperties(props);
        m_component = component;
    }

    public static void setDefaultColor(Color c) {
        s_defaultColor = c;
    }

    public MetaTexProperties getProperties() {
        return m_props;
    }

    public Block parse(String s) throws ParseException {
        m_text = s;
        m_pos = 0;
        Block b = parseList(new Font(m_props.family, m_props.style, m_props.size));
        if (m_pos < s.length()) throw new ParseException("unmatched }", m_pos);
        return b;
    }

    /**
     * The block drawn in the default colour on its background, which is then made transparent.
     */
    public Image createBlockImage(Block b) {
        int w = b.getWidth(), h = b.getHeight();
        Image img = m_component != null ? m_component.createImage(w, h) : ImageMagic.createImage(w, h);
        Graphics g = img.getGraphics();
        g.setColor(b.m_background);
        g.fillRect(0, 0, w, h);
        g.setColor(s_defaultColor);
        b.paint(g, 0, b.getShiftedAscent());
        g.dispose();
        return ImageMagic.removeColor(img, b.m_background);
    }

    /**
     * Items up to a '}' or the end of the text.
     */
    private Block parseList(Font f) throws ParseException {
        Block b = new Block();
        while (m_pos < m_text.length() && m_text.charAt(m_pos) != '}') {
            char c = m_text.charAt(m_pos);
            if (c == ' ') {
                m_pos++;
            } else if (c == '{') {
                b.add(parseArg(f));
            } else if (c == '\\') {
                b.add(parseCommand(f));
            } else if (c == '^' || c == '_') {
                m_pos++;
                Block s = parseArg(new Font(f.getName(), f.getStyle(), f.getSize() * 7 / 10));
                s.m_shift = c == '^' ? f.getSize() * 2 / 5 : -f.getSize() / 5;
                b.add(s);
            } else {
                int start = m_pos;
                while (m_pos < m_text.length() && " {}\\^_".indexOf(m_text.charAt(m_pos)) < 0) m_pos++;
                b.add(new TextBlock(m_text.substring(start, m_pos), f));
            }
        }
        return b;
    }

    /**
     * A {group} or one character, after any spaces.
     */
    private Block parseArg(Font f) throws ParseException {
        while (m_pos < m_text.length() && m_text.charAt(m_pos) == ' ') m_pos++;
        if (m_pos >= m_text.length() || m_text.charAt(m_pos) == '}')
            throw new ParseException("argument expected", m_pos);
        if (m_text.charAt(m_pos) != '{')
            return new TextBlock(m_text.substring(m_pos, ++m_pos), f);
        m_pos++;
        Block b = parseList(f);
        if (m_pos >= m_text.length()) throw new ParseException("unclosed group", m_pos);
        m_pos++;
        return b;
    }

    /**
     * A command after '\': its letters, or the one character after it.
     */
    private Block parseCommand(Font f) throws ParseException {
        int start = ++m_pos;
        while (m_pos < m_text.length() && Character.isLetter(m_text.charAt(m_pos))) m_pos++;
        if (m_pos == start && m_pos < m_text.length()) m_pos++;
        String name = m_text.substring(start, m_pos);
        if (name.equals(":")) return new TextBlock(" ", f);
        if (name.equals("italic")) {
            FontBlock b = new FontBlock(name, null);
            b.add(parseArg(new Font(f.getName(), f.getStyle() | Font.ITALIC, f.getSize())));
            return b;
        }
        if (name.equals("color")) {
            int end = m_text.indexOf('}', m_pos);
            if (!m_text.startsWith("{", m_pos) || end < 0) throw new ParseException("{RRGGBB} expected", m_pos);
            Color c;
            try {
                c = new Color(Integer.parseInt(m_text.substring(m_pos + 1, end), 16));
            } catch (NumberFormatException e) {
                throw new ParseException("bad colour", m_pos);
            }
            m_pos = end + 1;
            FontBlock b = new FontBlock(name, c);
            b.add(parseArg(f));
            return b;
        }
        for (int i = 0; i < GREEK.length; i++) {
            if (GREEK[i].equalsIgnoreCase(name)) {
                int first = Character.isUpperCase(name.charAt(0)) ? 0x391 : 0x3B1;
                return new TextBlock(String.valueOf((char) (first + i)), f);
            }
        }
        throw new ParseException("unknown command \\" + name, start);
    }
}
