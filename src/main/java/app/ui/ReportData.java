/*
 * getClassNames supplies the names that ResultHandler.handle checks against its loaded rules.
 */
package app.ui;

import java.util.List;

/** 崩溃报告：其原因链上的异常类名 */
public interface ReportData {
    List<String> getClassNames();
}
