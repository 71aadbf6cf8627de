/*
 * Collects several files, byte arrays and text values into one multipart upload and hands them to
 * MultiFileUploadRequestImpl. Builder gathers the URL, the retry and timeout settings and a map of
 * named request bodies. build checks the required pieces, appends the extra parameters as text
 * parts and copies every setting onto the new request, which the caller then starts with a
 * FileUploadListener or cancels.
 */
package ca.jalvabex.lib_net.upload;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.lib_net.upload.impl.MultiFileUploadRequestImpl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class MultiFileUploadRequest {

	private static final String CONTENT_TYPE = "multipart/form-data";

	/**
	 * start uploading
	 */
	public abstract <T> void start(FileUploadListener<T> listener);

	/**
	 * 取消请求
	 */
	public abstract void cancel();

	public static class Builder {

		private Context context;
		private int connectTimeout;
		private int readTimeout;
		private int writeTimeout;
		private HashMap<String, RequestBody> partMap = new HashMap<>();
		private HashMap<String, String> parameters = new HashMap<>();
		private String url;
		/**
		 * Counter for default part names, shared by file and binary parts: the first unnamed part
		 * becomes file1, the next file2, and so on.
		 */
		private int index = 1;
		private int retryCount;
		private long retryDelay;
		private long retryIncreaseDelay;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setUploadUrl(String url) {
			this.url = url;
			return this;
		}

		/**
		 * Merged into a map that build() adds to the upload as text parts.
		 */
		public Builder setParameters(Map<String, String> parameters) {
			// Later calls add to earlier ones, and an entry with an existing key replaces its
			// value.
			this.parameters.putAll(parameters);
			return this;
		}

		public Builder setRetryCount(int count, long delay, long delayIncreament) {
			this.retryCount = count;
			this.retryDelay = delay;
			this.retryIncreaseDelay = delayIncreament;
			return this;
		}

		public Builder setTimeout(int connect, int write, int read) {
			this.connectTimeout = connect;
			this.readTimeout = read;
			this.writeTimeout = write;
			return this;
		}

		public Builder addFileContent(String name, File file) {
			return addFileContent(name, file, null, null);
		}

		public Builder addFileContent(String name, File file, String filename, String mimeType) {
			if (file == null) {
				throw new IllegalArgumentException("File to upload is null");
			}
			if (TextUtils.isEmpty(name)) {
				name = "file" + index++;
			}
			if (TextUtils.isEmpty(filename)) {
				filename = file.getName();
			}
			if (TextUtils.isEmpty(mimeType)) {
				mimeType = CONTENT_TYPE;
			}
			RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
			// Retrofit writes a part map key inside name="..." of the Content-Disposition header.
			// Embedding the closing quote and the filename here therefore yields, for name avatar
			// and filename a.png, name="avatar";filename="a.png". A second part with the same name
			// and filename replaces the first in the map.
			String key = String.format("%s\";filename=\"%s", name, filename);
			partMap.put(key, requestBody);
			return this;
		}

		public Builder addBinaryContent(String name, byte[] binaryData, String filename, String mimeType) {
			if (binaryData == null) {
				throw new IllegalArgumentException("binaryData to upload is null");
			}
			if (TextUtils.isEmpty(name)) {
				name = "file" + index++;
			}
			if (TextUtils.isEmpty(filename)) {
				// A byte array carries no name of its own, so an empty filename falls back to
				// image.jpg whatever the content is.
				filename = "image.jpg";
			}
			if (TextUtils.isEmpty(mimeType)) {
				mimeType = CONTENT_TYPE;
			}
			RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), binaryData);
			String key = String.format("%s\";filename=\"%s", name, filename);
			partMap.put(key, requestBody);
			return this;
		}

		public Builder addTextContent(String name, String content) {
			return addTextContent(name, content, null);
		}

		public Builder addTextContent(String name, String content, String mimeType) {
			if (TextUtils.isEmpty(mimeType)) {
				mimeType = CONTENT_TYPE;
			}
			RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), content);
			partMap.put(name, requestBody);
			return this;
		}

		public MultiFileUploadRequest build() {
			// The check runs before parameters are merged, so parameters alone never satisfy it;
			// at least one add call is needed.
			if (url == null || partMap.isEmpty()) {
				throw new IllegalArgumentException("Url or partmap is not assigned to upload");
			}
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				// Each parameter goes through addTextContent with the multipart/form-data default
				// type, and String.valueOf turns a null value into the text null.
				addTextContent(entry.getKey(), String.valueOf(entry.getValue()));
			}
			MultiFileUploadRequestImpl request = new MultiFileUploadRequestImpl();
			request.setUrl(url);
			request.setConnectTimeout(connectTimeout);
			request.setReadTimeout(readTimeout);
			request.setWriteTimeout(writeTimeout);
			request.setRetryCount(retryCount);
			request.setRetryDelay(retryDelay);
			request.setRetryIncreaseDelay(retryIncreaseDelay);
			request.setContext(context);
			request.setPartMap(partMap);
			return request;
		}
	}
}
