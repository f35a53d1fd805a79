/*
 * Runs one regex per key over raw, which must not be null; a key that is not found stays null.
 */
package app1.fengchengcaigang.com.bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An Alipay result string "resultStatus={..};memo={..};result={..}" split into its parts.
 */
public class Result {
    public String resultStatus;
    public String memo;
    public String result;

    public Result(String raw) {
        resultStatus = value(raw, "resultStatus");
        memo = value(raw, "memo");
        result = value(raw, "result");
    }

    private static String value(String raw, String key) {
        // The lazy group ends only at a "}" that comes before ";key={" or at the end, so
        // "result={a}b}" yields "a}b".
        Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL).matcher(raw);
        return m.find() ? m.group(1) : null;
    }
}
