/*
 * Holds a set of exception class names read from a text stream and answers whether a report
 * matches one. load replaces the whole set. handle returns true at the first class name from the
 * report that is in the set, and false otherwise.
 */
package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 崩溃防护规则：每行一个异常类名；报告的原因链上出现其中任一类名即由应用处理
 */
public class ResultHandler {

    private final Set<String> classNames = new CopyOnWriteArraySet<>();

    public void load(InputStream in, String name) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // Each load replaces the earlier rules instead of adding to them.
        classNames.clear();
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines are trimmed and blank ones are skipped, so " java.lang.Error " is stored as
            // java.lang.Error.
            if (!line.trim().isEmpty()) {
                classNames.add(line.trim());
            }
        }
    }

    public boolean handle(ReportData report) {
        for (String className : report.getClassNames()) {
            if (classNames.contains(className)) {
                return true;
            }
        }
        return false;
    }
}
