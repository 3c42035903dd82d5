package com.rentavel.hunterwallet.webservice;

import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs only the calls that fail: an answer with a non-2xx status, or an I/O error such as "Failed
 * to connect" on the way. Each failure goes to both loggers, with as much detail as the level
 * asks for. Calls that succeed are not logged.
 */
public class HttpErrorLoggingInterceptor implements Interceptor {

    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** The request line and the status line of the answer. */
        BASIC,
        /** BASIC plus the request and answer headers. */
        HEADERS,
        /** HEADERS plus the answer body. */
        BODY
    }

    public interface Logger {
        void log(String message);

        /** Writes to the app log. */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                LogUtil.w("HttpError", message);
            }
        };
    }

    private final Logger logger;
    private final Logger errorLogger;
    private volatile Level level = Level.NONE;

    public HttpErrorLoggingInterceptor(Logger logger, Logger errorLogger) {
        this.logger = logger;
        this.errorLogger = errorLogger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        String requestLine = "--> " + request.method() + " " + request.url();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(requestLine + "\n<-- HTTP FAILED: " + e);
            throw e;
        }

        if (!response.isSuccessful()) {
            boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
            StringBuilder message = new StringBuilder(requestLine);
            if (logHeaders) {
                message.append('\n').append(request.headers());
            }
            message.append("\n<-- ").append(response.code()).append(' ').append(response.message());
            if (logHeaders) {
                message.append('\n').append(response.headers());
            }
            if (level == Level.BODY) {
                // peekBody leaves the body unread for the caller, who parses it as the error.
                message.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
            }
            log(message.toString());
        }
        return response;
    }

    private void log(String message) {
        logger.log(message);
        errorLogger.log(message);
    }
}
