// Stands in for versionchecklib's HttpParams: the request parameters, by name.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
