// Stands in for xUtils 2.x RequestParams: body fields, sent as a form, or multipart once a file is added.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields sit in one ordered map, so a second value or file under the same name replaces the first;
 * the library keeps text values in a list and sends each.
 */
public class RequestParams {
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fields.put(name, file);
    }

    public HttpEntity getEntity() {
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        MultipartEntityBuilder multipart = MultipartEntityBuilder.create();
        boolean hasFile = false;
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() instanceof File) {
                hasFile = true;
                multipart.addBinaryBody(field.getKey(), (File) field.getValue());
            } else {
                form.add(new BasicNameValuePair(field.getKey(), (String) field.getValue()));
                multipart.addTextBody(field.getKey(), (String) field.getValue(),
                        ContentType.create("text/plain", StandardCharsets.UTF_8));
            }
        }
        return hasFile ? multipart.build() : new UrlEncodedFormEntity(form, StandardCharsets.UTF_8);
    }
}
