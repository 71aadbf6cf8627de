// Stand-in for the NetEase IM UIKit's GLImage (not in the tree, not served): a picked or captured picture or video
// file (name and path), as the chat screen hands it to the image and video actions.
package ca.jalvabex.android.im.common.media.model;

import java.io.Serializable;

public class GLImage implements Serializable {
    private final String name;
    private final String path;

    private GLImage(Builder builder) {
        this.name = builder.name;
        this.path = builder.path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private String name;
        private String path;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public GLImage build() {
            return new GLImage(this);
        }
    }
}
