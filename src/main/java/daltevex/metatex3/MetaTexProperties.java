package daltevex.metatex3;
// SHELL: replaced by the MetaTeX issue
public class MetaTexProperties {
}
