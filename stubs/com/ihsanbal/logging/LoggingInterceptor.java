// Stand-in for LoggingInterceptor's com.ihsanbal.logging.LoggingInterceptor: adds headers and logs calls to android.util.Log.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder rb = chain.request().newBuilder();
        for (Map.Entry<String, String> h : builder.headers.entrySet()) {
            rb.addHeader(h.getKey(), h.getValue());
        }
        Request request = rb.build();
        if (!builder.loggable) return chain.proceed(request);

        StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (builder.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        // Writes the whole request as one plain Log.println entry, and the response the same way,
        // unlike the library, whose printer frames its output in box-drawing lines and splits it
        // into chunks.
        Log.println(builder.priority, builder.requestTag, sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        sb = new StringBuilder().append(response.code()).append(' ').append(response.message()).append(' ')
                .append(request.url()).append(" (").append((System.nanoTime() - start) / 1000000).append("ms)\n")
                .append(response.headers());
        if (builder.level == Level.BODY && response.body() != null) {
            sb.append(response.peekBody(1024 * 1024).string());
        }
        Log.println(builder.priority, builder.responseTag, sb.toString());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BODY;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
