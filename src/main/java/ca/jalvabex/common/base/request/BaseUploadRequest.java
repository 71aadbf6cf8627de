/*
 * Upload request carrying a target URL, the file to send, form parameters and headers, built
 * through the nested Builder. The private constructor copies the builder's four references, so the
 * maps are shared rather than copied, and later changes to a passed map show through the getters.
 * Any field left unset in the builder stays null.
 */
package ca.jalvabex.common.base.request;

import java.io.File;
import java.util.Map;

public class BaseUploadRequest extends BaseRequest {
    private String url;
    private File file;
    private Map<String, String> parameters;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    private Map<String, String> headMap;

    private BaseUploadRequest(Builder builder) {
        file = builder.file;
        url = builder.url;
        headMap = builder.headMap;
        parameters = builder.parameters;
    }

    public static class Builder {
        private String url;
        private File file;
        private Map<String, String> parameters;
        private Map<String, String> headMap;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setParams(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setHeader(Map<String, String> headMap) {
            this.headMap = headMap;
            return this;
        }

        /**
         * No checks are made here, so a missing url or file surfaces only where the request is
         * consumed.
         */
        public BaseUploadRequest build() {
            return new BaseUploadRequest(this);
        }
    }

}
