package daltevex.objava3;

import daltevex.controls.mart.CBGroup;

/**
 * Группа SimCheckbox: включён не более одного флажка; событие группы несёт включённый флажок.
 */
public class SimCheckboxGroup extends CBGroup {

    /**
     * Имя события группы (null - группа ничего не публикует).
     */
    String m_eventName;

    public SimCheckboxGroup(String eventName) {
        m_eventName = eventName;
    }
}
