package daltevex.objava3;

/**
 * Помечает апплет, в котором размещается HostPanel. HostPanel приводит его к Applet (параметры,
 * строка состояния) и к Component (загрузка картинок).
 */
public interface HostContainer {
}
