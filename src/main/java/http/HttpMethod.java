package http;

/** The request methods the HTTP layer sends. */
public enum HttpMethod {
    GET,
    POST
}
