/*
 * A template's notification id is its template id's hashCode, or 0 for null; for example, "7"
 * gives 55.
 */
package app.sdk.base.core.parser;

import app.sdk.base.core.notify.template.NotificationTemplate;

/**
 * 由模板 id 得到通知模板：同一模板的通知占同一个通知位
 */
public final class TemplateParser {

    private TemplateParser() {
    }

    public static NotificationTemplate parse(String templateId) {
        return new NotificationTemplate(templateId == null ? 0 : templateId.hashCode());
    }
}
