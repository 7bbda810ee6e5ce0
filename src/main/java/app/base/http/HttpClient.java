package app.base.http;

/**
 * Holds the reply that a ResponseCallback hands to its owner.
 */
public class HttpClient {

    /**
     * HTTP status (100 when the request could not be sent) and the body text.
     */
    public static class HttpResponse {
        private final int code;
        private final String body;

        public HttpResponse(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }
    }
}
